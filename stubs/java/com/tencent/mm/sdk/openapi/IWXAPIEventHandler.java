package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (outside code; WeChat itself is a host app that is not here).
 * Receives what WeChat sends back, as IWXAPI.handleIntent reads it from an Intent.
 */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
