/*
 * Shows the about screen from a layout looked up by name through Utils.getResourceId, and closes
 * it from its return button or the back key.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.unionpay.upomp.bypay.util.Utils;

public class AboutActivity extends Activity implements View.OnClickListener {
	private Button btnReturn;

	private void initViews() {
		this.btnReturn = ((Button) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "btn_return_about")));
		this.btnReturn.setOnClickListener(this);
	}

	public void onClick(View v) {
		// Clicks that Utils.isFastClick reports as too quick are dropped; otherwise only the
		// return button acts, and it finishes the activity.
		boolean blocked = Utils.isFastClick();
		if (!blocked) {
			if (v == this.btnReturn)
				finish();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils
				.getResourceId(Utils.resourceContext, "layout", "upomp_bypay_about"));
		initViews();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0))
			finish();
		// Returns false for every key, so the key is reported as not handled even after a back
		// press has finished the activity.
		return false;

	}

	protected void onResume() {
		super.onResume();
	}
}
