/*
 * Receives page load progress, which WebChromeClient reports as values from 0 to 100.
 */
package com.mireto.game.crazytalk.webview;

public abstract interface ProgressCallback {
	public abstract void onProgress(int newProgress);
}
