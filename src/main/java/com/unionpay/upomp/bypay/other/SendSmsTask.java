package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;

/** The SMS code of the bind-credit page: the same request as SendValidCodeTask. */
public class SendSmsTask extends SendValidCodeTask {
	public SendSmsTask(OnUserBindCardCreditActivity owner) {
	}
}
