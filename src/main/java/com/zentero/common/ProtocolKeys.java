/*
 * Intent extra keys passed between this loader and the inner SDK, covering request, app identity,
 * login, payment, display and version fields.
 */
package com.zentero.common;

/**
 * 转发给内部sdk的key
 */
public class ProtocolKeys {
	/**
	 * MessageHandler reads this key from the incoming intent and falls back to 0 when it is
	 * absent.
	 */
	public static final String FUNCTION_CODE = "function_code";
	public static final String STATE = "state";
	public static final String RESPONSE_TYPE = "response_type";
	public static final String APP_KEY = "app_key";
	public static final String CLIENT_ID = "client_id";
	public static final String RETURN_URI = "return_uri";
	public static final String APP_NAME = "app_name";
	public static final String APP_VERSION = "app_version";
	public static final String APP_CHANNEL = "app_channel";
	public static final String APP_IMEI = "app_imei";
	public static final String ACCESS_TOKEN = "access_token";
	public static final String APP_USER_NAME = "app_user_name";
	public static final String APP_USER_ID = "app_user_id";
	public static final String QIHOO_USER_ID = "qihoo_user_id";
	public static final String LOGIN_RESULT_BACK = "login_result_back";
	public static final String LOGIN_NAME = "login_name";
	public static final String LOGIN_PWD = "login_pwd";
	public static final String PRIVATE_KEY = "private_key";
	public static final String NOTIFY_URI = "notify_uri";
	public static final String AMOUNT = "amount";
	public static final String RATE = "rate";
	public static final String APP_ORDER_ID = "app_order_id";
	public static final String PRODUCT_ID = "product_id";
	public static final String PRODUCT_NAME = "product_name";
	public static final String BANK_CODE = "bank_code";
	public static final String APP_EXT_1 = "app_ext_1";
	public static final String APP_EXT_2 = "app_ext_2";
	/**
	 * The key string differs from the constant's name, so look it up through the constant and not
	 * through a literal built from the name.
	 */
	public static final String IS_SCREEN_ORIENTATION_LANDSCAPE = "screen_orientation";
	public static final String IS_LOGIN_BG_TRANSPARENT = "login_bg_transparent";
	public static final String LOGIN_TYPE = "login_type";

	/**
	 * MessageHandler writes these two key strings as literals, with the loader version and the
	 * loaded config's out-SDK version, before dispatching.
	 */
	public static final String INSDK_VERSION = "insdk_version";
	public static final String OUTSDK_VERSION = "outsdk_version";

}
