package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK (outside code; WeChat itself is a host app that is not here).
 */
public class WXMusicObject implements WXMediaMessage.IMediaObject {
	public String musicUrl;
	public String musicDataUrl;

	@Override
	public void serialize(Bundle bundle) {
		bundle.putString("wx_music_url", musicUrl);
		bundle.putString("wx_music_data_url", musicDataUrl);
	}
}
