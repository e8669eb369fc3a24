/*
 * Shows the signed-in user's account summary and links to the phone-change, password-change and
 * card-management screens. onCreate points AppState at this screen, then initViews fills the text
 * fields from AppState and wires the four buttons. Each button starts its screen and finishes this
 * one through AppState.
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

public class OnUserUserManageActivity extends Activity implements View.OnClickListener {

	private Button changeTelButton;
	private Button changePswButton;
	private Button cardManageButton;
	private Button returnButton;
	private TextView nameText;
	private TextView telText;
	private TextView welcomeText;
	private TextView cardCountText;

	
	/**
	 * The fields are filled only at creation; onResume does not refresh them.
	 */
	private void initViews()
	{
		//  Initialize the interface
		nameText = (TextView) findViewById(Utils.getResourceId(Utils.resPackage,"id", 
			"tv_name_content_onuser_usermanage"));
		nameText.setText(AppState.userName);
		
		telText = (TextView) findViewById(Utils.getResourceId(Utils.resPackage,"id", 
		"tv_tel_content_onuser_usermanage"));
		// The phone number is shown through Utils.maskString with 3 and 3.
		telText.setText(Utils.maskString(AppState.mobileNumber, 3, 3));
		
		welcomeText = (TextView) findViewById(Utils.getResourceId(Utils.resPackage,"id", 
			"tv_welcome_content_onuser_usermanage"));
		welcomeText.setText(AppState.welcomeMessage);
		
		cardCountText = (TextView) findViewById(Utils.getResourceId(Utils.resPackage,"id", 
			"tv_card_content_onuser_usermanage"));
		// The count comes from AppState.bindCardCount, which the card list task sets to the number
		// of cards returned; for example, 3 followed by the suffix string.
		cardCountText.setText(AppState.bindCardCount + 
			getResources().getString(Utils.getResourceId(Utils.resPackage,"string", 
				"upomp_bypay_bindcardlength")));
		
		changeTelButton = (Button) findViewById(Utils.getResourceId(Utils.resPackage,"id",
			"btn_change_tel_onuser_usermanage"));
		changeTelButton.setOnClickListener(this);
		
		changePswButton = (Button) findViewById(Utils.getResourceId(Utils.resPackage,"id",
			"btn_change_psw_onuser_usermanage"));
		changePswButton.setOnClickListener(this);
		
		cardManageButton = (Button) findViewById(Utils.getResourceId(Utils.resPackage,"id",
			"btn_cardmanage_onuser_usermanage"));
		cardManageButton.setOnClickListener(this);
		
		returnButton = (Button) findViewById(Utils.getResourceId(Utils.resPackage,"id",
			"btn_return_onuser_usermanage"));
		returnButton.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v)
	{
		// Taps are ignored while Utils.isFastClick(). Each button starts its screen through
		// AppState.activity and then finishes it, which is this screen after onCreate.
		if (!Utils.isFastClick())
		{
			//  Change the phone number 
			if (v == changeTelButton)
			{
				Intent intent = new Intent(AppState.currentContext, changeTelActivity.class);
				AppState.activity.startActivity(intent);
				
				AppState.activity.finish();
			}
			
			// change the password 
			else if (v == changePswButton)
			{
				Intent intent = new Intent(AppState.currentContext, changePswActivity.class);
				AppState.activity.startActivity(intent);
				
				AppState.activity.finish();
			}
			//  Bank card management 
			else if (v == cardManageButton)
			{
				Intent intent = new Intent(AppState.currentContext, OnUserCardManageActivity.class);
				AppState.activity.startActivity(intent);
				
				AppState.activity.finish();
			}
			//  Return back
			else if (v == returnButton)
			{
				Intent intent = new Intent(AppState.currentContext, PayOnUserTelActivity.class);
				AppState.activity.startActivity(intent);
				
				AppState.activity.finish();
			}
		}
	}
	
	
	/**
	 * setContentView must come before initViews so that its findViewById calls find the controls,
	 * and AppState is set first so that onClick starts and finishes through this screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(Utils.getResourceId(Utils.resPackage, "layout", "upomp_bypay_onuser_usermanage"));

		AppState.currentContext = this;
		AppState.activity = this;
		
		initViews();
	}
	
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	
	 @Override
	 public boolean onKeyDown (int keyCode, KeyEvent keyEvent)
	 {
		 // Only the first Back event calls Utils.exitPay; returning false leaves the event
		 // unhandled.
		 if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0)
		 {
			Utils.exitPay();
		 }
		 return false;
	 }
}
