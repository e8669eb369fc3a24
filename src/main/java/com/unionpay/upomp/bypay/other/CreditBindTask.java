package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;
import com.unionpay.upomp.bypay.util.Utils;

/** Binds the credit card with its expiry, CVN2 and the SMS code, then shows the result. */
public class CreditBindTask extends UpompTask {
	public CreditBindTask(OnUserBindCardCreditActivity owner) {
		super("BindCard.Req");
	}

	@Override
	protected String payload() {
		return Utils.form("pan", AppState.cardNumber, "expiryDate", AppState.expiryDate, "cvn2", AppState.cvn2,
				"mobileNumber", AppState.mobileNumber, "smsCode", AppState.smsCode);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		showBindResult(reply);
	}
}
