/*
 * Entry screen of the payment plug-in. It points the shared AppState at itself, checks the order
 * extras and runs the init request, whose reply supplies the session, the merchant's name and the
 * question list. Each button runs a UpompTask: payload builds the request form, and succeeded
 * stores the reply in AppState and moves on with next. Every click is ignored until a session
 * exists, and a later start that finds a session skips the init and redraws the order from
 * AppState.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.BindCardListResponse;
import com.unionpay.upomp.bypay.other.UpompTask;
import com.unionpay.upomp.bypay.util.Utils;

import java.util.Arrays;

/**
 * The plug-in's entry. Started with an order (extras merchantId, merchantOrderId,
 * merchantOrderTime, orderAmount), it sends the init request and shows the order. A registered
 * user logs in (PayOnUserTelActivity); anyone may pay by card number (PayUserDebitActivity or
 * PayUserCreditActivity by the card's type). "Return" and "new payment" come back here, where the
 * order stays.
 */
public class PayMainActivity extends Activity implements View.OnClickListener {
	private TextView merchantNameText;
	private TextView orderNumText;
	private TextView moneyText;
	private TextView dateText;
	private EditText userNameInput;
	private EditText passwordInput;
	private EditText panInput;
	private Button loginButton;
	private Button payButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.init(this);
		setContentView(Utils.getResourceId(Utils.appContext, "layout", "upomp_bypay_pay_main"));
		// Later dialogs and tasks work against AppState.currentContext and AppState.activity, so
		// each screen sets both when it is created. isCancelled is cleared for the new run.
		AppState.currentContext = this;
		AppState.activity = this;
		AppState.isCancelled = false;
		initViews();
		// With a session already held, the intent's extras are never read, so a different order in
		// a new intent is ignored while the session lasts.
		if (AppState.sessionId != null && AppState.sessionId.length() > 0) {
			showOrder();
			return;
		}
		Intent intent = getIntent();
		// value() turns a missing extra into "", so the checks below test an empty string instead
		// of meeting null.
		AppState.merchantId = value(intent, "merchantId");
		AppState.merchantOrderId = value(intent, "merchantOrderId");
		AppState.orderTime = value(intent, "merchantOrderTime");
		AppState.orderAmount = value(intent, "orderAmount");
		// The time must be exactly 14 digits and the amount digits only: "100" passes, while
		// "1.00" or "" fails and ends the plug-in with the init-failure message.
		if (AppState.merchantId.length() == 0 || AppState.merchantOrderId.length() == 0
				|| !AppState.orderTime.matches("\\d{14}") || !AppState.orderAmount.matches("\\d+")) {
			Utils.fail("upomp_bypay_splashactivity_initfail");
			return;
		}
		new UpompTask(AppState.initRequestName) {
			@Override
			protected String payload() {
				return Utils.form("merchantId", AppState.merchantId, "merchantOrderId", AppState.merchantOrderId,
						"merchantOrderTime", AppState.orderTime, "orderAmount", AppState.orderAmount,
						"channelCode", AppState.channelCode, "terminalModel", Build.MODEL, "osVersion", Build.VERSION.RELEASE,
						"terminalVersion", AppState.terminalVersion);
			}

			@Override
			protected void succeeded(BindCardListResponse reply) {
				AppState.sessionId = reply.get("sessionId");
				AppState.sessionKey = reply.get("sessionKey");
				AppState.merchantName = reply.get("merchantName");
				AppState.orderDescription = reply.get("orderDescription");
				// Splits the reply's questions on '|': "a|b|c" gives [a, b, c]. RegisterActivity
				// later reads index 1.
				AppState.questionList = Arrays.asList(reply.get("questions").split("\\|"));
				showOrder();
			}
		}.execute();
	}

	private static String value(Intent intent, String name) {
		String value = intent.getStringExtra(name);
		return value == null ? "" : value;
	}

	private View find(String name) {
		return findViewById(Utils.getResourceId(Utils.appContext, "id", name));
	}

	private void initViews() {
		((RelativeLayout) find("main_dialog_pay_main")).addView(Utils.createDialogView(this));
		merchantNameText = (TextView) find("tv_merchantname_pay_main");
		orderNumText = (TextView) find("tv_ordernum_pay_main");
		moneyText = (TextView) find("tv_money_pay_main");
		dateText = (TextView) find("tv_date_pay_main");
		userNameInput = (EditText) find("et_user_name_pay_main");
		passwordInput = (EditText) find("et_user_password_pay_main");
		panInput = (EditText) find("et_user_pan_pay_main");
		loginButton = (Button) find("btn_login_pay_main");
		loginButton.setOnClickListener(this);
		payButton = (Button) find("btn_pay_pay_main");
		payButton.setOnClickListener(this);
	}

	private void showOrder() {
		merchantNameText.setText(AppState.merchantName);
		orderNumText.setText(AppState.merchantOrderId);
		moneyText.setText(Utils.formatMoney(AppState.orderAmount));
		dateText.setText(Utils.formatDate(AppState.orderTime));
	}

	@Override
	public void onClick(View v) {
		// isFastClick drops rapid repeat taps. Both buttons also need the session from the init
		// reply.
		if (Utils.isFastClick() || AppState.sessionId == null || AppState.sessionId.length() == 0) {
			return;
		}
		if (v == loginButton) {
			final String name = userNameInput.getText().toString();
			final String password = passwordInput.getText().toString();
			// When either check fails, no request is sent.
			if (Utils.checkUserName(name) && Utils.checkPassword(password)) {
				new UpompTask("UserLogin.Req") {
					@Override
					protected String payload() {
						String key;
						// If encryptText throws, the password is sent through encodeText instead.
						try {
							key = Utils.encryptText(password);
						} catch (Exception e) {
							key = Utils.encodeText(password);
						}
						return Utils.form("userName", name, "password", key);
					}

					@Override
					protected void succeeded(BindCardListResponse reply) {
						// loggedIn marks the account path. The card-number path below sets it to
						// false.
						AppState.userName = name;
						AppState.loggedIn = true;
						AppState.welcomeMessage = reply.get("welcome");
						AppState.mobileNumber = reply.get("mobileNumber");
						next(PayOnUserTelActivity.class);
					}
				}.execute();
			}
		} else if (v == payButton) {
			// Spaces are removed before checking, so "6222 0000 1111" is sent as "622200001111".
			final String pan = panInput.getText().toString().replace(" ", "");
			if (Utils.checkPan(pan)) {
				new UpompTask("CardInfo.Req") {
					@Override
					protected String payload() {
						return Utils.form("pan", pan);
					}

					@Override
					protected void succeeded(BindCardListResponse reply) {
						AppState.loggedIn = false;
						// When takeCard returns true the credit-card form opens, otherwise the
						// debit-card form.
						next(takeCard(reply, pan) ? PayUserCreditActivity.class : PayUserDebitActivity.class);
					}
				}.execute();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key event of a back press leaves the payment. Repeats from holding the
		// key do nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Utils.exitPay();
		}
		return false;
	}
}
