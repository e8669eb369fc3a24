/*
 * Builds the screen that lists supported cards. onCreate inflates the layout, and initViews wires
 * the return button, adds the dialog view from Utils.createDialogView and stamps today's date. It
 * then starts a SupportLoadTask that is given this activity. The static getters and setters that
 * take the activity as a parameter expose its private fields, so other code holding the instance,
 * such as that task, can read the date and fill in the layout, views, layout params, card info and
 * card number. Both the return button and the first Back press only finish this screen.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unionpay.upomp.bypay.other.SupportLoadTask;
import com.unionpay.upomp.bypay.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SupportActivity extends Activity implements View.OnClickListener
{

	private RelativeLayout cardLayout;
	
	/**
	 * Stays null until setLayoutParams is called; the same holds for views.
	 */
	private RelativeLayout.LayoutParams[] layoutParams = null;

	private RelativeLayout dialogLayout;
	
	private LinearLayout layout;

	private Button returnButton;
	
	private View[] views = null;
	
	/**
	 * These start as empty strings, so a read before any setter runs returns "" rather than null.
	 */
	private String cardInfo = "";
	
	private String date = "";
	
	private String cardNumber="";
	
	/**
	 * The pattern gives an eight-digit year, month and day string with no separators.
	 */
	public SimpleDateFormat dateFormat;
	
	/**
	 * This is a static accessor taking the instance, so code outside the class can reach the
	 * private field.
	 */
	public static LinearLayout getLayout(SupportActivity activity)
	{
		return activity.layout;
	}
	public static String getDate(SupportActivity activity)
	{
		return activity.date;
	}
	public static RelativeLayout getCardLayout(SupportActivity activity)
	{
		return activity.cardLayout;
	}
	
	private void initViews()
	{
		this.returnButton = (Button)findViewById(Utils.getResourceId(Utils.appContext, "id", "btn_return_support_card"));
		this.returnButton.setOnClickListener(this);
		this.cardLayout = ((RelativeLayout)findViewById(Utils.getResourceId(Utils.appContext,
				"id", "ll_card_support_card"))); 
		this.dialogLayout = ((RelativeLayout)findViewById(Utils.getResourceId(Utils.appContext,
				"id", "main_dialog_support_card"))); 
		this.dialogLayout.addView(Utils.createDialogView(this));
		// The date is formatted before the task starts, so getDate already returns today's value
		// when the task reads it.
		this.dateFormat = new SimpleDateFormat("yyyyMMdd");
		this.date = this.dateFormat.format(new Date());
		// The task is started with an empty argument array, so it works only from the activity it
		// was given.
		new SupportLoadTask(this).execute(new Integer[0]);
	}
	public static void setLayout(SupportActivity activity, LinearLayout layout)
	{
		activity.layout = layout;
	}
	
	public static void setCardInfo(SupportActivity activity, String cardInfo)
	{
		activity.cardInfo = cardInfo;
	}
	public static void setViews(SupportActivity activity, View[] views)
	{
		activity.views = views;
	}
	
	public static void setLayoutParams(SupportActivity activity, RelativeLayout.LayoutParams[] layoutParams)
	{
		activity.layoutParams = layoutParams;
	}
	public static View[] getViews(SupportActivity activity){
		return activity.views;
	}
	
	
	public static RelativeLayout.LayoutParams[] getLayoutParams(SupportActivity activity){
		return activity.layoutParams;
	}
	
	public static String getCardInfo(SupportActivity activity){
		return activity.cardInfo;
	}
	
	public static void setCardNumber(SupportActivity activity, String cardNumber)
	{
		activity.cardNumber = cardNumber;
	}
	public static String getCardNumber(SupportActivity activity)
	{
		return activity.cardNumber;
	}
	
	public void onClick(View v)
	{
		// A tap that comes too soon after the previous one is dropped before the button is
		// checked.
		if (Utils.isFastClick())
		{
			return;
		}
		else if (v == this.returnButton)
		{
			finish();
		}
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Utils.getResourceId(Utils.appContext, "layout",
				"upomp_bypay_support_card"));
		initViews();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A repeat count of 0 reacts only to the first press and ignores auto-repeat, so the
		// screen is finished once.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			finish();
		}
		return false;
	}
}
