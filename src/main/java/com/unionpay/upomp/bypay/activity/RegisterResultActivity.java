/*
 * Shows the result of a registration: the user name and welcome message are read from the shared
 * AppState and put into this screen's views. onCreate first records this screen in AppState as the
 * current context and activity, then looks up the views, and onClick later relies on those fields.
 * The exit button moves on to AuthBindCardActivity, and the first Back press calls Utils.exitPay.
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

public class RegisterResultActivity extends Activity implements View.OnClickListener
{

	private TextView nameText;
	
	private TextView welcomeText;
	
	private Button exitButton;

	private void initViews()
	{
		// View ids are looked up by name at runtime, so the inflated layout must define each of
		// these names or findViewById returns null and the next call fails.
		nameText = (TextView) findViewById(Utils.getResourceId(Utils.appContext,
				"id", "tv_name_content_register_result"));
		nameText.setText(AppState.userName);
		welcomeText = (TextView) findViewById(Utils.getResourceId(Utils.appContext,
				"id", "tv_welcome_content_register_result"));
		welcomeText.setText(AppState.welcomeMessage);	
		exitButton = (Button) findViewById(Utils.getResourceId(Utils.appContext,
				"id", "btn_exit_register_result"));
		exitButton.setOnClickListener(this);	
	}

	public void onClick(View v)
	{
		// Rapid repeated taps are ignored so the next screen is not started twice.
		if (Utils.isFastClick())
		{
			return;
		}

		else if (v == this.exitButton)
		{
			Intent intent = new Intent();
			intent.setClass(AppState.currentContext,
					AuthBindCardActivity.class);
			// The start and finish go through AppState.activity, which onCreate set to this
			// screen.
			AppState.activity.startActivity(intent);
			AppState.activity.finish();
		}
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppState.pageState = 1;

		setContentView(Utils.getResourceId(Utils.appContext, "layout",
				"upomp_bypay_register_result"));
		setProgressBarVisibility(true);
		// These assignments must come before initViews, because the exit click reads both fields
		// to start the next screen and close this one.
		AppState.currentContext = this;
		AppState.activity = this;
		
		this.initViews();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back only. A repeat count of 0 acts on the first press only, not on
		// auto-repeat.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			Utils.exitPay();
		}
		return false;
	}

	public void onResume()
	{
		super.onResume();
	}
}
