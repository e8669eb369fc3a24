/*
 * Holds the WeChat app id that WXSDKManager.init stores for later use.
 */
package com.mireto.game.thirdpart.wxsdk;

public final class WXConfig {
	/**
	 * 微信AppID，在init时赋值
	 */
	public static String appId;
}
