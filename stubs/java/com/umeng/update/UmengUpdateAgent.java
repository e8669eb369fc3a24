package com.umeng.update;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the update service's agent (outside code, a service that can't be had here): there
 * is no update server, so no update is ever offered.
 */
public class UmengUpdateAgent {
	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "update: no update service here, " + context.getPackageName() + " is up to date");
	}
}
