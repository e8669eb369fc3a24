/*
 * Keeps one process-wide NetworkReceiver registered for connectivity broadcasts and passes
 * listener additions and removals on to it. init must run before addListener or removeListener,
 * otherwise networkReceiver is null. unRegister drops the receiver and all of its listeners, and a
 * later init registers a fresh receiver.
 */
package com.mireto.game.common;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.mireto.game.thirdpart.inter.NetworkListener;

public class NetworkManager
{
	private static Context mContext;
	private static NetworkReceiver networkReceiver = null;

	public static void init(Context context)
	{
		mContext = context;
		register();
	}

	public static void addListener(NetworkListener listener)
	{
		networkReceiver.addListener(listener);
	}

	public static void removeListener(NetworkListener listener)
	{
		networkReceiver.removeListener(listener);
	}

	private static void register()
	{
		// Calling init again keeps the current receiver instead of registering a second one.
		if (networkReceiver == null)
		{
			networkReceiver = new NetworkReceiver();
			// 注册网络状态监听
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			mContext.registerReceiver(networkReceiver, filter);
		}
	}

	public static void unRegister()
	{
		if (networkReceiver != null)
		{
			mContext.unregisterReceiver(networkReceiver);
			networkReceiver.removeAllListener();
			networkReceiver = null;
		}
	}

}
