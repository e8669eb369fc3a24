/*
 * Dialog button handler that ends the payment flow through the activity held by the update prompt
 * handler, whichever button it is attached to.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    
	final UpdatePromptHandler owner;

	DismissClickListener(UpdatePromptHandler loadLibraryErrorListener) {

		owner=loadLibraryErrorListener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		owner.activity.finishPayment();
	}	
}
