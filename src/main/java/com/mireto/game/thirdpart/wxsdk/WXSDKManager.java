/*
 * Wraps the WeChat SDK for sharing music, images and text. init must run first: it stores the
 * activity, creates and registers the API object, and records timeline support, and the share
 * methods read these statics. The shareSound2Select overloads store a PendingMusicShare as the
 * chooser listener and open AlertDialogActivity, whose button choice then calls shareSound2WX.
 * Each send uses the timeline scene only when it is requested and the client was found to support
 * it; otherwise it uses the chat session scene.
 */
package com.mireto.game.thirdpart.wxsdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mireto.game.res.DrawableRes;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXMusicObject;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class WXSDKManager {
	private static Activity mActivity;
	/** wxApi在init时被赋值 */
	public static IWXAPI wxApi;
	/** 标识是否支持朋友圈 */
	private static boolean supportTimeLine;
	private static Bitmap icon;

	/**
	 * Builds a transaction id from the type prefix plus the current time in milliseconds. For
	 * example, type "img" at 1234 ms gives "img1234", and a null type gives just the digits.
	 */
	private static String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: (type + System.currentTimeMillis());
	}

	/**
	 * 初始化微信SDK
	 * 
	 * @param activity
	 *            上下文
	 * @param appId
	 *            微信AppId
	 * @return 微信API对象
	 */
	public static IWXAPI init(Activity activity,
			String appId) {
		mActivity = activity;
		WXConfig.appId = appId;
		wxApi = WXAPIFactory.createWXAPI(mActivity,
				WXConfig.appId);
		// supportTimeLine is computed only when registration succeeds; otherwise it keeps its
		// earlier value, which is false on the first init.
		if (wxApi.registerApp(WXConfig.appId)) {
			supportTimeLine = isSupportTimeLine();
		}
		return wxApi;
	}

	/**
	 * 判断微信客户端是否支持朋友圈
	 * 
	 * @return 是否支持朋友圈
	 */
	public static boolean isSupportTimeLine() {
		// 支持朋友圈的最低微信版本
		return wxApi.getWXAppSupportAPI() >= 553779201;
	}

	/**
	 * 微信中转弹出选择窗口是否正在显示
	 * 
	 * @return 窗口是否可见
	 */
	public static boolean isWXAlertShowing() {
		// Reflects AlertDialogActivity.visible, which is true between its onResume and onPause.
		return AlertDialogActivity.visible;
	}

	/**
	 * 分享音频到微信（中转弹出选择窗口）
	 * 
	 * @param musicDataUrl
	 *            音频地址
	 * @param musicUrl
	 *            音频播放页面
	 * @param windowTitle
	 *            点击分享后的弹出窗口标题
	 * @param title
	 *            分享标题
	 * @param description
	 *            分享描述
	 * @param thumb
	 *            分享预览图
	 * @param cb
	 *            点击取消时调用的回调
	 */
	public static void shareSound2Select(String musicDataUrl, String musicUrl,
			String windowTitle, String title, String description, Bitmap thumb,
			ShareCallback cb) {
		// Replaces any earlier pending share, so only the latest call's data is sent once the user
		// picks a target.
		AlertDialogActivity.setSelectListener(new PendingMusicShare(
				musicDataUrl, musicUrl, title, description, thumb, cb));
		// The chooser is started from the activity given to init. FLAG_ACTIVITY_SINGLE_TOP keeps a
		// repeat call from stacking a second chooser on top of one already showing.
		Intent intent = AlertDialogActivity.obtainIntent(mActivity);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("windowTitle", windowTitle);
		mActivity.startActivity(intent);
	}

	/**
	 * 分享音频到微信（中转弹出选择窗口）
	 * 
	 * @param musicDataUrl
	 *            音频地址
	 * @param musicUrl
	 *            音频播放页面
	 * @param windowTitle
	 *            点击分享后的弹出窗口标题
	 * @param title
	 *            分享标题
	 * @param description
	 *            分享描述
	 * @param cb
	 *            点击取消时调用的回调
	 */
	public static void shareSound2Select(String musicDataUrl, String musicUrl,
			String windowTitle, String title, String description,
			ShareCallback cb) {
		// The default thumbnail is decoded once and cached, and is decoded again only after it has
		// been recycled.
		if (icon == null || icon.isRecycled())
			icon = BitmapFactory.decodeResource(mActivity.getResources(),
					DrawableRes.qike_game_thirdpart_wxsdk_icon);
		shareSound2Select(musicDataUrl, musicUrl, windowTitle, title,
				description, icon, cb);
	}

	/**
	 * 分享音频到微信（可以直接分享到朋友圈）
	 * 
	 * @param musicDataUrl
	 *            音频地址
	 * @param musicUrl
	 *            音频播放页面
	 * @param title
	 *            分享标题
	 * @param description
	 *            分享描述
	 * @param thumb
	 *            分享预览图
	 * @param toTimeLine
	 *            是否分享到朋友圈
	 */
	public static boolean shareSound2WX(String musicDataUrl, String musicUrl,
			String title, String description, Bitmap thumb, boolean toTimeLine) {
		WXMusicObject music = new WXMusicObject();
		music.musicDataUrl = musicDataUrl;
		music.musicUrl = musicUrl;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = music;
		msg.title = title;
		msg.description = description;
		msg.thumbData = ThumbUtil.bitmapToBytes(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction(title);
		req.message = msg;
		req.scene = (toTimeLine && supportTimeLine) ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		// Returns the SDK's result of handing the request to WeChat.
		return wxApi.sendReq(req);
	}

	/**
	 * Unlike the other share helpers this is an instance method, though it uses the same static
	 * API object and timeline flag. The full bitmap goes into the image object, and a scaled copy
	 * of size by size pixels becomes the thumbnail.
	 */
	public boolean shareBitmap2WX(Bitmap bitmap, int size, boolean toTimeLine) {
		WXImageObject img = new WXImageObject(bitmap);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = img;
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, size, size, true);
		// From here on the caller's bitmap is recycled and must not be drawn again.
		bitmap.recycle();
		msg.thumbData = ThumbUtil.bitmapToBytes(thumbBmp);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = (toTimeLine && supportTimeLine) ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		return wxApi.sendReq(req);
	}

	public boolean shareText2WX(String text, boolean toTimeLine) {
		// 初始化一个WXTextObject对象
		WXTextObject textObj = new WXTextObject();
		textObj.text = text;

		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		// The text also serves as the description and, through buildTransaction, as the
		// transaction prefix.
		msg.description = text;

		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction(text);
		req.message = msg;
		req.scene = (toTimeLine && supportTimeLine) ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;

		// 调用api接口发送数据到微信
		return wxApi.sendReq(req);
	}

}
