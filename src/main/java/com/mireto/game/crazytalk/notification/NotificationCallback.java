/*
 * Handles the notification page response. It parses the title and content under data.notify and
 * derives an id from them. It posts a system notification that opens CrazyTalk, once per id. Shown
 * ids are stored as true in the notificationStatus preferences, so the same message is skipped on
 * later fetches, even after a restart.
 */
package com.mireto.game.crazytalk.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mireto.game.crazytalk.CrazyTalk;
import com.mireto.game.crazytalk.R;

import org.json.JSONException;
import org.json.JSONObject;

final class NotificationCallback implements ResponseCallback {
	private final Context context;

	NotificationCallback(Context context) {
		this.context = context;
	}

	public final void onResult(boolean success, String result) {
		// Cleared before any parsing, so a failed request or malformed JSON still lets
		// NetWorkReceiver start a later fetch.
		FetchState.fetching = false;
		if (success) {
			try {
				NotificationMsg notification = new NotificationMsg();
				// Expects {"data":{"notify":{"title":...,"content":...}}}. Any missing key throws
				// JSONException, which is printed, and nothing is shown.
				JSONObject jsobj = new JSONObject(result);

				jsobj = jsobj.getJSONObject("data");
				jsobj = jsobj.getJSONObject("notify");
				notification.content = jsobj.getString("content");
				notification.title = jsobj.getString("title");
				// The id is the String hash of title followed by content. For example, title "A"
				// and content "B" give "AB", which hashes to 65*31+66 = 2081. Pairs that join to
				// the same text, such as "AB"+"C" and "A"+"BC", share an id.
				notification.messageId = (notification.title + notification.content).hashCode();

				SharedPreferences sharedPreferences = context.getSharedPreferences("notificationStatus", Context.MODE_PRIVATE);
				int messageId = notification.messageId;
				if (!sharedPreferences.getBoolean(String.valueOf(messageId), false)) {
					NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

					Notification notify = new Notification();

					notify.icon = R.drawable.icon;
					notify.tickerText = notification.title;

					Intent intent = new Intent(context, CrazyTalk.class);
					// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching
					// PendingIntent, so only the newest one stays valid.
					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
					// The notification is removed when the user taps it.
					notify.flags = Notification.FLAG_AUTO_CANCEL;
					notify.extras.putString(Notification.EXTRA_TITLE, notification.title);
					notify.extras.putString(Notification.EXTRA_TEXT, notification.content);
					notify.contentIntent = pendingIntent;

					// The notification id is always 1, so a new message replaces one still in the
					// status bar instead of stacking.
					notificationManager.notify(1, notify);

					// The id is marked as shown only after notify returns, so a failure before
					// this commit lets the message appear again later.
					SharedPreferences.Editor editor = context.getSharedPreferences("notificationStatus", Context.MODE_PRIVATE).edit();
					editor.putBoolean(String.valueOf(messageId), true);
					editor.commit();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
