/*
 * Exposes the static entry points a game calls for network state, promotion messages, analytics,
 * social actions, payment and ranking. init stores the application context and initialises the
 * metadata, preference, device, network and CPS helpers. It must run before the other calls, most
 * of all before the Pay_Auto case, which reaches the telephony service through the stored context.
 * Analytics and social calls read the current type from GamePluginConfig on every call, then pass
 * a fixed manager class name, a method name and the arguments to ComponentsUtil. Payment takes its
 * provider per call as a parameter, and the ranking calls first check the shared static loginInfo.
 */
package com.mireto.game.thirdpart;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mireto.game.common.CpsManager;
import com.mireto.game.common.NetworkManager;
import com.mireto.game.thirdpart.inter.DopayListener;
import com.mireto.game.thirdpart.inter.GameListener;
import com.mireto.game.thirdpart.inter.NetworkListener;
import com.mireto.game.thirdpart.inter.SocialListener;
import com.mireto.game.utils.DeviceUtil;
import com.mireto.game.utils.MetaDataUtil;
import com.mireto.game.utils.PreferenceUtil;

/**
 * 接口入口类
 */
public class GamePlugin {
	/**
	 * Application context saved by init; in the shown code only pay_DoPay reads it, to reach the
	 * telephony service.
	 */
	private static Context mContext;

	public static void init(Context context) {
		// Each helper is given the application context, not the passed one, so no static field
		// here ends up holding an Activity past its lifetime.
		mContext = context.getApplicationContext();
		MetaDataUtil.init(context.getApplicationContext());
		PreferenceUtil.init(context.getApplicationContext());
		DeviceUtil.init(context.getApplicationContext());
		NetworkManager.init(context.getApplicationContext());
		CpsManager.init(context.getApplicationContext());
	}

	public static void destroy() {
		// Only the network manager is torn down here; the other helpers set up in init get no
		// matching call.
		NetworkManager.unRegister();
	}

	public static void common_AddNetworkStateListener(
			NetworkListener networkListener) {
		// Pair each add with common_RemoveNetworkStateListener on the same object when the
		// listener's owner goes away.
		NetworkManager.addListener(networkListener);
	}

	public static void common_RemoveNetworkStateListener(
			NetworkListener networkListener) {
		NetworkManager.removeListener(networkListener);
	}

	public static void common_SendCpsMessage(String coid, String pid) {
		// Both ids are read through MetaDataUtil under fixed keys and passed to sendMessage in the
		// order cid, coid, gid, pid, which differs from this method's own parameter order.
		String gid = MetaDataUtil.getStringByKey("7kgid");
		String cid = MetaDataUtil.getStringByKey("7kcid");
		CpsManager.sendMessage(cid, coid, gid, pid);
	}

	public static void analysis_OnResume(Activity activity) {
		String methodName = "onResume";
		// The analysis type is read on every call, so a later setAnalysisType applies from the
		// next event on; Analysis_None only logs, and a null type makes this switch throw
		// NullPointerException.
		switch (GamePluginConfig.getAnalysisType()) {
		case Analysis_Baidu:
			// The manager is named by a string and handed to ComponentsUtil with the method name
			// and activity, so this class has no compile-time reference to the analytics package.
			ComponentsUtil.componentsAnalysis(
					"com.mireto.game.thirdpart.baidu.BaiduManager",
					methodName, activity);
			break;
		case Analysis_YouMeng:
			ComponentsUtil.componentsAnalysis(
					"com.mireto.game.thirdpart.youmeng.YouMengManager",
					methodName, activity);
			break;
		case Analysis_None:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		default:
			break;
		}
	}

