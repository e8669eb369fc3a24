/*
 * Confirms a payment from a dialog button. It dismisses the confirmation dialog and shows the
 * shared progress dialog with a waiting message. It then starts a PaymentThread with the stored
 * intent, so the payment call runs off the UI thread.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.content.Intent;

final class ConfirmPayClickListener implements DialogInterface.OnClickListener {
	
	final UserMessageHandler owner;
	private final Intent intent;

	ConfirmPayClickListener(UserMessageHandler userMessageHandler, Intent int1) {

		owner=userMessageHandler;
		intent=int1;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			final int which) {
		// The message is set before show, so the dialog never appears with older text.
		owner.activity.progressDialog.setMessage("正在支付，请稍后...");
		dialog.dismiss();
		owner.activity.progressDialog.show();
		
		final Thread pay=new PaymentThread(owner.activity,intent);
		pay.start();
	}
}
