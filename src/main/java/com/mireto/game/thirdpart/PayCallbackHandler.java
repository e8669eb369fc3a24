/*
 * Invocation handler behind the dynamic proxy that ReflectiveCallTask passes to a payment plugin
 * as its callback. Only a method named onPayFinish has any effect. It forwards the result and
 * payment id to the game's PayCallback. On success it reports the order to CpsManager, and when
 * mode is 0 it also records the payment id as true in the gameinfo.dat preferences.
 */
package com.mireto.game.thirdpart;

import android.content.Context;
import android.content.SharedPreferences;

import com.mireto.game.cps.CpsManager;
import com.mireto.game.thirdpart.callback.PayCallback;
import com.mireto.game.util.ContextHolder;
import com.mireto.game.util.MetaDataUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PayCallbackHandler implements InvocationHandler {
	PayCallbackHandler(ReflectiveCallTask owner, PayCallback callback, String orderInfo, int mode) {
		this.owner = owner;
		this.callback = callback;
		this.orderId = orderInfo;
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object obj, Method method, Object[] params) {
		if (method.getName().equals("onPayFinish")) {
			// Expects a Boolean and then an Integer. A null result throws when it is unboxed for
			// the check below.
			Boolean result = (Boolean) params[0];
			Integer paymentId = (Integer) params[1];
			callback.onResult(result, paymentId);
			if (result) {
				// report the completed payment
				{
					String appId = String.valueOf(paymentId);
					String orderId = this.orderId;
					// The game and cp ids come from the app's meta-data, and the payment id is
					// sent as the appId argument.
					String gameId = MetaDataUtil.getMetaString("7kgid");
					String cpId = MetaDataUtil.getMetaString("7kcid");
					CpsManager.report(cpId, appId, gameId, orderId);
				}
				if (mode == 0) {
					boolean gotPayInfo = true;
					String paymentIdStr = String.valueOf(paymentId);
					{
						Context context = ContextHolder.context;
						String filename = "gameinfo.dat";
						// This local mode of 0, which equals Context.MODE_PRIVATE, hides the field
						// of the same name inside this block.
						int mode = 0;
						// ContextHolder.context must already be set, or this call throws.
						SharedPreferences sharedPreferences = context.getSharedPreferences(filename, mode);
						String key = paymentIdStr;
						boolean value = gotPayInfo;
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putBoolean(key, value);
						editor.commit();
					}
				}
			}
		}
		return null;
	}

	final ReflectiveCallTask owner;
	private final PayCallback callback;
	private final String orderId;
	private final int mode;
}
