/*
 * Holds the WeChat app id, a timeline-support version threshold, and click codes for share
 * targets.
 */
package com.mireto.game.thirdpart.wxsdk;

public class QikeConstant {
	
	/**微信开放平台申请到的APP_ID*/
	public static String WX_APPID;

	public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	public static final int CLICK_TOWX = 256;
	public static final int CLICK_TOTIMELINE = 257;
	public static final int CLICK_CANCEL = 258;

}
