package com.mireto.game.thirdpart.inter;

public interface OfferwallListener {

	/**
	 * 请求完成
	 * @param result 结果
	 */
	public void onOfferwallFinish(boolean b, int result);
	
}
