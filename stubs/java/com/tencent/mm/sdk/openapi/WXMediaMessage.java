package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK (outside code; WeChat itself is a host app that is not here).
 */
public class WXMediaMessage {
	public interface IMediaObject {
		void serialize(Bundle bundle);
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	void toBundle(Bundle bundle) {
		bundle.putString("wx_title", title);
		bundle.putString("wx_description", description);
		bundle.putByteArray("wx_thumb_data", thumbData);
		if (mediaObject != null) {
			bundle.putString("wx_media_class", mediaObject.getClass().getSimpleName());
			mediaObject.serialize(bundle);
		}
	}

	void fromBundle(Bundle bundle) {
		title = bundle.getString("wx_title");
		description = bundle.getString("wx_description");
		thumbData = bundle.getByteArray("wx_thumb_data");
	}
}
