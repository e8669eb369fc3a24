/*
 * Screen for changing the login password. The old password and the new one typed twice are checked
 * locally, then sent in one ChangePassword.Req task. The return button, the back key and a
 * successful change all go to OnUserUserManageActivity through UpompTask.next.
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
import com.unionpay.upomp.bypay.other.UpompTask;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Changes the login password: the old one and the new one twice go to the gateway. Done or
 * returned, the account page shows again.
 */
public class changePswActivity extends Activity implements View.OnClickListener {
	private EditText oldInput;
	private EditText newInput;
	private EditText new2Input;
	private Button submitButton;
	private Button returnButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getResourceId(Utils.appContext, "layout", "upomp_bypay_onuser_change_psw"));
		AppState.currentContext = this;
		AppState.activity = this;
		((RelativeLayout) find("main_dialog_change_psw")).addView(Utils.createDialogView(this));
		oldInput = (EditText) find("et_oldpsw_change_psw");
		newInput = (EditText) find("et_newpsw_change_psw");
		new2Input = (EditText) find("et_newpsw2_change_psw");
		submitButton = (Button) find("btn_submit_change_psw");
		submitButton.setOnClickListener(this);
		returnButton = (Button) find("btn_return_change_psw");
		returnButton.setOnClickListener(this);
	}

	private View find(String name) {
		return findViewById(Utils.getResourceId(Utils.appContext, "id", name));
	}

	@Override
	public void onClick(View v) {
		if (Utils.isFastClick()) {
			return;
		}
		// The return button skips every check and sends nothing.
		if (v == returnButton) {
			UpompTask.next(OnUserUserManageActivity.class);
			return;
		}
		final String oldPassword = oldInput.getText().toString();
		final String newPassword = newInput.getText().toString();
		// Both passwords must pass checkPassword. The repeated new password is not format-checked
		// itself, only compared with the new one.
		if (!Utils.checkPassword(oldPassword) || !Utils.checkPassword(newPassword)) {
			return;
		}
		// A mismatch shows its own message and nothing is sent.
		if (!newPassword.equals(new2Input.getText().toString())) {
			Utils.fail("upomp_bypay_utils_twonewpswfail");
			return;
		}
		new UpompTask("ChangePassword.Req") {
			@Override
			protected String payload() {
				return Utils.form("oldPassword", oldPassword, "newPassword", newPassword);
			}

			@Override
			protected void succeeded(BindCardListResponse reply) {
				// The toast shows before moving on, so it is still visible on the account page.
				Utils.showToast(Utils.getString("upomp_bypay_changepswsucceed"));
				next(OnUserUserManageActivity.class);
			}
		}.execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Back returns to the account page instead of leaving the payment, unlike the entry
			// and registration screens.
			UpompTask.next(OnUserUserManageActivity.class);
		}
		return false;
	}
}
