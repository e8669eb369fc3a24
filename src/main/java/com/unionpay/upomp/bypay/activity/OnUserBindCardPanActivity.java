/*
 * Collects a card number, a mobile number and, when required, a picture verification code, then
 * starts a BindCardTask to bind the card. onCreate points the shared AppState at this screen and
 * empties its card, phone, SMS and PIN fields, and initViews then wires every view. Startup also
 * begins loading the verification image while keeping its input row hidden. Clicks, focus changes
 * and card-number edits all go through this instance. The static accessors hand this screen's
 * private views and its verification flag to code outside the class, such as the watcher, focus
 * listener and task it creates.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.PanTextWatcher;
import com.unionpay.upomp.bypay.other.FocusHighlightListener;
import com.unionpay.upomp.bypay.other.BindCardTask;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * 绑卡Activity
 */
public class OnUserBindCardPanActivity extends Activity implements View.OnClickListener {

	private Button returnButton;
	private ImageButton infoButton;
	/**卡号输入控件*/
	private EditText panInput;
	/**卡号输入项布局*/
	private RelativeLayout panInputLayout;
	/**是否需要图形验证码变量*/
	private boolean webValidCodeRequired = false;
	/**图形验证码输入控件*/
	private EditText webValidCodeInput;
	/**图形验证码输入项布局*/
	private RelativeLayout webValidCodeLayout;
	/**图形验证码图片控件*/
	private ImageView webValidCodeImage;
	/**图形验证码加载控件*/
	private ProgressBar progressBar;
	/**手机号码输入控件*/
	private EditText telInput;
	/**手机号码输入项布局*/
	private RelativeLayout telLayout;
	/**绑定交易的提交按钮*/
	private Button nextButton;
	/**对话框布局*/
	private RelativeLayout dialogLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getResourceId(Utils.appContext,"layout", "upomp_bypay_bindcard_pan"));
		// Navigation here goes through AppState.currentContext and AppState.activity, so they must point
		// at this screen before any click or key handler runs.
		AppState.currentContext = this;
		AppState.activity = this;

		// The verification code is only checked on submit after setWebValidCodeRequired turns this
		// on; each new screen starts without that check.
		webValidCodeRequired = false;
		// These shared fields are emptied so that no card, phone, SMS or PIN value from an earlier
		// flow is still in AppState when this screen starts.
		AppState.telNumber = "";
		AppState.smsCode = "";
		AppState.pan = "";
		AppState.cvn2 = "";
		AppState.expiryDate="";
		AppState.pin = "";

		initViews();
	}

	/**
	 * 点击控件事件
	 */
	@Override
	public void onClick(View v) {
		// When Utils.isFastClick reports true, the click is dropped before any branch runs, so
		// rapid taps cannot start two tasks or two screens.
		if (Utils.isFastClick()) {
			return;
		}

		// Tapping the picture hides it and shows the progress bar, then reloads it through the
		// same call that initViews uses.
		if (v == webValidCodeImage) { // 图形验证码

			// 显示进度条，隐藏验证码
			webValidCodeImage.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			Utils.loadWebValidCodeImage(webValidCodeImage, progressBar);

		} else if (v == infoButton) { // 提示信息按钮

			// The support screen gets its mode from shared state set just before, not from intent
			// extras.
			AppState.supportType = "2";
			Intent intent = new Intent(AppState.currentContext, SupportActivity.class);
			AppState.activity.startActivity(intent);

		} else if (v == nextButton) { // 下一步按钮

			// Spaces are stripped from the card number before it is checked, so "6222 0211 2345"
			// is checked as "622202112345". The phone number is checked exactly as typed. If
			// either check fails, nothing is submitted.
			if (!Utils.checkPan(panInput.getText().toString().replace(" ", ""))
					|| !Utils.checkMobileNumber(telInput.getText().toString())) {

				return;

			} else {

				// This check is skipped entirely while webValidCodeRequired is false, even if the
				// verification field holds text.
				if (webValidCodeRequired && (!Utils.checkWebValidCode(webValidCodeInput.getText().toString()))) {
					return;
				}

				// The task receives this screen, so it can use the accessors below to read the
				// inputs.
				new BindCardTask(this).execute();
			}

		} else if (v == returnButton) {

			// Return starts the card-management screen and then finishes this one.
			Intent intent = new Intent(AppState.currentContext, OnUserCardManageActivity.class);
			AppState.activity.startActivity(intent);
			AppState.activity.finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event calls Utils.exitPay, and held-key repeats are ignored. The
		// method skips super and returns false for every key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			Utils.exitPay();
		}

		return false;
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		infoButton = (ImageButton) findViewById(Utils.getResourceId(Utils.appContext,"id", "ib_info_bindcard_pan"));
		infoButton.setOnClickListener(this);
		infoButton.setFocusable(true);
		infoButton.setFocusableInTouchMode(true);
		infoButton.setOnFocusChangeListener(focusListener);
		/** 绑卡输入卡号布局输入控件 */
		panInputLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext,"id", "rl_user_content_bindcard_pan"));
		/** 绑卡输入卡号输入控件 */
		panInput = (EditText) findViewById(Utils.getResourceId(Utils.appContext,"id","et_user_input_content_content_bindcard_pan"));
		panInput.setFocusable(true);
		panInput.setFocusableInTouchMode(true);
		panInput.setOnFocusChangeListener(focusListener);
		panInput.addTextChangedListener(new PanTextWatcher(this));
		/** 绑卡输入手机布局控件 */
		telLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext,"id", "rl_user_tel_bindcard_pan"));
		/** 绑定输入手机输入控件 */
		telInput = (EditText) findViewById(Utils.getResourceId(Utils.appContext,"id", "et_user_tel_content_bindcard_pan"));
		telInput.setFocusable(true);
		telInput.setFocusableInTouchMode(true);
		telInput.setOnFocusChangeListener(focusListener);
		/** 绑卡图形验证码布局控件 */
		webValidCodeLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext,"id","rl_user_webvalidcode_bindcard_pan"));
		/** 绑卡图形验证码输入控件 */
		webValidCodeInput = (EditText) findViewById(Utils.getResourceId(Utils.appContext,"id", "et_user_webvalidcode_content_bindcard_pan"));
		webValidCodeInput.setFocusable(true);
		webValidCodeInput.setFocusableInTouchMode(true);
		webValidCodeInput.setOnFocusChangeListener(focusListener);
		/** 绑卡图形验证码图片 */
		webValidCodeImage = (ImageView) findViewById(Utils.getResourceId(Utils.appContext,"id","iv_user_webvalidcode_content_bindcard_pan"));
		webValidCodeImage.setOnClickListener(this);
		webValidCodeImage.setFocusable(true);
		webValidCodeImage.setFocusableInTouchMode(true);
		webValidCodeImage.setOnFocusChangeListener(focusListener);
		/** 绑卡图形验证码进度条 */
		progressBar = (ProgressBar) findViewById(Utils.getResourceId(Utils.appContext,"id","p_user_webvalidcode_content_bindcard_pan"));
		/** 主对话框布局控件 */
		dialogLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext,"id", "main_dialog_bindcard_pan"));
		// The view from Utils.createDialogView is attached inside this layout, so it lives within
		// this screen's view tree.
		dialogLayout.addView(Utils.createDialogView(this));
		/** 确定按钮控件 */
		nextButton = (Button) findViewById(Utils.getResourceId(Utils.appContext,"id","btn_user_login_content_next_bindcard_pan"));
		nextButton.setOnClickListener(this);
		/** 返回 */
		returnButton = (Button) findViewById(Utils.getResourceId(Utils.appContext,"id","btn_return_bindcard_pan"));
		returnButton.setOnClickListener(this);

		// 加载图形验证码，并隐藏图形验证码布局
		webValidCodeImage.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		// The image load starts as soon as the screen opens, with the progress bar showing in the
		// image's place.
		Utils.loadWebValidCodeImage(webValidCodeImage, progressBar);

		// The verification row stays hidden here. It can be shown again through
		// getWebValidCodeLayout.
		webValidCodeLayout.setVisibility(View.GONE);
	}

	/**
	 * Field initializers run before onCreate, so this listener already exists when initViews
	 * attaches it to the inputs.
	 */
	private View.OnFocusChangeListener focusListener = new FocusHighlightListener(this);

	/**
	 * Only the layout whose index matches gets the highlighted background, and the other two are
	 * reset. Any other value, such as 3 or -1, sets all three to the plain background.
	 */
	private void highlightInput(int inputnum) {//0-panInput,1-webValidCodeInput,2-telInput
		if(inputnum==0) {
			panInputLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,"drawable", "upomp_bypay_input_bg_on"));
		} else {
			panInputLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,"drawable", "upomp_bypay_input_bg"));
		}
		if(inputnum==1) {
			webValidCodeLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,"drawable", "upomp_bypay_input_bg_on"));
		} else {
			webValidCodeLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,"drawable", "upomp_bypay_input_bg"));
		}
		if(inputnum==2) {
			telLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,"drawable", "upomp_bypay_input_bg_on"));
		} else {
			telLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext,"drawable", "upomp_bypay_input_bg"));
		}
	}
	public static EditText getPanInput(OnUserBindCardPanActivity screen) {
		return screen.panInput;
	}
	public static ImageButton getInfoButton(OnUserBindCardPanActivity screen) {
		return screen.infoButton;
	}
	public static ImageView getWebValidCodeImage(OnUserBindCardPanActivity screen) {
		return screen.webValidCodeImage;
	}
	public static ProgressBar getProgressBar(OnUserBindCardPanActivity screen) {
		return screen.progressBar;
	}
	public static RelativeLayout getWebValidCodeLayout(OnUserBindCardPanActivity screen) {
		return screen.webValidCodeLayout;
	}
	/**
	 * Static bridge to the private highlightInput, so code outside the class can move the
	 * highlight. The same index mapping applies.
	 */
	public static void highlightInput(OnUserBindCardPanActivity screen,int i) {
		screen.highlightInput(i);
	}
	/**
	 * Turns the verification code check in onClick on or off for this screen.
	 */
	public static void setWebValidCodeRequired(OnUserBindCardPanActivity screen,boolean i) {
		screen.webValidCodeRequired = i;
	}
	public static boolean isWebValidCodeRequired(OnUserBindCardPanActivity screen) {
		return screen.webValidCodeRequired;
	}
	public static EditText getWebValidCodeInput(OnUserBindCardPanActivity screen) {
		return screen.webValidCodeInput;
	}
	public static EditText getTelInput(OnUserBindCardPanActivity screen) {
		return screen.telInput;
	}
}
