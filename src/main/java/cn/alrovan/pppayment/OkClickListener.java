/*
 * Dialog button handler that ends the payment flow through the activity reached from its update
 * prompt handler.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
    
	final UpdatePromptHandler owner;
	OkClickListener(UpdatePromptHandler loadLibraryErrorListener) {
		owner=loadLibraryErrorListener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finishPayment();
	}
}
