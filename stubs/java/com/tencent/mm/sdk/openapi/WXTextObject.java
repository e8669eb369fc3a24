package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK (outside code; WeChat itself is a host app that is not here).
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;

	@Override
	public void serialize(Bundle bundle) {
		bundle.putString("wx_text", text);
	}
}
