package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the MM billing SDK (outside code, a billing service that can't be had here). No
 * order is ever paid: order answers onBillingFinish with BILL_UNPAID on the main thread.
 */
public class Purchase {
	/** The answer for an order that was not paid. */
	public static final int BILL_UNPAID = 401;

	private static Purchase instance;

	/** What every order is answered with; only test code may change it. */
	static int billingResult = BILL_UNPAID;

	private String appId;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void order(Context context, final String payCode, final OnPurchaseListener listener) {
		Log.i("Purchase", "order " + payCode + " for app " + appId);
		final int result = billingResult;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> info = new HashMap<String, String>();
				info.put("Paycode", payCode);
				listener.onBillingFinish(result, info);
			}
		});
	}
}
