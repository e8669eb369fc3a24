package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.util.Utils;

/** A registered user pays with the chosen bound card and the SMS code; the reply's result shows. */
public class SubmitMobileTask extends UpompTask {
	public SubmitMobileTask(PayOnUserTelActivity owner) {
		super("PayByUser.Req");
	}

	/** false when the user has left the page: the reply is then dropped. */
	public static void setRunning(SubmitMobileTask task, boolean running) {
		task.active = running;
	}

	@Override
	protected String payload() {
		return Utils.form("merchantOrderId", AppState.merchantOrderId, "cardToken", AppState.defaultCardToken,
				"mobileNumber", AppState.mobileNumber, "smsCode", AppState.smsCode);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		showPayResult(reply);
	}
}
