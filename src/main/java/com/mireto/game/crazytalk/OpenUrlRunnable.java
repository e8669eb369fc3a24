/*
 * Hands a url to the system as an ACTION_VIEW intent started from NativeUtils.mActivity;
 * OpenUrlTask posts this runnable to the UI thread.
 */
package com.mireto.game.crazytalk;

import android.content.Intent;
import android.net.Uri;

final class OpenUrlRunnable implements Runnable {

	final OpenUrlTask task; // Not Use

	private final String url;

	OpenUrlRunnable(OpenUrlTask task, String url) {
		this.task = task;
		this.url = url;
	}

	public final void run() {
		// 跳转到默认浏览器
		Uri uri = Uri.parse(url);
		Intent urlIntent = new Intent(android.content.Intent.ACTION_VIEW, uri);
		NativeUtils.mActivity.startActivity(urlIntent);
	}
}
