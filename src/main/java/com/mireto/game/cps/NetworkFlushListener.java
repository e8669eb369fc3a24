/*
 * Resends CpsManager's cached records whenever a connectivity broadcast reports a connected
 * network; a false result does nothing.
 */
package com.mireto.game.cps;

import com.mireto.game.thirdpart.callback.OrderCallback;

final class NetworkFlushListener implements OrderCallback {
	@Override
	public void onResult(boolean isNetWorkAvailiable) {
		if (isNetWorkAvailiable) {
			CpsManager.flushCachedRecords();
		}
	}
}
