/*
 * Called by PendingMusicShare when the share chooser is cancelled.
 */
package com.mireto.game.thirdpart.wxsdk;

public interface ShareCallback {
	public void onComplete();
}
