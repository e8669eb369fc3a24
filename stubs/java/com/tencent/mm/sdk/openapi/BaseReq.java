package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK (outside code; WeChat itself is a host app that is not here).
 * A request to WeChat, carried in an Intent's extras.
 */
public abstract class BaseReq {
	public String transaction;

	public abstract int getType();

	public void toBundle(Bundle bundle) {
		bundle.putInt(WXApi.COMMAND_TYPE, getType());
		bundle.putString(WXApi.TRANSACTION, transaction);
	}

	public void fromBundle(Bundle bundle) {
		transaction = bundle.getString(WXApi.TRANSACTION);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(type " + getType() + ", transaction " + transaction + ")";
	}
}
