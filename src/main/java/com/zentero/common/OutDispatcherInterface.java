/*
 * Starts the out-SDK; MessageHandler invokes this signature reflectively by name.
 */
package com.zentero.common;

import android.content.Intent;

/**
 * 启动OutSDK的接口
 */
public abstract interface OutDispatcherInterface {
	public abstract void startOutSDK(ActivityControlInterface control, int functionCode, Intent intent);
}
