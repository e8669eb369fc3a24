/*
 * Calls plugin code by class and method name through reflection, so the game compiles without
 * those classes. Each failure is only logged, along with the class and method names.
 */
package com.mireto.game.thirdpart;

import android.app.Activity;
import android.util.Log;

import com.mireto.game.thirdpart.callback.PayCallback;

public class PluginInvoker {
	static final String TAG = PluginInvoker.class.getName();

	/**
	 * The target must be a public static method that takes one Object[]. args is wrapped in an
	 * outer array so invoke passes it as that single argument. For example,
	 * invokeStatic("pkg.Cls", "m", 1, 2) calls m(new Object[]{1, 2}).
	 */
	public static void invokeStatic(String className, String methodName, Object... args) {
		try {
			Class.forName(className).getMethod(methodName, new Class[] { Object[].class }).invoke(null, new Object[] { args });
		} catch (Exception e) {
			Log.w(TAG, e.toString());
			Log.w(TAG, className + ":" + methodName);
		}
	}

	/**
	 * Posts the reflective payment call to the activity's UI thread. orderInfo, index and callback
	 * are passed on unchanged.
	 */
	public static void invokeOnUiThread(Activity activity, String className, String interfaceName, String methodName, PayCallback callback, String orderInfo, int index) {
		activity.runOnUiThread(new ReflectiveCallTask(className, interfaceName, methodName, activity, index, orderInfo, callback));
	}
}
