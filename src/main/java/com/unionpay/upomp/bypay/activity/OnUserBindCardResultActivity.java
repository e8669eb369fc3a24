/*
 * Shows the outcome of a card binding using values already placed in AppState: result text, bank
 * name, card type, and the card and phone numbers passed through Utils.maskString. The return
 * button and the back key lead the same way, decided by AppState.returnToMerchant. When it is
 * true, both leave the payment through Utils.exitPay. When it is false, both open the
 * card-management screen and finish this one. The same flag also picks the return button's label.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * 绑卡结果页面
 */
public class OnUserBindCardResultActivity extends Activity implements View.OnClickListener {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getResourceId(Utils.appContext,"layout", "upomp_bypay_bindcard_result"));
		// Screens started from here use AppState.currentContext and AppState.activity, so both are
		// pointed at this screen before initViews.
		AppState.currentContext = this;
		AppState.activity = this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 返回键：返回商户或进入卡管理页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event acts, and held-key repeats are ignored. The result is false
		// for every key, and super is not called.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (AppState.returnToMerchant) {
				Utils.exitPay();
			} else {
				Intent intent = new Intent();
				intent.setClass(AppState.currentContext, OnUserCardManageActivity.class);
				AppState.activity.startActivity(intent);
				AppState.activity.finish();
			}
		}
		return false;
	}

	/**
	 * 初始化布局控件
	 */
	private void initViews() {

		resultText = (TextView) findViewById(Utils.getResourceId(Utils.appContext,"id", "tv_result_content_bindcard_result"));
		// Every text here is read once at creation, so changes to AppState afterwards are not
		// shown.
		resultText.setText(AppState.bindResult);
		issuerText = (TextView) findViewById(Utils.getResourceId(Utils.appContext,"id", "tv_issuercard_content_bindcard_result"));
		issuerText.setText(AppState.bankName);
		cardTypeText = (TextView) findViewById(Utils.getResourceId(Utils.appContext,"id","tv_card_type_content_bindcard_result"));
		cardTypeText.setText(AppState.cardTypeName);
		panText = (TextView) findViewById(Utils.getResourceId(Utils.appContext,"id", "tv_pan_content_bindcard_result"));
		// The card and phone numbers go through Utils.maskString with the pairs 6,3 and 3,3 rather
		// than being shown as stored.
		panText.setText(Utils.maskString(AppState.pan, 6, 3));
		telText = (TextView) findViewById(Utils.getResourceId(Utils.appContext,"id", "tv_telnum_content_bindcard_result"));
		telText.setText(Utils.maskString(AppState.telNumber, 3,3));
		returnButton = (Button) findViewById(Utils.getResourceId(Utils.appContext,"id", "btn_return_bindcard_result"));
		returnButton.setOnClickListener(this);
		// The label depends on the same flag that later decides where the button leads.
		if (AppState.returnToMerchant) {
			returnButton.setText(this.getResources().getString(
					Utils.getResourceId(Utils.appContext,"string","upomp_bypay_pay_result_returnmerchant")));
		} else {
			returnButton.setText(this.getResources().getString(
					Utils.getResourceId(Utils.appContext,"string","upomp_bypay_return")));
		}

	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped, so a second card-management screen is not started.
		if (Utils.isFastClick()) {
			return;
		}

		if (v == returnButton) {

			if (AppState.returnToMerchant) {
				Utils.exitPay();
			} else {
				Intent intent = new Intent();
				intent.setClass(AppState.currentContext, OnUserCardManageActivity.class);
				AppState.activity.startActivity(intent);
				AppState.activity.finish();
			}
		}
	}

	private TextView resultText;
	private TextView issuerText;
	private TextView cardTypeText;
	private TextView panText;
	private TextView telText;
	private Button returnButton;

}
