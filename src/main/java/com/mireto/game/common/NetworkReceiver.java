/*
 * On each connectivity broadcast, works out a single flag: whether Wi-Fi or mobile data is
 * CONNECTED. It then passes that flag to the listeners in the order they were added.
 */
package com.mireto.game.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.mireto.game.thirdpart.inter.NetworkListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态监听广播组件
 * 
 */
class NetworkReceiver extends BroadcastReceiver
{
	private List<NetworkListener> networkListeners;

	public NetworkReceiver()
	{
		this.networkListeners = new ArrayList<NetworkListener>();
	}

	public void addListener(NetworkListener listener)
	{
		networkListeners.add(listener);
	}

	public void removeListener(NetworkListener listener)
	{
		networkListeners.remove(listener);
	}

	public void removeAllListener()
	{
		networkListeners.clear();
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		boolean success = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		State state = State.DISCONNECTED;
		NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifi != null)
		{
			state = wifi.getState();
		}
		if (State.CONNECTED == state)
		{
			success = true;
		}
		// If mobile info is null, state still holds the wifi state, and the check below just
		// repeats the wifi result.
		NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Either network being connected is enough. For example, Wi-Fi DISCONNECTED with mobile
		// CONNECTED gives true, and Wi-Fi CONNECTED with mobile DISCONNECTED also stays true.
		if (mobile != null)
		{
			state = mobile.getState();
		}
		if (State.CONNECTED == state)
		{
			success = true;
		}
		// The list is iterated directly, so a listener must not add or remove listeners inside
		// onNetworkStateChange.
		for (NetworkListener networkListener : networkListeners)
		{
			networkListener.onNetworkStateChange(success);
		}
	}
}
