package com.mireto.game.thirdpart.inter;

public interface NetworkListener {

	/**
	 * 网络状态更改
	 * @param isConnected 是否有网络
	 */
	public void onNetworkStateChange(boolean isConnected);
	
}
