/*
 * Handles the screen for replacing the account's phone number. The code button asks for an SMS
 * code for the typed number and starts the shared countdown. The submit button sends the number
 * and code as a ChangeMobile.Req. Return or back goes to OnUserUserManageActivity. The send flag
 * and the countdown live in AppState rather than in this activity, so the screen binds its own
 * button to them on creation and again after each send.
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
import com.unionpay.upomp.bypay.other.BindCardListResponse;
import com.unionpay.upomp.bypay.other.SendValidCodeTask;
import com.unionpay.upomp.bypay.other.UpompTask;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Changes the user's phone: the new number gets an SMS code (with the 60-second wait), and the
 * number and code go to the gateway. Done or returned, the account page shows again.
 */
public class changeTelActivity extends Activity implements View.OnClickListener {
	private EditText telInput;
	private EditText codeInput;
	private Button codeButton;
	private Button submitButton;
	private Button returnButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getResourceId(Utils.appContext, "layout", "upomp_bypay_onuser_change_tel"));
		// Points the shared AppState context and activity at this screen, so code that reads them
		// acts on this page.
		AppState.currentContext = this;
		AppState.activity = this;
		((RelativeLayout) find("main_dialog_change_tel")).addView(Utils.createDialogView(this));
		telInput = (EditText) find("et_newtel_change_tel");
		codeInput = (EditText) find("et_mac_change_tel");
		codeButton = (Button) find("btn_mac_change_tel");
		codeButton.setOnClickListener(this);
		// Binds at creation so that a countdown already running in AppState shows on this new
		// button.
		AppState.smsCountdown.bindButton(codeButton);
		submitButton = (Button) find("btn_submit_change_tel");
		submitButton.setOnClickListener(this);
		returnButton = (Button) find("btn_return_change_tel");
		returnButton.setOnClickListener(this);
	}

	private View find(String name) {
		return findViewById(Utils.getResourceId(Utils.appContext, "id", name));
	}

	@Override
	public void onClick(View v) {
		// Drops taps that come too quickly after the previous one, so one press cannot start two
		// requests.
		if (Utils.isFastClick()) {
			return;
		}
		// Read once for every branch; the submit task's methods capture this final value, not the
		// live field.
		final String tel = telInput.getText().toString();
		if (v == codeButton) {
			// canSendSms stays false while the countdown runs; the toast shows how many seconds
			// remain.
			if (!AppState.canSendSms) {
				Utils.showToast(Utils.getString("upomp_bypay_please") + AppState.countdownSeconds + Utils.getString("upomp_bypay_sendMac"));
			} else if (Utils.checkMobileNumber(tel)) {
				// The flag is cleared and the button set to "60" before the request goes out, so a
				// second tap during the send already hits the wait branch.
				AppState.canSendSms = false;
				codeButton.setText("60");
				Utils.startSmsCountdown();
				AppState.smsCountdown.bindButton(codeButton);
				new SendValidCodeTask(tel).execute();
			}
		} else if (v == submitButton) {
			final String code = codeInput.getText().toString();
			// If either check fails, no request is sent.
			if (Utils.checkMobileNumber(tel) && Utils.checkSmsCode(code)) {
				new UpompTask("ChangeMobile.Req") {
					@Override
					protected String payload() {
						return Utils.form("newMobileNumber", tel, "smsCode", code);
					}

					@Override
					protected void succeeded(BindCardListResponse reply) {
						// The stored number changes only after the gateway accepts it.
						AppState.mobileNumber = tel;
						Utils.showToast(Utils.getString("upomp_bypay_editinfoactivity_changetelsucceed"));
						next(OnUserUserManageActivity.class);
					}
				}.execute();
			}
		} else if (v == returnButton) {
			UpompTask.next(OnUserUserManageActivity.class);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			UpompTask.next(OnUserUserManageActivity.class);
		}
		// Returns false for every key, so the event is not consumed and default handling still
		// runs after navigation.
		return false;
	}
}
