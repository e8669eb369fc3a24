/*
 * Shows a completed payment. onCreate resets AppState.payResultCode, registers this activity in
 * AppState and fills the order fields from AppState through initViews. Unless
 * AppState.resultConfirmed is already true, it then starts a QueryResultTask. initViews also
 * chooses the exit button label and may set AppState.returnToMerchant. onClick reads that flag to
 * choose between ending the payment with Utils.exitPay and moving on to RegisterActivity, and
 * closeOnExit, set through the static setter, selects the exit path in the second case.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.QueryResultTask;
import com.unionpay.upomp.bypay.util.Utils;

/*
 * desc:支付结果页面
 */

public class PayResultActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private RelativeLayout mainDialogLayout;
	private TextView resultText;
	private TextView merchantNameText;
	private TextView moneyText;
	private TextView orderNumText;
	private TextView dateText;
	private TextView orderInfoText;
	private Button exitButton;
	/**
	 * False from the constructor; read only when AppState.returnToMerchant is false.
	 */
	private boolean closeOnExit;

	public PayResultActivity(){
		closeOnExit = false;
	}

	public static Button getExitButton(PayResultActivity payResultActivity)
	{
		return payResultActivity.exitButton;
	}
	
	
	private void initViews() {
		mainDialogLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "main_dialog_pay_result"));

		mainDialogLayout.addView(Utils.createDialogView(this));
		
		resultText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_result_content_pay_result"));
		// A preAuthFlag of "1" replaces the layout's default result text with the pre-auth success
		// string. preAuthFlag must be non-null because equals is called on it.
		if (AppState.preAuthFlag.equals("1"))	//预授权订单
		{
			resultText.setText(getResources().getString(
					Utils.getResourceId(Utils.packageName, "string", "upomp_bypay_ispreauth_win")));
		}

		merchantNameText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_merchantname_content_info_pay_result"));
		merchantNameText.setText(AppState.merchantName);

		moneyText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_money_content_info_pay_result"));
		// The amount and the order time go through Utils.formatMoney and Utils.formatDate before
		// display.
		moneyText.setText(Utils.formatMoney(AppState.orderAmount));

		orderNumText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_ordernum_content_info_pay_result"));
		orderNumText.setText(AppState.orderNumber);

		dateText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_date_content_info_pay_result"));
		dateText.setText(Utils.formatDate(AppState.orderTime));
		
		orderInfoText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,"id", "tv_orderinfo_content_info_pay_result"));
		orderInfoText.setText(AppState.orderInfo);

		exitButton = (Button) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "btn_exit_pay_result"));
		exitButton.setOnClickListener(this);
		exitButton.setText(getResources().getString(
				Utils.getResourceId(Utils.packageName, "string", "upomp_bypay_next")));
		
		resultText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_result_content_pay_result"));
		// If the result is confirmed or the order is pre-auth, returnToMerchant is set true and
		// the return-merchant label is shown; otherwise the label reads next. Once the flag is
		// true, this branch keeps the return-merchant label on later visits.
		if(AppState.returnToMerchant==false)
		{
			if(AppState.resultConfirmed==true || AppState.preAuthFlag.equals("1"))	//返回商户
			{
				AppState.returnToMerchant = true;
				exitButton.setText(getResources()
						.getString(Utils.getResourceId(Utils.packageName, "string",
								"upomp_bypay_pay_result_returnmerchant")));		
			}
			else
			{
				exitButton.setText(getResources().getString(
						Utils.getResourceId(Utils.packageName, "string", "upomp_bypay_next")));
			}
		}
		else
		{
			exitButton.setText(getResources()
					.getString(Utils.getResourceId(Utils.packageName, "string",
							"upomp_bypay_pay_result_returnmerchant")));			
		}
		
	}
	
	/**
	 * Static setter for closeOnExit, which onClick reads.
	 */
	public static void setCloseOnExit(PayResultActivity payResultActivity, boolean closeOnExit) {
		payResultActivity.closeOnExit = closeOnExit;
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onClick(View v) {
		if (Utils.isFastClick()) {
			return;
		}
		if (v == exitButton) {
			// When returnToMerchant is true, the button always ends the payment. When it is false,
			// closeOnExit decides between exiting and opening RegisterActivity.
			if (AppState.returnToMerchant==false) {
				if (closeOnExit) {
					Utils.exitPay();
				} else {	
					Intent intent = new Intent(AppState.currentContext,RegisterActivity.class);
					AppState.activity.startActivity(intent);
					AppState.activity.finish();
				}
			} else {
				Utils.exitPay();
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The result code is reset before the layout is loaded.
		AppState.payResultCode = 0;
		setContentView(Utils.getResourceId(Utils.packageName, "layout",
				"upomp_bypay_pay_result"));
		AppState.currentContext = this;
		AppState.activity = this;
		initViews();
		// Started after initViews so the views already exist, and skipped when the result is
		// already confirmed.
		if (!AppState.resultConfirmed) {
			QueryResultTask task = new QueryResultTask(this);
			task.execute();
		}
	}

	/**
	 * The first Back press, not auto-repeats, ends the payment. Returning false leaves the default
	 * handling in place.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Utils.exitPay();
		}
		return false;
	}
}
