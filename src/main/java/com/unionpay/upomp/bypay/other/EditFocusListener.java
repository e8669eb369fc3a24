package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;

/** The SMS code row of the phone page is highlighted while its input has the focus. */
public class EditFocusListener implements View.OnFocusChangeListener {
	private final PayOnUserTelActivity owner;

	public EditFocusListener(PayOnUserTelActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		PayOnUserTelActivity.setValidCodeBackground(owner, hasFocus ? 0 : 1);
	}
}
