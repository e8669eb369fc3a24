package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.OnUserBindCardDebitActivity;

/** The SMS code of the bind-debit page: the same request as SendValidCodeTask. */
public class DebitSendSmsTask extends SendValidCodeTask {
	public DebitSendSmsTask(OnUserBindCardDebitActivity owner) {
	}
}
