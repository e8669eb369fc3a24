/*
 * Fetches a notification message from a fixed URL and posts it in the status bar unless it was
 * already shown. requestNotification blocks overlapping fetches with a static flag and starts an
 * HttpThread. On success it passes the body to showNotification, which parses it and checks a
 * SharedPreferences file keyed by the message id. It then posts the notification and records the
 * id. Because the id is stored only after notify, a message fails the check and is posted again on
 * the next fetch until it has been recorded.
 */
package com.mireto.game.crazytalk.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.mireto.game.crazytalk.CrazyTalk;
import com.mireto.game.crazytalk.R;

import org.json.JSONException;

public class NotificationMgr 
{
	private static boolean isLoadingData = false;
	public static void requestNotification(final Context context)
	{
		Log.d("networkReceiver", "去拉取通知栏信息");
		// A call made while a fetch is pending returns at once; the flag is cleared in
		// OnLoadingFinished whether or not the fetch succeeded.
		if(isLoadingData)
			return;
		
		isLoadingData = true;
		
		final String url = "http://notify.example/fy/androidNotify.html";
		
		HttpThread httpThread = new HttpThread(true, url, null, new LoadingListener() {

			@Override
			public void OnLoadingStart() {
			}

			@Override
			public void OnLoadingFinished(boolean result, String data) {
				
				isLoadingData = false;
				if(result)
				{
					// This call, parsing and SharedPreferences access included, runs on the
					// HttpThread worker.
					showNotification(context, data);
				}
			}
		});
		
		httpThread.start();
	}
	
	public static void showNotification(Context context, String msgJson)
	{
		try {
			NotificationMsg msg = JsonUtils.parseNotificationJson(msgJson);
			
			if(isNotificationShown(context, msg))
			{
				Log.d("NotificationMgr", "这条消息显示过了");
				return;
			}
			Log.d("NotificationMgr", "这条消息还没显示过");
			NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification();
			notification.icon = R.drawable.icon;
			notification.tickerText = msg.getTitle();
			
			Intent callbackIntent = new Intent(context, CrazyTalk.class);
			PendingIntent callbackPI = PendingIntent.getActivity(context, 0, callbackIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			
			 //用户这里可以用msg中的title和content作为通知栏显示的一些内容  
			notification.extras.putString(Notification.EXTRA_TITLE, msg.getTitle());
			notification.extras.putString(Notification.EXTRA_TEXT, msg.getContent());
			notification.contentIntent = callbackPI;
			// The fixed id of 1 means each newly posted message replaces the previous one in the
			// status bar.
			int NOTIFICATION_STUFF = 1;
            nm.notify(NOTIFICATION_STUFF, notification);
            
            setNotificationShown(context, msg);
            
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("parse notification json error", msgJson);
		}
	}
	
	private static void setNotificationShown(Context context, NotificationMsg msg)
	{
		SharedPreferences spf = context.getSharedPreferences("notificationStatus",Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = spf.edit();
		// The key is the decimal string of the message id, so an id of -42 is stored under "-42".
		editor.putBoolean(msg.getId()+"", true);
		editor.commit();
	}
	
	private static boolean isNotificationShown(Context context, NotificationMsg msg)
	{
		SharedPreferences spf = context.getSharedPreferences("notificationStatus",Context.MODE_PRIVATE);
		boolean isShown = spf.getBoolean(msg.getId()+"", false);
		return isShown;
	}
	
}
