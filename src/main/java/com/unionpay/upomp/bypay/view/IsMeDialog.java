/*
 * Slide-down message dialog whose look is picked by a state number passed to setContent. Neither
 * constructor inflates anything, so setContent must run before show or hide, which use layouts
 * found only in initView. Until then slideIn and slideOut do nothing, because they check
 * dialogLayout for null. setContent builds the widgets, sets text and visibility for the state and
 * leaves the dialog hidden. slideIn then animates it into view, and slideOut animates it away and
 * gives the animation a DialogAnimationEndListener; a tap on the return button triggers slideOut.
 */
package com.unionpay.upomp.bypay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.DialogAnimationEndListener;
import com.unionpay.upomp.bypay.util.Utils;

public class IsMeDialog extends LinearLayout implements View.OnClickListener,
		View.OnTouchListener {
	
	private Context context;
	/**
	 * Picks the layout in initView: 0 shows the icon and return button, 1 adds the see button, and
	 * 2 shows only the progress bar with the text. Any other value leaves visibility as it was.
	 */
	private int state = 0;
	
	/**
	 * Shown in contentText for every known state.
	 */
	private String content;
	
	private Button seeButton;
	private Button returnButton;
	
	private ImageView icon;
	
	private ProgressBar progressBar;
	private TextView contentText;
	
	private RelativeLayout dialogLayout;
	private RelativeLayout backgroundLayout;
	
	private Animation animation;


	public IsMeDialog(Context context) {
		super(context);
		this.context = context;
	}

	public IsMeDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Runs on every setContent. The widget fields are looked up only on the first call, so later
	 * calls restyle those same first widgets in the first view.
	 */
	private void initView() {
		LayoutInflater layoutInflater = LayoutInflater.from(this.context);
		View view = layoutInflater.inflate(Utils.getResourceId(Utils.appContext,
				"layout", "upomp_bypay_activity_dialog"), null);
		
		if (dialogLayout == null) {
			dialogLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_dialog"));
		}

		if (backgroundLayout == null) {
			backgroundLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_bg"));
			
		}
		
		if (icon == null) {
			icon = (ImageView) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "iv_activity_dialog"));
			
		}
		
		if (progressBar == null) {
			progressBar = (ProgressBar) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "pb_activity_dialog"));
			
		}
		
		if (contentText == null) {
			contentText = (TextView) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "tv_content_activity_dialog"));
		
		}
		
		if (seeButton == null) {
			seeButton = (Button) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "btn_see_activity_dialog"));
			
		}
		
		if (returnButton == null) {
			returnButton = (Button) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "btn_return_activity_dialog"));
			
		}
		
		// Example: setContent(2, "Loading") hides the icon and both buttons, shows the progress
		// bar, and sets the text to "Loading".
		switch (state) {
		case 0:
			icon.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			contentText.setText(content);
			seeButton.setVisibility(View.GONE);
			returnButton.setVisibility(View.VISIBLE);
			break;
		case 1:
			icon.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			contentText.setText(content);
			seeButton.setVisibility(View.VISIBLE);
			returnButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			icon.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			contentText.setText(content);
			seeButton.setVisibility(View.GONE);
			returnButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		
		// Registering again on each setContent only replaces the previous listener. The null
		// checks cover a layout that lacks one of these views.
		bindListeners();

		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		// Only the first view holds the widgets looked up above.
		if (getChildCount() == 0)
			addView(view);
	}
	
	private void bindListeners() {
		if (seeButton != null) {
			seeButton.setOnClickListener(this);
		}
		if (returnButton != null) {
			returnButton.setOnClickListener(this);
		}
		if (backgroundLayout != null) {
			backgroundLayout.setOnClickListener(this);
			backgroundLayout.setOnTouchListener(this);
		}
	}
	
	public final void show() {
		dialogLayout.setVisibility(View.VISIBLE);
		backgroundLayout.setVisibility(View.VISIBLE);	
	}
	
	public void setContent(int state, String content) {
		this.state = state;
		this.content = content;
		initView();
		// Leaves the dialog hidden; slideIn is what makes it appear.
		hide();
	}
	
	public final void hide(){
		dialogLayout.setVisibility(View.GONE);
		backgroundLayout.setVisibility(View.GONE);
	}

	/**
	 * The dialog starts 180 pixels above its resting place and moves down over 400 ms. show runs
	 * right after startAnimation, so the dialog is visible while it moves.
	 */
	public void slideIn() {
		animation = new TranslateAnimation(0, 0, -180, 0);
		animation.setRepeatCount(0);
		animation.setDuration(400);
		if (dialogLayout != null) {
			if (animation != null) {	
				dialogLayout.startAnimation(animation); // 执行动画
				show();
			}
		}
	}

	/**
	 * Moves the dialog 180 pixels up over 400 ms. It does not call hide itself, so any hiding at
	 * the end is up to the DialogAnimationEndListener set on the animation.
	 */
	public void slideOut() {
		animation = new TranslateAnimation(0, 0, 0, -180);
		animation.setRepeatCount(0);// 执行次数
		animation.setDuration(400);// 执行时间
		if (dialogLayout != null) {
			if (animation != null) {
				dialogLayout.startAnimation(animation); // 执行动画
				
				Animation.AnimationListener listener = new DialogAnimationEndListener(this);
				animation.setAnimationListener(listener);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(Utils.isFastClick()){
			return;
		}
		// The return button only slides the dialog out; nothing here resets state or content.
		if (v == returnButton) {
			slideOut();
		}
		if (v == seeButton) {
		}
	}

	/**
	 * Only backgroundLayout has this listener; returning false lets its click still reach onClick.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (v == returnButton) {
				slideOut();
			}
			if (v == seeButton) {
			}
			break;
		case MotionEvent.ACTION_DOWN:
			break;
		}
		return false;
	}

}
