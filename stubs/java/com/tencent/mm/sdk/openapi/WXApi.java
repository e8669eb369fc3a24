package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK (outside code; WeChat itself is a host app that is not here).
 * Requests go to the WeChat app (package com.tencent.mm) as an Intent whose extras carry the
 * request; WeChat answers by starting the caller's entry activity with the answer in the extras.
 */
final class WXApi implements IWXAPI {
	static final String WECHAT_PACKAGE = "com.tencent.mm";
	static final String ACTION_SEND = "com.tencent.mm.sdk.openapi.SEND";
	static final String COMMAND_TYPE = "wx_command_type";
	static final String TRANSACTION = "wx_transaction";
	static final String ERR_CODE = "wx_err_code";
	static final String ERR_STR = "wx_err_str";

	private final Context context;
	private String appId;

	WXApi(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	private PackageInfo weChat() {
		try {
			return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	@Override
	public boolean registerApp(String appId) {
		this.appId = appId;
		return weChat() != null;
	}

	@Override
	public int getWXAppSupportAPI() {
		PackageInfo info = weChat();
		return info == null ? 0 : info.versionCode;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (weChat() == null) {
			return false;
		}
		Bundle extras = new Bundle();
		req.toBundle(extras);
		Intent intent = new Intent(ACTION_SEND);
		intent.setPackage(WECHAT_PACKAGE);
		intent.putExtras(extras);
		intent.putExtra("wx_app_id", appId);
		intent.putExtra("wx_caller_package", context.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras == null || !extras.containsKey(COMMAND_TYPE)) {
			return false;
		}
		if (extras.containsKey(ERR_CODE)) {
			BaseResp resp = new SendMessageToWX.Resp();
			resp.fromBundle(extras);
			handler.onResp(resp);
		} else {
			BaseReq req = new SendMessageToWX.Req();
			req.fromBundle(extras);
			handler.onReq(req);
		}
		return true;
	}
}
