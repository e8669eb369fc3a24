package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.PayUserDebitActivity;

/** The SMS code of the debit pay: the same request as SendValidCodeTask. */
public class DebitSmsCodeTask extends SendValidCodeTask {
	public DebitSmsCodeTask(PayUserDebitActivity owner) {
	}
}
