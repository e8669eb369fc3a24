/*
 * Shared flag that marks a notification fetch as already in progress.
 */
package com.mireto.game.crazytalk.notification;

public final  class FetchState {
	static boolean fetching = false;
}