	public static void analysis_OnPause(Activity activity) {
		String methodName = "onPause";
		// Same dispatch as analysis_OnResume with the method name onPause; keep the two branches
		// in step so each tracked resume has a matching pause.
		switch (GamePluginConfig.getAnalysisType()) {
		case Analysis_Baidu:
			ComponentsUtil.componentsAnalysis(
					"com.mireto.game.thirdpart.baidu.BaiduManager",
					methodName, activity);
			break;
		case Analysis_YouMeng:
			ComponentsUtil.componentsAnalysis(
					"com.mireto.game.thirdpart.youmeng.YouMengManager",
					methodName, activity);
			break;
		case Analysis_None:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		default:
			break;
		}
	}

	public static void analysis_OnEvent(String event_id, String label) {
		String methodName = "onEvent";
		// Event calls pass no Activity, only the event id and label after the method name.
		switch (GamePluginConfig.getAnalysisType()) {
		case Analysis_Baidu:
			ComponentsUtil.componentsAnalysis(
					"com.mireto.game.thirdpart.baidu.BaiduManager",
					methodName, event_id, label);
			break;
		case Analysis_YouMeng:
			ComponentsUtil.componentsAnalysis(
					"com.mireto.game.thirdpart.youmeng.YouMengManager",
					methodName, event_id, label);
			break;
		case Analysis_None:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		default:
			break;
		}
	}

	public static void analysis_OnEventDuration(String event_id, String label,
			int milliseconds) {
		String methodName = "onEventDuration";
		// The duration is an int count of milliseconds, so the largest value it can carry is
		// 2,147,483,647 ms, about 24.8 days.
		switch (GamePluginConfig.getAnalysisType()) {
		case Analysis_Baidu:
			ComponentsUtil.componentsAnalysis(
					"com.mireto.game.thirdpart.baidu.BaiduManager",
					methodName, event_id, label, milliseconds);
			break;
		case Analysis_YouMeng:
			ComponentsUtil.componentsAnalysis(
					"com.mireto.game.thirdpart.youmeng.YouMengManager",
					methodName, event_id, label, milliseconds);
			break;
		case Analysis_None:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		default:
			break;
		}
	}

