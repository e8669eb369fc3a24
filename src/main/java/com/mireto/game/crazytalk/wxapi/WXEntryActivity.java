/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent hand the incoming intent to
 * WXSDKManager.wxApi, which calls onReq or onResp on this activity. A response with errCode 0
 * reports a completed share to NativeUtils as true, and any other code reports false. A request
 * opens CrazyTalk instead. Both paths finish this activity.
 */
package com.mireto.game.crazytalk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mireto.game.crazytalk.CrazyTalk;
import com.mireto.game.crazytalk.NativeUtils;
import com.mireto.game.thirdpart.wxsdk.WXSDKManager;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	public void onReq(BaseReq req) {
		Toast.makeText(this, "WXEntryActiviy" + req.transaction, Toast.LENGTH_LONG).show();
		Intent intent = new Intent(this, CrazyTalk.class);
		startActivity(intent);
		finish();
	}

	public void onResp(BaseResp resp) {
		String result;
		if (resp.errCode == 0) {
			result = "onResp:errstr->" + resp.errStr + ",transaction->" + resp.transaction;
			// 微信SDK分享完成回调
			NativeUtils.onShareComplete(true);
		} else {
			result = "onResp:errstr->" + resp.errStr + ",transaction->" + resp.transaction;
			NativeUtils.onShareComplete(false);
		}
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903040);
		// WXSDKManager.wxApi must already be initialised when this activity is created.
		WXSDKManager.wxApi.handleIntent(getIntent(), this);
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent in step with the newest intent for this reused instance,
		// because onNewIntent does not update it by itself.
		setIntent(intent);
		WXSDKManager.wxApi.handleIntent(intent, this);
	}
}
