/*
 * Passes a single integer type back to the caller.
 */
package com.mireto.game.thirdpart.common;

public interface IntCallback {
	
	public void onResult(int type);

}
