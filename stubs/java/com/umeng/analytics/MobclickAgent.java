package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service (outside code, a service that can't be had here). It keeps
 * what would have been reported, e.g. "onResume CrazyTalk" or "onEvent share weixin".
 */
public class MobclickAgent {
	public static final List<String> reported = new ArrayList<String>();

	private static synchronized void report(String what) {
		Log.i("MobclickAgent", what);
		reported.add(what);
	}

	public static void onResume(Context context) {
		report("onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		report("onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String event, String label) {
		report("onEvent " + event + " " + label);
	}
}
