/*
 * Handles the cancel button: reports RESULT_CANCEL (258) to the chooser's current select listener
 * when one is set, then always closes the chooser it was given.
 */
package com.mireto.game.thirdpart.wxsdk;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	static final int RESULT_CANCEL = 258;
	final AlertDialogActivity activity;

	CancelClickListener(AlertDialogActivity aDialog) {
		activity = aDialog;
	}

	@Override
	public final void onClick(View v) {
		if (AlertDialogActivity.selectListener != null)
			AlertDialogActivity.selectListener.onResult(RESULT_CANCEL);
		activity.finish();
	}

}
