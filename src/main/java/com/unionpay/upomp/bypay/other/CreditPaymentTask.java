package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Pays with the credit card: expiry, CVN2, the SMS code and, when asked, the image code. A
 * refused image code brings a new image.
 */
public class CreditPaymentTask extends UpompTask {
	private final PayUserCreditActivity owner;

	public CreditPaymentTask(PayUserCreditActivity owner) {
		super("PayByCard.Req");
		this.owner = owner;
	}

	/** false when the user has left the page: the reply is then dropped. */
	public static void setActive(CreditPaymentTask task, boolean active) {
		task.active = active;
	}

	@Override
	protected String payload() {
		return Utils.form("merchantOrderId", AppState.merchantOrderId, "pan", AppState.cardNumber,
				"expiryDate", AppState.expiryDate, "cvn2", AppState.cvn2, "mobileNumber", AppState.mobileNumber,
				"smsCode", AppState.smsCode, "webValidCode", AppState.webValidCode);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		showPayResult(reply);
	}

	@Override
	protected void failed(BindCardListResponse reply) {
		if (reply != null && "1".equals(reply.get("needWebValidCode"))) {
			AppState.webValidCodeRequired = true;
			PayUserCreditActivity.getWebValidCodeLayout(owner).setVisibility(View.VISIBLE);
			Utils.loadWebValidCodeImage(PayUserCreditActivity.getWebValidCodeImage(), PayUserCreditActivity.getWebValidCodeProgress());
		}
	}
}
