/*
 * Reports a single success flag for an order operation.
 */
package com.mireto.game.thirdpart.callback;

public interface OrderCallback {
	
	public void onResult(boolean success);

}
