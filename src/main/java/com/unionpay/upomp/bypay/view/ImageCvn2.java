/*
 * Full-screen overlay that shows a CVN2 illustration: a dialog layout over a background layout,
 * shown or hidden together by show and hide, and a tap on either one hides both. The one-argument
 * constructor hides the overlay right away. The AttributeSet constructor does not, so an instance
 * built from XML keeps whatever visibility its layout file gives until hide is called.
 */
package com.unionpay.upomp.bypay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unionpay.upomp.bypay.util.Utils;

public class ImageCvn2 extends LinearLayout implements View.OnClickListener,
		View.OnTouchListener {

	// CVN2 示意图对话框及其背景
	private RelativeLayout dialogLayout;				
	private RelativeLayout backgroundLayout;			

	private Context context;							// 显示在当前界面的上下文
	

	public ImageCvn2(Context context) {
		super(context);
		this.context = context;
		initView();
		hide();
	}

	public ImageCvn2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater layoutInflater = LayoutInflater.from(this.context); 	
		View view = layoutInflater.inflate(Utils.getResourceId(Utils.appContext,
				"layout", "upomp_bypay_image_cvn2"), null); 				

		if (dialogLayout == null) {
			dialogLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_dialog"));
		}

		if (backgroundLayout == null) {
			backgroundLayout = (RelativeLayout) view.findViewById(Utils
					.getResourceId(Utils.appContext, "id", "rl_bg"));
			
		}
		
		bindListeners();
		
		// FILL_PARENT in both directions lets the background cover the whole parent, so the
		// dismissing tap can land anywhere.
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		addView(view);
	}
	
	private void bindListeners() {
		backgroundLayout.setOnClickListener(this);
		backgroundLayout.setOnTouchListener(this);
		dialogLayout.setOnClickListener(this);
		dialogLayout.setOnTouchListener(this);
	}


	public final void show() {
		dialogLayout.setVisibility(View.VISIBLE);
		backgroundLayout.setVisibility(View.VISIBLE);	
	}
	
	public final void hide(){
		dialogLayout.setVisibility(View.GONE);
		backgroundLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		if(Utils.isFastClick()){
			return;
		}
		// Either layout dismisses the overlay; no tap target keeps it open.
		if (v == backgroundLayout) {
			hide();
		}
		
		if (v == dialogLayout) {
			hide();
		}
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_DOWN:
			break;
		}
		
		// Returning false lets each layout's own touch handling run, which is what delivers the
		// click to onClick.
		return false;
	}

}
