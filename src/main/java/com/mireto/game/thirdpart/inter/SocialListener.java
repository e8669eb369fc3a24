package com.mireto.game.thirdpart.inter;

public interface SocialListener {

	/**
	 * 请求完成
	 * 
	 * @param success 是否成功
	 * @param resultStr 结果字符串
	 */
	public void onActionFinish(boolean success, String resultStr);

}
