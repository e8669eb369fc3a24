package com.mireto.game.thirdpart.youmeng;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics plug-in for the YouMeng service. PluginInvoker calls its statics by name, each with
 * its arguments in one Object[].
 */
public class YouMengManager {
	private static Context context;

	public static void init(Activity activity) {
		context = activity.getApplicationContext();
	}

	/** args[0]: the activity that resumed. */
	public static void onResume(Object[] args) {
		MobclickAgent.onResume((Context) args[0]);
	}

	/** args[0]: the activity that paused. */
	public static void onPause(Object[] args) {
		MobclickAgent.onPause((Context) args[0]);
	}

	/** args[0]: the event id, args[1]: its label. */
	public static void onEvent(Object[] args) {
		MobclickAgent.onEvent(context, (String) args[0], (String) args[1]);
	}
}
