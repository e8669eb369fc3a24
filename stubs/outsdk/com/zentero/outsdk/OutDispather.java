package com.zentero.outsdk;

import android.app.Activity;
import android.content.Intent;

import com.zentero.common.ActivityControlInterface;
import com.zentero.common.OutDispatcherInterface;
import com.zentero.common.ProtocolConfigs;

/**
 * Stand-in for the pay service's out SDK dispatcher (outside code from the pay service, which
 * can't be had here). The build puts it in assets/pro.jar, not on the app's class path, and the
 * container loads it from there. There is no pay service, so it answers every payment unpaid:
 * result 200 to the container's caller.
 */
public class OutDispather implements OutDispatcherInterface {
	/** Whether payments are paid; only test code may change it. */
	private boolean paid;

	@Override
	public void startOutSDK(ActivityControlInterface control, int functionCode, Intent intent) {
		Activity container = (Activity) control;
		boolean order = functionCode == ProtocolConfigs.FUNC_CODE_PAY && intent.getStringExtra("token") != null
				&& intent.getStringExtra("seckey") != null;
		container.setResult(paid && order ? ProtocolConfigs.RESULT_SUCCESS : ProtocolConfigs.RESULT_FAILED);
		container.finish();
	}
}
