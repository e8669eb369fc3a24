/*
 * First step of registration. It checks the user name and password format, then that both
 * passwords match. Only then are the password and email stored in AppState and the Register2 view,
 * added inside this layout, slid in with the name and a security question. Back closes Register2
 * when it is shown and otherwise leaves the payment.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.util.Utils;
import com.unionpay.upomp.bypay.view.Register2;

/**
 * Registration after paying, step 1: user name and password twice. When they pass, step 2
 * (Register2) slides in with the welcome text, the security question and its answer.
 */
public class RegisterActivity extends Activity implements View.OnClickListener {
	private EditText userNameInput;
	private EditText passwordInput;
	private EditText password2Input;
	private EditText emailInput;
	private Button nextButton;
	private Register2 register2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getResourceId(Utils.appContext, "layout", "upomp_bypay_register"));
		AppState.currentContext = this;
		AppState.activity = this;
		((RelativeLayout) find("main_dialog_register")).addView(Utils.createDialogView(this));
		userNameInput = (EditText) find("et_username_register");
		passwordInput = (EditText) find("et_password_register");
		password2Input = (EditText) find("et_password2_register");
		emailInput = (EditText) find("et_email_register");
		nextButton = (Button) find("btn_next_register");
		nextButton.setOnClickListener(this);
		register2 = new Register2(this);
		((RelativeLayout) find("rl_register2")).addView(register2);
	}

	private View find(String name) {
		return findViewById(Utils.getResourceId(Utils.appContext, "id", name));
	}

	@Override
	public void onClick(View v) {
		if (Utils.isFastClick()) {
			return;
		}
		String name = userNameInput.getText().toString();
		String password = passwordInput.getText().toString();
		// The email is not checked.
		if (!Utils.checkUserName(name) || !Utils.checkPassword(password)) {
			return;
		}
		if (!password.equals(password2Input.getText().toString())) {
			Utils.fail("upomp_bypay_utils_twopswfail");
			return;
		}
		// Nothing is sent from this screen. The password and email wait in AppState, while the
		// name is passed straight to Register2.
		AppState.password = password;
		AppState.email = emailInput.getText().toString();
		// Uses the second entry of the question list that PayMainActivity split from the init
		// reply, so that list needs at least two entries.
		register2.setUserInfo(name, AppState.questionList.get(1).toString());
		register2.slideIn();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Back steps from step 2 to step 1 instead of leaving the payment.
			if (register2.isDialogShown()) {
				register2.slideOut();
			} else {
				Utils.exitPay();
			}
		}
		return false;
	}
}
