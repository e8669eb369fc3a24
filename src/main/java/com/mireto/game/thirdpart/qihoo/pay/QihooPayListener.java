/*
 * Receives the success flag and product id once CallbackActivity is given this listener.
 */
package com.mireto.game.thirdpart.qihoo.pay;

public interface QihooPayListener {
	
	public void onPayFinish(boolean success, int productId);

}
