package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK (outside code; WeChat itself is a host app that is not here).
 * WeChat's answer to a request, carried in an Intent's extras; errCode 0 means done.
 */
public abstract class BaseResp {
	public int errCode;
	public String errStr;
	public String transaction;

	public abstract int getType();

	public void toBundle(Bundle bundle) {
		bundle.putInt(WXApi.COMMAND_TYPE, getType());
		bundle.putInt(WXApi.ERR_CODE, errCode);
		bundle.putString(WXApi.ERR_STR, errStr);
		bundle.putString(WXApi.TRANSACTION, transaction);
	}

	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt(WXApi.ERR_CODE);
		errStr = bundle.getString(WXApi.ERR_STR);
		transaction = bundle.getString(WXApi.TRANSACTION);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(errCode " + errCode + ", errStr " + errStr + ", transaction " + transaction + ")";
	}
}
