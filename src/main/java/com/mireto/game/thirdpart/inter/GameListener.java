package com.mireto.game.thirdpart.inter;

public interface GameListener {

	/**
	 * 游戏操作完成
	 * @param result 游戏操作结果
	 */
	public void onActionFinish(boolean b, String result);
	
}
