/*
 * Runs the payment request off the UI thread. pay returns a code: 0 posts StartSuccessTask to the
 * owner's handler. Any other value is passed to onRequestFailed from this worker thread, with
 * false as the second argument.
 */
package cn.alrovan.pppayment;

import android.content.Intent;

final class PaymentThread extends Thread {
	
	final UserMessageAct owner;
	Intent intent = null;
	
	PaymentThread(UserMessageAct userMessageAct, Intent int1) {
		super();
		owner = userMessageAct;
		intent=int1;
	}

	@Override
	public final void run() {
		super.run();

		final int payCode = owner.pay();

		if (payCode == 0) {
			final Runnable showSuccess = new StartSuccessTask(PaymentThread.this);
			owner.handler.post(showSuccess);
		} else {
			owner.onRequestFailed(payCode,false);
		}
	}
}
