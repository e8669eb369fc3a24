/*
 * Runs one HTTP GET or POST on its own thread and passes the outcome to a ResponseCallback.
 */
package com.mireto.game.crazytalk.notification;

import org.apache.commons.httpclient.NameValuePair;

public final class HttpRequestThread extends Thread {
	public HttpRequestThread(String url, ResponseCallback callback) {
		this.url = url;
		this.params = null;
		this.callback = callback;
	}

	@Override
	public final void run() {
		super.run();
		String result = null;
		String enc = "UTF-8";


		if( useGet ) {
			result = HttpUtils.get(url, enc);
		} else {
			result = HttpUtils.post(url, params, enc);
		}
		// The callback runs on this worker thread. HttpUtils returns null for any caught error, so
		// every such error is reported as failure with no text.
		if (result == null) {
			callback.onResult(false, null);
		} else {
			callback.onResult(true, result);
		}
	}

	String url;
	NameValuePair[] params;
	ResponseCallback callback;
	boolean useGet = true;
}
