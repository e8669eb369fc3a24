package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;

/** The SMS code of the credit pay: the same request as SendValidCodeTask. */
public class CreditSmsCodeTask extends SendValidCodeTask {
	public CreditSmsCodeTask(PayUserCreditActivity owner) {
	}
}
