/*
 * Hands a host the object that receives its forwarded Activity callbacks.
 */
package com.zentero.common;

/**
 * 设置Activity生命周期转发对象的接口
 */
public abstract interface ActivityInitInterface {
	public abstract void setActivityControl(ActivityControlInterface activityControl);
}
