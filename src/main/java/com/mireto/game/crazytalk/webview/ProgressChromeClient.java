/*
 * Web view chrome client that forwards page load progress to a ProgressCallback. Window closing
 * and JavaScript prompts keep the default WebChromeClient behaviour.
 */
package com.mireto.game.crazytalk.webview;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public  final class ProgressChromeClient extends WebChromeClient {

	//显示网络加载进度
	private ProgressCallback progressListener;

	/**
	 * The listener must not be null, because onProgressChanged calls it without a check.
	 */
	public  ProgressChromeClient(ProgressCallback listener) {
	    this.progressListener = listener;
	}

	@Override
	public final void onCloseWindow(WebView window) {
	    super.onCloseWindow(window);
	}

	@Override
	public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
	    return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
	    progressListener.onProgress(newProgress);
	}
}
