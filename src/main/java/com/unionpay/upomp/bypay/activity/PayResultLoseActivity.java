/*
 * Shows a failed payment with AppState.failOrderInfo and offers two ways out. The escape button
 * ends the payment through Utils.exitPay, and the new-pay button goes back to PayMainActivity.
 * onCreate resets AppState.payResultCode, registers this activity in AppState and sets
 * AppState.canSendSms to true, which lets the SMS send button in PayOnUserTelActivity start a new
 * countdown.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.util.Utils;

/*
 * desc:支付失败结果页面显示
 */

public class PayResultLoseActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private TextView resultText;
	private TextView orderInfoText;
	private Button escButton;
	private Button newPayButton;

	private void initViews() {
		resultText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_result_content_pay_result_lose"));
		// A preAuthFlag of "1" swaps in the pre-auth failure text; the flag must be non-null.
		if (AppState.preAuthFlag.equals("1"))	//预授权订单
		{
			resultText.setText(getResources().getString(
					Utils.getResourceId(Utils.packageName, "string", "upomp_bypay_ispreauth_lose")));
		}
				
		orderInfoText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,"id", "tv_orderinfo_content_info_pay_result_lose"));
		orderInfoText.setText(AppState.failOrderInfo);
		
		escButton = (Button) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "btn_esc_result_lose"));
		escButton.setOnClickListener(this);
		
		newPayButton = (Button) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "btn_new_pay_result_lose"));
		newPayButton.setOnClickListener(this);
	}
	

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onClick(View v) {
		if (Utils.isFastClick()) {
			return;
		}

		if (v == escButton) {
			Utils.exitPay();
		}
		else if (v == newPayButton)
		{
			// Opens PayMainActivity and finishes AppState.activity, which onCreate set to this
			// instance.
			Intent intent = new Intent();
			intent.setClass(AppState.currentContext,PayMainActivity.class);
			AppState.activity.startActivity(intent);
			AppState.activity.finish();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.payResultCode = 0;
		setContentView(Utils.getResourceId(Utils.packageName, "layout",
				"upomp_bypay_pay_result_lose"));
		AppState.currentContext = this;
		AppState.activity = this;
		// Set before initViews so that a new attempt can request an SMS code again.
		AppState.canSendSms = true;
		initViews();
	}
	protected void onResume(){
		super.onResume();              
	}
	
	/**
	 * The first Back press, not auto-repeats, ends the payment, and returning false keeps the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Utils.exitPay();
		}
		return false;
	}
}
