/*
 * Handles the timeline button: passes RESULT_TO_TIMELINE (257) to the chooser's select listener
 * when one is set, then always closes the chooser.
 */
package com.mireto.game.thirdpart.wxsdk;

import android.view.View;

final class ToTimelineClickListener implements View.OnClickListener {
	static final int RESULT_TO_TIMELINE = 257;
	final AlertDialogActivity activity;

	ToTimelineClickListener(AlertDialogActivity c) {
		activity = c;
	}

	@Override
	public final void onClick(View v) {
		if (AlertDialogActivity.selectListener != null)
			AlertDialogActivity.selectListener.onResult(RESULT_TO_TIMELINE);
		activity.finish();
	}

}
