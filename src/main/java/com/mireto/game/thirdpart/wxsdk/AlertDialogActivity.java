/*
 * Shows a chooser anchored to the bottom of the screen, with WeChat, timeline and cancel buttons
 * and a title taken from the windowTitle extra. Each button listener and the back key report a
 * result code to the static selectListener, so a caller must set the listener before starting the
 * activity. The static visible flag tracks whether the chooser is between onResume and onPause.
 */
package com.mireto.game.thirdpart.wxsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mireto.game.res.IdRes;
import com.mireto.game.res.LayoutRes;
import com.mireto.game.res.StringRes;
import com.mireto.game.thirdpart.common.IntCallback;

public class AlertDialogActivity extends Activity {
	private static Intent cachedIntent;

	@SuppressWarnings("deprecation")
	public static Intent obtainIntent(Context context) {
		// The Intent is built once, on first use, and every later caller gets that same object
		// back, so extras and flags added by one caller stay on it.
		if (cachedIntent == null)
			cachedIntent = new Intent(context, AlertDialogActivity.class);
		return cachedIntent;
	}

	/** 此窗口是否可见 */
	public static boolean visible;

	/**
	 * 选择微信、朋友圈或取消时候调用的接口
	 */
	static IntCallback selectListener;

	public static void setSelectListener(IntCallback listener) {
		selectListener = listener;
	}

	/**
	 * 返回键按取消处理
	 */
	@Override
	public void onBackPressed() {
		// Back is treated like the cancel button: the listener gets RESULT_CANCEL before the
		// default back handling finishes the activity.
		if (selectListener != null)
			selectListener.onResult(CancelClickListener.RESULT_CANCEL);
		super.onBackPressed();
	}

	/** 窗口显示时执行 */
	protected void onResume() {
		visible = true;
		super.onResume();
	}

	/** 窗口隐藏时执行 */
	protected void onPause() {
		visible = false;
		super.onPause();
	}

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (selectListener == null)
			Toast.makeText(this, "OnAlertSelectId为空", Toast.LENGTH_SHORT).show();
		final Intent intent = getIntent();
		String windowTitle;
		// With no launch intent the default title is used; with an intent that lacks the extra,
		// getStringExtra gives null and the title is null.
		if (intent != null)
			windowTitle = intent.getStringExtra("windowTitle");
		else
			windowTitle = "分享到微信";

		setContentView(LayoutRes.mmuikit_iconalert_dialog_menu_layout);
		LinearLayout windowLayout = (LinearLayout) findViewById(IdRes.mmuikit_iconalert_dialog_menu_linearlayout);
		windowLayout.setMinimumWidth(10000);
		android.widget.TextView titleText = (android.widget.TextView) windowLayout
				.findViewById(IdRes.tv_qike_mobile_mmuikit_iconalert_title);
		android.widget.TextView cancelText = (android.widget.TextView) windowLayout
				.findViewById(IdRes.tv_qike_mobile_mmuikit_iconalert_cancel);

		titleText.setText(windowTitle);
		cancelText.setText(getString(StringRes.app_cancel));
		cancelText.setOnClickListener(new CancelClickListener(this));

		ImageButton iconAlertToWX = (ImageButton) windowLayout
				.findViewById(IdRes.ibtn_qike_mobile_mmuikit_iconalert_item_toWX);
		ImageButton iconAlertToTimeline = (ImageButton) windowLayout
				.findViewById(IdRes.ibtn_qike_mobile_mmuikit_iconalert_item_toTL);

		iconAlertToWX.setOnClickListener(new ToWeChatClickListener(this));
		iconAlertToTimeline.setOnClickListener(new ToTimelineClickListener(
				this));

		// Pins the window to the bottom edge with these offsets, applied through
		// onWindowAttributesChanged.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.x = 0;
		lp.y = -1000;
		lp.gravity = Gravity.BOTTOM;
		onWindowAttributesChanged(lp);
	}

}
