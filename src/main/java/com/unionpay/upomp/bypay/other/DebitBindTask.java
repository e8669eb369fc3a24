package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.OnUserBindCardDebitActivity;
import com.unionpay.upomp.bypay.util.Utils;

/** Binds the debit card with its PIN block and the SMS code, then shows the result. */
public class DebitBindTask extends UpompTask {
	public DebitBindTask(OnUserBindCardDebitActivity owner) {
		super("BindCard.Req");
	}

	@Override
	protected String payload() {
		return Utils.form("pan", AppState.cardNumber, "pin", AppState.pin, "mobileNumber", AppState.mobileNumber,
				"smsCode", AppState.smsCode);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		showBindResult(reply);
	}
}
