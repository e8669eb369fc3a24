package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Asks the gateway to send an SMS code to AppState.mobileNumber. When that fails the countdown
 * stops, so the button may be used again at once.
 */
public class SendValidCodeTask extends UpompTask {
	public SendValidCodeTask(PayOnUserTelActivity owner) {
		this();
	}

	SendValidCodeTask() {
		super("GetMobileMac.Req");
	}

	@Override
	protected String payload() {
		return Utils.form("mobileNumber", AppState.mobileNumber);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
	}

	@Override
	protected void failed(BindCardListResponse reply) {
		AppState.smsCountdown.stop();
	}
}
