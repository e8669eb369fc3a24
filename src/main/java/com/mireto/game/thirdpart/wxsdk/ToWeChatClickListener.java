/*
 * Handles the WeChat button: passes RESULT_TO_WECHAT (256) to the chooser's select listener when
 * one is set, then always closes the chooser.
 */
package com.mireto.game.thirdpart.wxsdk;

import android.view.View;

final class ToWeChatClickListener implements View.OnClickListener {
	static final int RESULT_TO_WECHAT = 256;

	final AlertDialogActivity activity;

	ToWeChatClickListener(AlertDialogActivity c) {
		activity = c;
	}

	@Override
	public final void onClick(View v) {
		if (AlertDialogActivity.selectListener != null)
			AlertDialogActivity.selectListener.onResult(RESULT_TO_WECHAT);
		activity.finish();
	}

}
