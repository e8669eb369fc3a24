/*
 * Makes the field layout visible and closes the progress dialog. Both calls change views, so this
 * has to run on the thread that owns them.
 */
package cn.alrovan.pppayment;

import android.view.View;

final class ShowFieldRunnable implements Runnable {
	
	final UserMessageAct owner;
	ShowFieldRunnable(UserMessageAct userMessageAct) {
		owner=userMessageAct;
	}

	@Override
	public final void run() {
		owner.fieldLayout.setVisibility(View.VISIBLE);
		owner.progressDialog.dismiss();
	}
}
