/*
 * Parses JSON whose data.notify object holds title and content into a NotificationMsg, with an id
 * taken from the hash of title followed by content; a missing key throws JSONException.
 */
package com.mireto.game.crazytalk.notification;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	public static NotificationMsg parseNotificationJson(String json)
		throws JSONException
	{
		NotificationMsg msg = new NotificationMsg();
		JSONObject jObject = new JSONObject(json);
		JSONObject jsonObject = jObject.getJSONObject("data").getJSONObject("notify");
		msg.setContent(jsonObject.getString("content"));
		msg.setTitle(jsonObject.getString("title"));
		msg.messageId = (msg.title + msg.content).hashCode();
		
		return msg;
	}

}