	public static void social_Login(SocialListener loginListener,
			Activity activity) {
		String methodName = "login";
		// Social calls pass the activity, the manager and listener class names, the method name
		// and the caller's listener; login is routed for both social types.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.qihoo.QihooManager",
					"com.mireto.game.thirdpart.qihoo.QihooListener", methodName,
					loginListener);
			break;
		case Social_Tencent_Weibo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.tencent.weibo.TencentWeiboManager",
					"com.mireto.game.thirdpart.tencent.weibo.TencentListener", methodName,
					loginListener);
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		default:
			break;
		}
	}

	public static void social_SwitchAccount(SocialListener loginListener,
			Activity activity) {
		String methodName = "switchAccount";
		// Only Social_Qihoo handles switching accounts; Social_Tencent_Weibo logs "not support"
		// and the listener is never called, so callers must not wait on it.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.qihoo.QihooManager",
					"com.mireto.game.thirdpart.qihoo.QihooListener", methodName,
					loginListener);
			break;
		case Social_Tencent_Weibo:
			Log.e("GamePlugin_Android", "not support");
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		default:
			break;
		}
	}

	public static void social_InviteFriends(SocialListener inviteListener,
			Activity activity, String message) {
		String methodName = "inviteFriends";
		// The message goes after the listener as an extra argument; as with switching accounts,
		// only Social_Qihoo handles invites.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.qihoo.QihooManager",
					"com.mireto.game.thirdpart.qihoo.QihooListener", methodName,
					inviteListener, message);
			break;
		case Social_Tencent_Weibo:
			Log.e("GamePlugin_Android", "not support");
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		default:
			break;
		}
	}

	public static void social_Share(SocialListener shareListener,
			Activity activity, String message) {
		String methodName = "share";
		// Share is routed for both social types, each getting the same listener and message.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.qihoo.QihooManager",
					"com.mireto.game.thirdpart.qihoo.QihooListener", methodName,
					shareListener, message);
			break;
		case Social_Tencent_Weibo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.tencent.weibo.TencentWeiboManager",
					"com.mireto.game.thirdpart.tencent.weibo.TencentListener", methodName,
					shareListener, message);
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		default:
			break;
		}
	}

	public static void social_Rank(SocialListener rankListener,
			Activity activity, int scoreType, int score, int rankType) {
		String methodName = "rank";
		// The three ints are passed in the order scoreType, score, rankType; only Social_Qihoo
		// handles ranking.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.qihoo.QihooManager",
					"com.mireto.game.thirdpart.qihoo.QihooListener", methodName,
					rankListener, scoreType, score, rankType);
			break;
		case Social_Tencent_Weibo:
			Log.e("GamePlugin_Android", "not support");
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		default:
			break;
		}
	}

	public static void social_Logout(SocialListener logoutListener,
			Activity activity) {
		String methodName = "logout";
		// Logout, like login and share, is routed for both social types.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.qihoo.QihooManager",
					"com.mireto.game.thirdpart.qihoo.QihooListener", methodName,
					logoutListener);
			break;
		case Social_Tencent_Weibo:
			ComponentsUtil.componentsSocial(activity,
					"com.mireto.game.thirdpart.tencent.weibo.TencentWeiboManager",
					"com.mireto.game.thirdpart.tencent.weibo.TencentListener", methodName,
					logoutListener);
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		default:
			break;
		}
	}

	public static void pay_DoPay(DopayListener dopayListener, Activity activity,
			int payType, int payIndex, GamePluginConfig.PayType pt) {
		// Only payType 0 consults the stored flag. For example, payIndex 5 reads the boolean under
		// the key "5"; if it is true, the listener gets onPayFinish(true, 5) and no provider is
		// called. Any other payType always goes on to a provider.
		if (payType == 0) {
			// a pay point already stored as paid finishes at once
			boolean isPay = PreferenceUtil.getBooleanData(
					String.valueOf(payIndex), false);
			if (isPay) {
				dopayListener.onPayFinish(true, payIndex);
				return;
			}
		}
		String methodName = "doPay";
		// The provider comes from the pt argument, not from GamePluginConfig, which stores no pay
		// type. Each branch passes the manager and listener class names, the method name, the
		// listener, a fixed code string, payType and payIndex.
		switch (pt) {
		case Pay_Aiyouxi:
			ComponentsUtil.componentsDopay(activity,
					"com.mireto.game.thirdpart.aiyouxi.AiyouxiManager",
					"com.mireto.game.thirdpart.aiyouxi.AiyouxiListener", methodName,
					dopayListener, "3", payType, payIndex);
			break;
		case Pay_Cmcc:
			ComponentsUtil.componentsDopay(activity,
					"com.mireto.game.thirdpart.cmcc.CmccManager",
					"com.mireto.game.thirdpart.cmcc.CmccPayListener", methodName,
					dopayListener, "1", payType, payIndex);
			break;
		case Pay_Iapppay:
			ComponentsUtil.componentsDopay(activity,
					"com.mireto.game.thirdpart.iapppay.IAppPayManager",
					"com.mireto.game.thirdpart.iapppay.IApppayListener", methodName,
					dopayListener, "2", payType, payIndex);
			break;
		case Pay_Mumayi:
			ComponentsUtil.componentsDopay(activity,
					"com.mireto.game.thirdpart.mumayi.MumayiManager",
					"com.mireto.game.thirdpart.mumayi.MmyPayListener", methodName,
					dopayListener, "4", payType, payIndex);
			break;
		case Pay_YidongMM:
			ComponentsUtil.componentsDopay(activity,
					"com.mireto.game.thirdpart.yidongmm.YidongmmManager",
					"com.mireto.game.thirdpart.yidongmm.YidongmmPayListener", methodName,
					dopayListener, "5", payType, payIndex);
			break;
		case Pay_Maopao:
			ComponentsUtil.componentsDopay(activity,
					"com.mireto.game.thirdpart.maopao.MaopaoManager",
					"com.mireto.game.thirdpart.maopao.MaopaoPayListener", methodName,
					dopayListener, "6", payType, payIndex);
			break;
		// This branch needs the context stored by init; if init has not run, mContext is null and
		// the getSystemService call throws NullPointerException.
		case Pay_Auto:
			// SIM operators 46000 and 46002 use CMCC billing, all others IAppPay
			TelephonyManager telManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			String op = telManager.getSimOperator();
			// For example, op "46002" fails the second test and takes the else branch, while any
			// other string passes both tests and goes to the iapppay manager.
			if (!"46000".equals(op) && !"46002".equals(op)) {
				ComponentsUtil.componentsDopay(activity,
						"com.mireto.game.thirdpart.iapppay.IAppPayManager",
						"com.mireto.game.thirdpart.iapppay.IApppayListener", methodName,
						dopayListener, "2", payType, payIndex);
			} else {
				ComponentsUtil.componentsDopay(activity,
						"com.mireto.game.thirdpart.cmcc.CmccManager",
						"com.mireto.game.thirdpart.cmcc.CmccPayListener", methodName,
						dopayListener, "1", payType, payIndex);
			}
			break;
		case Pay_QihooPay:
			ComponentsUtil.componentsDopay(activity,
					"com.mireto.game.thirdpart.qihoo.pay.QihooPayManager",
					"com.mireto.game.thirdpart.qihoo.pay.QihooPayListener", methodName,
					dopayListener, "1", payType, payIndex);
			break;
		// Pay_None only logs, so the listener gets no callback for that call.
		case Pay_None:
			Log.e("GamePlugin_Android", "with no pay");
			break;
		default:
			break;
		}
	}

	/**
	 * Package-private login state shared by the three ranking calls; while it is null, each of
	 * them reports failure instead of calling the ranking manager.
	 */
	static LoginInfo loginInfo;

	public static void game_Rank(GameListener gameListener, Activity activity,
			String score, String type) {
		// Without login, the listener receives onActionFinish(false, "unlogin") at once; otherwise
		// the session id from loginInfo is passed ahead of score and type.
		if (loginInfo == null) {
			gameListener.onActionFinish(false, "unlogin");
		} else {
			String methodName = "showRank";
			ComponentsUtil.componentsGame(activity,
					"com.mireto.game.thirdpart.qkrank.RankingSdkManager",
					"com.mireto.game.thirdpart.qkrank.QkListener",
					methodName, gameListener, loginInfo.getSid(), score, type);
		}
	}

	/**
	 * 上传分数
	 * @param score
	 * @param activity
	 * @param type
	 * @param gameListener
	 */
	public static void game_UploadScore(String score, Activity activity,
			String type, GameListener gameListener) {
		// Same login check and manager class as game_Rank; only the method name differs.
		if (loginInfo == null) {
			gameListener.onActionFinish(false, "unlogin");
		} else {
			String methodName = "uploadScore";
			ComponentsUtil.componentsGame(activity,
					"com.mireto.game.thirdpart.qkrank.RankingSdkManager",
					"com.mireto.game.thirdpart.qkrank.QkListener",
					methodName, gameListener, loginInfo.getSid(), score, type);
		}
	}

	/**
	 * @param type
	 *            ：排行的类型
	 * @param pageSize
	 *            ：每页显示的信息数
	 * @param page
	 *            ：当前显示的页
	 */
	public static void game_GetRank(String score, Activity activity,
			String type, int pageSize, int page, GameListener gameListener) {
		if (loginInfo == null) {
			gameListener.onActionFinish(false, "unlogin");
		} else {
			String methodName = "getRank";
			// pageSize and page are turned into strings with + "", so 20 and 1 are passed as "20"
			// and "1", and every argument after the listener is a String.
			ComponentsUtil.componentsGame(activity,
					"com.mireto.game.thirdpart.qkrank.RankingSdkManager",
					"com.mireto.game.thirdpart.qkrank.QkListener",
					methodName, gameListener, loginInfo.getSid(), score, type,
					pageSize + "", page + "");
		}
	}
}
