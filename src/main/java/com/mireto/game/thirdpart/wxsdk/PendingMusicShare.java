/*
 * Holds the details of one music share until the chooser reports a choice. The WeChat and timeline
 * codes send it through WXSDKManager.shareSound2WX, with toTimeLine false or true. Only a cancel
 * reaches the ShareCallback.
 */
package com.mireto.game.thirdpart.wxsdk;

import android.graphics.Bitmap;

import com.mireto.game.thirdpart.common.IntCallback;

final class PendingMusicShare implements IntCallback {
	private final ShareCallback callback;
	private final String musicDataUrl;
	private final String musicUrl;

	private final String title;

	private final String description;

	private final Bitmap thumbnail;

	PendingMusicShare(String musicDataUrl, String musicUrl, String titleText,
			String descText, Bitmap bitmap, ShareCallback callback) {
		this.musicDataUrl = musicDataUrl;
		this.musicUrl = musicUrl;
		this.title = titleText;
		this.description = descText;
		this.thumbnail = bitmap;
		this.callback = callback;
	}

	@Override
	public final void onResult(int id) {
		switch (id) {
		case ToWeChatClickListener.RESULT_TO_WECHAT:
			WXSDKManager.shareSound2WX(musicDataUrl, musicUrl,
					title, description, thumbnail, false);
			break;
		case ToTimelineClickListener.RESULT_TO_TIMELINE:
			WXSDKManager.shareSound2WX(musicDataUrl, musicUrl,
					title, description, thumbnail, true);
			break;
		// Any other code is ignored. The callback is invoked only on cancel, so that path needs a
		// non-null callback.
		case CancelClickListener.RESULT_CANCEL:
			callback.onComplete();
			break;
		}
	}

}
