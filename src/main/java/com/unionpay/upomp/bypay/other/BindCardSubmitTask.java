package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.AuthBindCardActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * After registering, binds the card just paid with: expiry and CVN2 for a credit card, the PIN
 * block for a debit card. Then shows the result.
 */
public class BindCardSubmitTask extends UpompTask {
	private final AuthBindCardActivity owner;

	public BindCardSubmitTask(AuthBindCardActivity owner) {
		super("BindCard.Req");
		this.owner = owner;
	}

	@Override
	protected String payload() {
		if (AppState.cardTypeName.equals(Utils.getString("upomp_bypay_creditcard"))) {
			return Utils.form("pan", AppState.cardNumber, "expiryDate", AppState.expiryDate, "cvn2", AppState.cvn2,
					"mobileNumber", AppState.mobileNumber);
		}
		String pin;
		try {
			pin = PinEncryptor.encrypt(AuthBindCardActivity.getPinButton(owner).getText().toString(), AppState.cardNumber, AppState.pinKey);
		} catch (Exception e) {
			pin = "";
		}
		return Utils.form("pan", AppState.cardNumber, "pin", pin, "mobileNumber", AppState.mobileNumber);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		showBindResult(reply);
	}
}
