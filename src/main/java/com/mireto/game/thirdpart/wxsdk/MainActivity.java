/*
 * Demonstrates the WeChat SDK on one screen: onCreate builds the API, wires two buttons and hands
 * the launching intent to the SDK, which reports back through onReq and onResp. One button starts
 * AlertDialogActivity; the other opens an MMAlert picker over the names array, and its choice or
 * cancel is only shown as a toast.
 */
package com.mireto.game.thirdpart.wxsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mireto.game.thirdpart.wxuikit.MMAlert;
import com.mireto.game.wxsdk.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class MainActivity extends Activity implements View.OnClickListener , IWXAPIEventHandler{

	private String TAG = MainActivity.class.getSimpleName();
	private IWXAPI api;
	private int[] icons = new int[]{R.drawable.qike_game_thirdpart_wxsdk_icon,R.drawable.qike_game_thirdpart_wxsdk_share_to_time_line_icon};
	private String[] names = new String[]{"微信","朋友圈"};
	private WXSDKManager manager;
    private Button btn_shareSoundTo;
    private Button btn_shareSoundToWX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		manager = new WXSDKManager();
		// init is called on the class itself, and the API it returns must be assigned before
		// handleIntent runs here and in onNewIntent, since both dereference it.
		api = WXSDKManager.init(this, "YOUR_WX_APPID");
		initViews();
		// Lets the SDK report a request or response that launched this activity through onReq or
		// onResp.
		api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Intents delivered to an already running instance take the same route, so later SDK
		// callbacks also reach this handler.
		api.handleIntent(intent, this);
		super.onNewIntent(intent);
	}

	private void initViews() {
		btn_shareSoundTo = (Button) findViewById(R.id.sharesoundto);
		btn_shareSoundTo.setOnClickListener(this);
		btn_shareSoundToWX = (Button) findViewById(R.id.sharesoundtoWX);
		btn_shareSoundToWX.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.sharesoundto){
			Intent intent = new Intent(this, AlertDialogActivity.class);
			startActivity(intent);
		}
		if(v.getId() == R.id.sharesoundtoWX){
			// The index that MMAlert passes to onClick is only shown as a toast; no share request
			// is sent from here.
			MMAlert.showAlert(this, "标题", names, null , new MMAlert.OnAlertSelectId() {

				@Override
				public void onClick(int whichButton) {
					Toast.makeText(MainActivity.this, "click:"+whichButton, Toast.LENGTH_SHORT).show();
				}
				
			}, new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					Toast.makeText(MainActivity.this, "click:cancel", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	@Override
	public void onReq(BaseReq req) {
		// SDK requests and responses are only displayed as their string form and are not otherwise
		// handled.
		Toast.makeText(MainActivity.this, req.toString(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onResp(BaseResp resp) {
		Toast.makeText(MainActivity.this, resp.toString(), Toast.LENGTH_LONG).show();
	}
}
