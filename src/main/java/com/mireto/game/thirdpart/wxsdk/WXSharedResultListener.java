package com.mireto.game.thirdpart.wxsdk;

import com.tencent.mm.sdk.openapi.BaseResp;

public interface WXSharedResultListener {

	/**
	 * 分享完成的监听器
	 * @param result 分享的结果。若没有检测结果则为 null
	 */
	public void onSharedComplete(BaseResp result);
	
}
