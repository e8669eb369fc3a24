/*
 * Turns each connectivity broadcast into one boolean, true when either Wi-Fi or mobile reports
 * CONNECTED. It passes that value to every attached listener in the order they were added.
 * Listeners stay attached across broadcasts until clearListeners runs.
 */
package com.mireto.game.cps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.mireto.game.thirdpart.callback.OrderCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class NetworkReceiver extends BroadcastReceiver {

	/**
	 * A raw list of OrderCallback instances; duplicates are kept, and each copy is called.
	 */
	private List listeners = new ArrayList();

	public NetworkReceiver() {
	}

	public final void clearListeners() {
		listeners.clear();
	}

	public final void addListener(final OrderCallback listener) {
		listeners.add(listener);
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		State wifiState = null;
		State mobileState = null;
		NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo != null) {
			wifiState = networkInfo.getState();
		}
		// A missing NetworkInfo leaves the state null, which never equals CONNECTED, so that
		// network counts as down.
		boolean hasWifiState = State.CONNECTED == wifiState;

		networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (networkInfo != null) {
			mobileState = networkInfo.getState();
		}

		boolean hasMobileState = State.CONNECTED == mobileState;

		// For example, Wi-Fi DISCONNECTED with mobile CONNECTED gives true. Both null or both
		// disconnected give false, and listeners receive that value too.
		boolean result = hasWifiState || hasMobileState;
		Iterator li = listeners.iterator();
		while (li.hasNext()) {
			OrderCallback listener = (OrderCallback) li.next();
			listener.onResult(result);
		}
	}
}
