/*
 * Receives the outcome of an HTTP request: a success flag and the response text, which is null on
 * failure.
 */
package com.mireto.game.crazytalk.notification;

public abstract interface ResponseCallback {
	public abstract void onResult(boolean success, String result);
}
