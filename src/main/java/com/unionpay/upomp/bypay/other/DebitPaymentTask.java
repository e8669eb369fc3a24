package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.PayUserDebitActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Pays with the debit card: the PIN block from the PIN typed on the plug-in's keyboard, the SMS
 * code and, when asked, the image code. A refused image code brings a new image.
 */
public class DebitPaymentTask extends UpompTask {
	private final PayUserDebitActivity owner;

	public DebitPaymentTask(PayUserDebitActivity owner) {
		super("PayByCard.Req");
		this.owner = owner;
	}

	/** false when the user has left the page: the reply is then dropped. */
	public static void setActive(DebitPaymentTask task, boolean active) {
		task.active = active;
	}

	@Override
	protected String payload() {
		String pin;
		try {
			pin = PinEncryptor.encrypt(PayUserDebitActivity.getPinButton(owner).getText().toString(), AppState.cardNumber, AppState.pinKey);
		} catch (Exception e) {
			pin = "";
		}
		return Utils.form("merchantOrderId", AppState.merchantOrderId, "pan", AppState.cardNumber, "pin", pin,
				"mobileNumber", AppState.mobileNumber, "smsCode", AppState.smsCode,
				"webValidCode", PayUserDebitActivity.getWebValidCodeInput(owner).getText().toString());
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		showPayResult(reply);
	}

	@Override
	protected void failed(BindCardListResponse reply) {
		if (reply != null && "1".equals(reply.get("needWebValidCode"))) {
			AppState.webValidCodeRequired = true;
			PayUserDebitActivity.getWebValidCodeLayout(owner).setVisibility(View.VISIBLE);
			Utils.loadWebValidCodeImage(PayUserDebitActivity.getWebValidCodeImage(), PayUserDebitActivity.getWebValidCodeProgress());
		}
	}
}
