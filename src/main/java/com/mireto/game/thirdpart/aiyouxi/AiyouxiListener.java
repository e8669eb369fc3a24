/*
 * Receives the outcome of an AiyouxiManager payment for a product id.
 */
package com.mireto.game.thirdpart.aiyouxi;

public interface AiyouxiListener {
	
	public void onPayFinish(boolean success, int productId);

}
