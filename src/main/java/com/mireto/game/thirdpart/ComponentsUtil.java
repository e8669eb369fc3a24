/*
 * Calls static methods on component classes that are looked up by name at run time, so this code
 * needs no compile-time link to them. Every call resolves its class and method by reflection, and
 * any failure is only logged as a warning. The social, pay and game calls run on the activity's UI
 * thread and pass a dynamic proxy of a named callback interface, which forwards its callback to
 * the caller's listener. Social login, switchAccount and logout results update the shared
 * GamePlugin.loginInfo, and a successful payment sends a CPS message and, for type 0, saves a
 * preference flag.
 */
package com.mireto.game.thirdpart;

import android.app.Activity;
import android.util.Log;

import com.mireto.game.thirdpart.inter.DopayListener;
import com.mireto.game.thirdpart.inter.GameListener;
import com.mireto.game.thirdpart.inter.SocialListener;
import com.mireto.game.utils.PreferenceUtil;

import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ComponentsUtil {

	final static String TAG = ComponentsUtil.class.getName();

	/**
	 * Invokes a public static no-argument method; a missing class or method, or an exception
	 * thrown by the target, is only logged.
	 */
	public static void componentsDestroy(String path, String method) {
		try {
			Class<?> clazz = Class.forName(path);
			Method m = clazz.getMethod(method);
			m.invoke(null);
		} catch (Exception e) {
			Log.w(TAG, e.toString());
			Log.w(TAG, path + ":" + method);
		}
	}

	static void componentsAnalysis(String path, String method, Object... args) {
		try {
			Class<?> clazz = Class.forName(path);
			Method m = clazz.getMethod(method, Object[].class);
			// Wrapping args in a new Object[] makes invoke pass it as the single Object[]
			// parameter instead of spreading it, so args {"a", 1} reaches the target as one array
			// of two items.
			m.invoke(null, new Object[] { args });
		} catch (Exception e) {
			Log.w(TAG, e.toString());
			Log.w(TAG, path + ":" + method);
		}
	}

	static void componentsSocial(final Activity context, final String path,
								 final String interName, final String actionName,
								 final SocialListener listener, final Object... args) {

		// The lookup and the call happen later on the UI thread, so this method returns before the
		// component acts and no exception reaches the caller.
		context.runOnUiThread(new Runnable() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				try {
					Class<?> clazz = Class.forName(path);
					Class<?> inter = Class.forName(interName);
					// The target must be static with the signature (callback interface, Activity,
					// Object[]).
					Method m = clazz.getMethod(actionName, inter, Activity.class,
							Object[].class);
					Object obj = Proxy.newProxyInstance(inter.getClassLoader(),
							new Class<?>[] { inter }, new InvocationHandler() {

								@Override
								public Object invoke(Object obj, Method method,
										Object[] args) throws Throwable {
									// Only onActionFinish is forwarded; any other method called on
									// the proxy does nothing and returns null.
									if (method.getName().equals("onActionFinish")) {
										Boolean isSuccess = (Boolean) args[0];
										String content = (String) args[1];
										if (actionName.equals("login") || actionName.equals("switchAccount")) {
											if (isSuccess) {
												// On success content must be a JSON object; absent
												// fields become empty strings through optString,
												// while a parse failure throws out of the handler
												// before the listener is called.
												JSONObject obj2 = new JSONObject(content);
												LoginInfo loginInfo = new LoginInfo();
												loginInfo.setUid(obj2.optString("uid"));
												loginInfo.setSid(obj2.optString("sid"));
												loginInfo.setUserName(obj2.optString("userName"));
												loginInfo.setAvatarUrl(obj2.optString("avatarUrl"));
												GamePlugin.loginInfo = loginInfo;
											} else {
												GamePlugin.loginInfo = null;
											}
										} else if (actionName.equals("logout")) {
											GamePlugin.loginInfo = null;
										}
										// The listener runs after loginInfo has been updated, so
										// it already sees the new login state.
										listener.onActionFinish(isSuccess,content);
									}
									return null;
								}
							});
					m.invoke(null, obj,context, args);
				} catch (Exception e) {
					Log.w(TAG, e.toString());
					Log.w(TAG, path + ":" + actionName);
				}
			}
		});
	}

	static void componentsDopay(final Activity context, final String path,
                                final String interName, final String actionName,
                                final DopayListener listener, final String pid,
                                final int type, final int payIndex) {

		context.runOnUiThread(new Runnable() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				try {
					Class<?> clazz = Class.forName(path);
					Class<?> inter = Class.forName(interName);
					// The target's signature is (callback interface, Activity, int, int); invoke
					// unboxes type and payIndex.
					Method m = clazz.getMethod(actionName, inter,
							Activity.class, int.class, int.class);

					Object obj = Proxy.newProxyInstance(inter.getClassLoader(),
							new Class<?>[] { inter }, new InvocationHandler() {

								@Override
								public Object invoke(Object obj, Method method,
										Object[] args) throws Throwable {
									if (method.getName().equals("onPayFinish")) {
										Boolean isSuccess = (Boolean) args[0];
										// This payIndex is the one the component reports, and it
										// hides the requested one for the rest of the handler.
										Integer payIndex = (Integer) args[1];
										// The listener is told before the CPS message and the
										// saved flag are written.
										listener.onPayFinish(isSuccess, payIndex);
										if (isSuccess) {

											GamePlugin.common_SendCpsMessage(
													String.valueOf(payIndex),pid);
											if (type == 0) {
												// Only type 0 records the purchase, keyed by the
												// index as text, so index 3 stores true under "3".
												PreferenceUtil.saveData(
														String.valueOf(payIndex),
														Boolean.valueOf(true));
											}
										}
									}
									return null;
								}
							});
					m.invoke(null, obj, context, type, payIndex);
				} catch (Exception e) {
					Log.w(TAG, e.toString());
					// The requested payIndex, type and pid are logged to identify the failed call.
					Log.w(TAG, path + ":" + actionName + "(" + payIndex + "," + type + "," + pid + ")");
				}
			}
		});
	}

	/**
	 * Works like componentsSocial but forwards the result without touching the login state.
	 */
	static void componentsGame(final Activity context, final String path,
							   final String interName, final String actionName,
							   final GameListener listener, final Object... args) {
		context.runOnUiThread(new Runnable() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				try {
					Class<?> clazz = Class.forName(path);
					Class<?> inter = Class.forName(interName);
					Method m = clazz.getMethod(actionName, inter,
							Activity.class, Object[].class);

					Object obj = Proxy.newProxyInstance(inter.getClassLoader(),
							new Class<?>[] { inter }, new InvocationHandler() {

								@Override
								public Object invoke(Object obj, Method method,
													 Object[] args) throws Throwable {
									if (method.getName().equals("onActionFinish")) {
										Boolean isSuccess = (Boolean) args[0];
										String content = (String) args[1];

										listener.onActionFinish(isSuccess,content);
									}
									return null;
								}
							});
					m.invoke(null, obj, context, args);
				} catch (Exception e) {
					// Unlike the other methods, this one also prints the stack trace.
					e.printStackTrace();
					Log.w(TAG, e.toString());
					Log.w(TAG, path + ":" + actionName);
				}
			}
		});

	}
}
