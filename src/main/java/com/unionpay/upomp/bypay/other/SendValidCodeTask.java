package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Asks the gateway to send an SMS code to the number given, by default AppState.mobileNumber. When
 * that fails the countdown stops, so the button may be used again at once.
 */
public class SendValidCodeTask extends UpompTask {
	private final String mobile;

	public SendValidCodeTask(PayOnUserTelActivity owner) {
		this();
	}

	SendValidCodeTask() {
		this(AppState.mobileNumber);
	}

	public SendValidCodeTask(String mobile) {
		super("GetMobileMac.Req");
		this.mobile = mobile;
	}

	@Override
	protected String payload() {
		return Utils.form("mobileNumber", mobile);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
	}

	@Override
	protected void failed(BindCardListResponse reply) {
		AppState.smsCountdown.stop();
	}
}
