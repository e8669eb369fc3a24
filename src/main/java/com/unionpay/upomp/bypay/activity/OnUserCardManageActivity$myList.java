package com.unionpay.upomp.bypay.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's views and whether that row is selected. A new holder starts unselected, and
 * populateCardViews fills in the views.
 */
public class OnUserCardManageActivity$myList
{

	public OnUserCardManageActivity$myList(OnUserCardManageActivity onusercardmanageactivity)
	{
		outerActivity = onusercardmanageactivity;
	
		selected = false;
	}

	final OnUserCardManageActivity outerActivity;
	ImageView icon;
	RelativeLayout deleteLayout;
	RelativeLayout defaultCardLayout;
	RelativeLayout infoLayout;
	RelativeLayout defaultContentLayout;
	RelativeLayout deleteContentLayout;
	TextView titleText;
	boolean selected;
	
	
}
