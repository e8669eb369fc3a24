package com.mireto.game.thirdpart.yidongmm;

public interface YidongmmPayListener {
	
	/**
	 * 支付完成回调
	 * @param payResult    支付结果
	 * @param flag         支付标记
	 */
	void onPayFinish(boolean payResult, int flag);
	
}
