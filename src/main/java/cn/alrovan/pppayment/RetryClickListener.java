/*
 * Dialog button handler that stores its message on the activity through saveMessage, then ends the
 * payment flow. Saving comes first, so the message is in place before finishPayment runs.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	final InitialAct owner;
	private final String message;

	RetryClickListener(InitialAct owner, String message) {
		this.owner=owner;
		this.message=message;
	}
	@Override
	public final void onClick(DialogInterface dialog, final int which) 
	{
		owner.saveMessage(message);
		owner.finishPayment();
	}
}
