package cn.game189.sms;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Aiyouxi SMS billing SDK (outside code, a billing service that can't be had
 * here). There is no SMS gateway, so no charge is ever sent: every order fails as unpaid, on the
 * caller's thread.
 */
public class SMS {
	/** The error id for an order that was not paid. */
	public static final int UNPAID = 1;

	/** Whether orders are paid; only test code may change it. */
	static boolean paid = false;

	public static boolean a(String orderId, Activity activity, f listener, String feeCode, String name, String description) {
		Log.i("SMS", "order " + orderId + " (" + name + ", fee " + feeCode + ")");
		if (paid) {
			listener.smsOK(orderId);
		} else {
			listener.smsFail(orderId, UNPAID);
		}
		return paid;
	}
}
