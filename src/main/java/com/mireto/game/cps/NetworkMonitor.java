/*
 * Keeps one process-wide connectivity receiver registered on a stored context and lets callers
 * attach listeners to it. register creates and registers the receiver only when none exists.
 * unregister detaches it, clears its listeners and drops it, so a later register starts fresh.
 */
package com.mireto.game.cps;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.mireto.game.thirdpart.callback.OrderCallback;

public final class NetworkMonitor {

	private static NetworkReceiver receiver = null;
	private static Context appContext;

	public static void unregister() {
		if (receiver != null) {
			appContext.unregisterReceiver(receiver);
			receiver.clearListeners();
			receiver = null;
		}
	}

	public static void register(Context context) {
		appContext = context;
		if (receiver == null) {
			receiver = new NetworkReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			appContext.registerReceiver(receiver, filter);
		}
	}

	public static void addListener(OrderCallback listener) {
		// Needs a prior register: with no receiver this throws NullPointerException.
		receiver.addListener(listener);
	}
}
