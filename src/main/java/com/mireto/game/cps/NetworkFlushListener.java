package com.mireto.game.cps;

import com.mireto.game.thirdpart.listener.OnResultListener;

final class NetworkFlushListener implements OnResultListener {
	@Override
	public void onResult(boolean isNetWorkAvailiable) {
		if (isNetWorkAvailiable) {
			CpsManager.flushCachedRecords();
		}
	}
}
