/*
 * Reports a success flag together with an integer pay type.
 */
package com.mireto.game.thirdpart.callback;

public interface PayCallback {
	
	public void onResult(boolean success, int payType);

}
