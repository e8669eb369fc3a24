/*
 * Static bridge between the native game and Android: public static methods are called from outside
 * the Java shown here, and the native methods report results such as pay, share and offer-wall
 * outcomes back to native code. init must run first, since most methods read the static mActivity.
 * UI work is posted with runOnUiThread, while pay, share, web and feedback requests go to a new
 * Timer each time and run after 100 ms. Analytics events use the same plugin dispatch as the
 * activity's lifecycle methods.
 */
package com.mireto.game.crazytalk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mireto.game.thirdpart.PluginInvoker;
import com.mireto.game.thirdpart.SdkManager;
import com.mireto.game.thirdpart.ThirdPartConfig;
import com.mireto.game.thirdpart.wxsdk.ShareCallback;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Timer;
import java.util.UUID;

public class NativeUtils {
	private static final String TAG = NativeUtils.class.getSimpleName();

	static FeedbackAgent feedbackAgent;

	public static void destroyBannerAd(int i) {
		mActivity.runOnUiThread(new AdsHideRunnable(i));
	}

	public static String getDeviceId() {
		TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);

		String tmDevice, androidId;
		// Concatenating with "" turns a null device id into the string "null" rather than failing,
		// and the same applies to ANDROID_ID below.
		tmDevice = "" + tm.getDeviceId();

		androidId = "" + android.provider.Settings.Secure.getString(mActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

		// The high 64 bits are androidId.hashCode() widened to long; the low 64 bits are
		// tmDevice.hashCode() shifted left 32, so their low 32 bits are always zero. For example,
		// hashes 5 and 1 give high bits 5 and low bits 0x100000000.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32));
		return deviceUuid.toString();
	}

	public static void init(Activity activity) {
		mActivity = activity;
		// mActivity is assigned first because the feedback agent, the posted runnable and the
		// update check all use it.
		sharedResultListener = new WxShareCompleteCallback(); // 注意这些回调顺序
		feedbackAgent = new FeedbackAgent(mActivity);
		mActivity.runOnUiThread(new FeedbackSyncRunnable());
		UmengUpdateAgent.update(mActivity);
	}

	public static void onEvent(String event, String name) {
		// 按当前统计类型转发到对应的统计插件
		switch (SdkManager.getAnalysisIds()[ThirdPartConfig.getAnalysisType().ordinal()]) {
		case 1:
			PluginInvoker.invokeStatic("com.mireto.game.thirdpart.baidu.BaiduManager", "onEvent", event, name);
			break;
		case 2:
			PluginInvoker.invokeStatic("com.mireto.game.thirdpart.youmeng.YouMengManager", "onEvent", event, name);
			break;
		case 3:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		default:
			break;
		}

	}

	public static void openWebBrowser(String url) {
		// URLs of two characters or fewer, such as "" or "ab", are ignored; a null url throws
		// NullPointerException.
		if (url.length() > 2) {
			new Timer().schedule(new OpenUrlTask(url), 100);
		}
	}

	public static void pay(int boutique) {
		String payCode = "" + boutique;
		// Each call creates a new Timer, whose background thread runs the payment task for this
		// product id after 100 ms.
		new Timer().schedule(new PayTask(boutique), 100);
	}

	/**
	 * Native callbacks implemented in the loaded library; Java calls them to hand results back to
	 * the game.
	 */
	private static native void onOfferWallFinish(boolean success, int points);

	static native void onPayFinish(int boutique, boolean result);

	public static native void onShareComplete(boolean success);

	public static void share2others(String title, String text, String url, String image, String filePath) {
		// Nothing is scheduled while WXSDKManager reports its alert as showing.
		if (!com.mireto.game.thirdpart.wxsdk.WXSDKManager.isWXAlertShowing()) {
			new Timer().schedule(new WeChatShareTask(title, text, url, image, filePath), 100);
		}
	}

	public static void showBannerAd(int alignment) {
		mActivity.runOnUiThread(new AdsShowRunnable(alignment));
	}

	public static void showFullAd(int alignment) {
		mActivity.runOnUiThread(new AdsStartRunnable(alignment));
	}

	public static void showOfferWall() {
	}

	public static void showWebView(String url) {
		if (url.length() > 2) {
			new Timer().schedule(new WebDialogTask(url), 100);
		}
	}

	public static void startUMFeedBack() {
		new Timer().schedule(new FeedbackOpenTask(), 100);
	}

	public static void startWXApp(String url) {
		// When the package is not found a toast runnable is posted to the UI thread; otherwise the
		// launch task runs after 100 ms.
		if (!checkIsInstall(mActivity, "com.tencent.mm")) {
			mActivity.runOnUiThread(new WeChatNotFoundToast());
		} else {
			new Timer().schedule(new WeChatLaunchTask(url), 100);
		}
	}

	/**
	 * Null or empty names return false at once; otherwise getApplicationInfo either succeeds
	 * (true) or throws NameNotFoundException (false). GET_UNINSTALLED_PACKAGES also lets it find
	 * apps uninstalled with their data kept.
	 */
	static boolean checkIsInstall(Context context, String packageName) {
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void consumePoints() {
		EmptyHolder holder = new EmptyHolder();
	}

	static ShareCallback sharedResultListener;

	static Activity mActivity;

	private static final int SP_Type_CTNET = 1; // 电信
	private static final int SP_Type_CMCC = 2; // 移动
	private static final int SP_Type_ChinaUnicom = 3;// 联通
	private static final int SP_Type_Unknown = 4;// 未知运营商

	static int getOperatorName() {
		TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);

		// The SIM operator string is compared with fixed codes; a null value or any unmatched code
		// falls through to SP_Type_Unknown (4).
		String spName = tm.getSimOperator();
		if (spName != null) {
			if (spName.equals("46000") || spName.equals("46002"))
				return SP_Type_CMCC;

			if (spName.equals("46001"))
				return SP_Type_ChinaUnicom;

			if (spName.equals("46003"))
				return SP_Type_CTNET;
		}

		// 未能识别运营商
		return SP_Type_Unknown;
	}
}
