/*
 * Reacts to connectivity broadcasts. If Wi-Fi or mobile data reports CONNECTED, it starts one
 * background fetch of the notification page, unless a fetch is already marked as running.
 * FetchState.fetching is set here and cleared by NotificationCallback when the request ends, so
 * repeated broadcasts do not start a second request while one is running.
 */
package com.mireto.game.crazytalk.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态有变化，可能有网络可用
 *
 */
public class NetWorkReceiver extends BroadcastReceiver{
	public void onReceive(Context context, Intent intent) {
		@SuppressWarnings("unused")
		String action = intent.getAction();
		//获取ConnectivityManager对象对应的NetworkInfo对象
		//获取WIFI连接的信息
		ConnectivityManager con=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Stays DISCONNECTED when the device reports no Wi-Fi info, for example on hardware
		// without Wi-Fi.
		NetworkInfo.State wifi = NetworkInfo.State.DISCONNECTED;
		NetworkInfo networkInfo =con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(networkInfo!=null){
			wifi = networkInfo.getState();
		}
		boolean isWifiConnect = NetworkInfo.State.CONNECTED == wifi;
		//获取移动数据连接的信息
		NetworkInfo.State gprs=wifi;
		networkInfo=con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (networkInfo != null) {
			gprs = networkInfo.getState();
		}
		boolean isGprsConnect = NetworkInfo.State.CONNECTED == gprs;

		if (isWifiConnect || isGprsConnect) {
			if(!FetchState.fetching) {
				FetchState.fetching = true;
				new HttpRequestThread("http://g.m.example/fy/androidNotify.html", new NotificationCallback(context)).start();
			}
		}
	}

}
