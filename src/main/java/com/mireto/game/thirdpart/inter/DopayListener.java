package com.mireto.game.thirdpart.inter;

public interface DopayListener {

	/**
	 * 支付完成
	 * 
	 * @param payIndex 充值档
	 */
	public void onPayFinish(boolean success, int payIndex);

}
