/*
 * Callbacks a request thread invokes before and after its HTTP request.
 */
package com.mireto.game.crazytalk.notification;

public interface LoadingListener {
	void OnLoadingStart();
	void OnLoadingFinished(boolean issuccess, String result);
}
