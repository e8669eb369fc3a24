/*
 * Runs the debit-card payment form, the same way as the credit screen but with a PIN field instead
 * of expiry and CVN2. onCreate sets the AppState references and calls initViews, which binds the
 * widgets, fills the card, phone and safety text, loads the web verification image and shows or
 * hides its row. onClick sends PIN taps to a secure keyboard, the SMS button to a countdown and
 * DebitSmsCodeTask, and Next through the SMS, PIN and optional web code checks before
 * DebitPaymentTask runs. Static accessors and highlightFieldFor give outside code access to
 * private views, and this screen has no help-dialog state, so Return and Back leave directly.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.DebitFocusChangeListener;
import com.unionpay.upomp.bypay.other.DebitPaymentTask;
import com.unionpay.upomp.bypay.other.DebitSmsCodeTask;
import com.unionpay.upomp.bypay.util.Utils;

public class PayUserDebitActivity extends Activity implements View.OnClickListener {
	/**
	 * Static so the no-argument getters can return them, and overwritten by each instance's
	 * initViews.
	 */
	private static ImageView webValidCodeImage;
	private static ProgressBar webValidCodeProgress;
	private Button mobileValidCodeButton;
	private Button nextButton;
	private Button pinButton;
	private Button returnButton;
	private EditText mobileValidCodeInput;
	private EditText webValidCodeInput;
	private RelativeLayout mainDialogLayout;
	private RelativeLayout mobileValidCodeLayout;
	private RelativeLayout pinLayout;
	private RelativeLayout webValidCodeLayout;
	private TextView cardInfoText;
	private TextView safetyText;
	private TextView telNumText;
	/**
	 * The last payment task started by Next. Return deactivates it before going back to the main
	 * screen.
	 */
	private DebitPaymentTask paymentTask;

	private View.OnFocusChangeListener focusListener;

	public static Button getPinButton(PayUserDebitActivity puActivity) {
		return puActivity.pinButton;
	}

	public static EditText getWebValidCodeInput(PayUserDebitActivity puActivity) {
		return puActivity.webValidCodeInput;
	}

	public static ImageView getWebValidCodeImage() {
		return webValidCodeImage;
	}

	public static ProgressBar getWebValidCodeProgress() {
		return webValidCodeProgress;
	}

	public static RelativeLayout getWebValidCodeLayout(
			PayUserDebitActivity puActivity) {
		return puActivity.webValidCodeLayout;
	}

	public static TextView getSafetyText(PayUserDebitActivity puActivity) {
		return puActivity.safetyText;
	}

	/**
	 * The focus listener is created in the constructor, so it already exists when initViews
	 * attaches it during onCreate.
	 */
	public PayUserDebitActivity() {
		this.focusListener = new DebitFocusChangeListener(this);
	}

	private void initViews() {
		this.mainDialogLayout = ((RelativeLayout) findViewById(Utils
				.getResourceId(Utils.resourceContext, "id", "main_dialog_debit")));
		// A dialog view is added to mainDialogLayout once, up front, instead of when a message is
		// needed.
		this.mainDialogLayout.addView(Utils.createDialogView(this));
		this.cardInfoText = ((TextView) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "tv_card_info_debit")));
		// Shows bank, card type and the last four digits of the card. cardNumber must have at
		// least four characters.
		this.cardInfoText.setText(AppState.bankName + "-" + AppState.cardTypeName + "-"
				+ AppState.cardNumber.substring(AppState.cardNumber.length() - 4, AppState.cardNumber.length()));
		this.telNumText = ((TextView) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "tv_telnum_content_debit")));
		this.telNumText.setText(Utils.maskString(AppState.mobileNumber, 3, 3));
		this.safetyText = ((TextView) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "tv_safety_content_debit")));
		this.safetyText.setText(AppState.safetyInfo);
		this.mobileValidCodeLayout = ((RelativeLayout) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "rl_mobilevalidcode_debit")));
		this.mobileValidCodeInput = ((EditText) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "et_mobilevalidcode_content_debit")));
		this.mobileValidCodeInput.setFocusable(true);
		this.mobileValidCodeInput.setFocusableInTouchMode(true);
		this.mobileValidCodeInput.setOnFocusChangeListener(this.focusListener);
		this.mobileValidCodeButton = ((Button) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "btn_mobilevalidcode_content_debit")));
		this.mobileValidCodeButton.setOnClickListener(this);
		// Reattaches the shared AppState countdown to this screen's new button.
		AppState.smsCountdown.bindButton(this.mobileValidCodeButton);
		this.pinButton = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext,
				"id", "btn_pin_content_debit")));
		this.pinButton.setOnClickListener(this);
		this.pinButton.setFocusable(true);
		this.pinButton.setFocusableInTouchMode(true);
		this.pinButton.setOnFocusChangeListener(this.focusListener);
		this.nextButton = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext,
				"id", "btn_next_debit")));
		this.nextButton.setOnClickListener(this);
		this.returnButton = ((Button) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "btn_return_debit")));
		this.returnButton.setOnClickListener(this);
		this.webValidCodeInput = ((EditText) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "et_user_webvalidcode_content_debit")));
		this.webValidCodeInput.setFocusable(true);
		this.webValidCodeInput.setFocusableInTouchMode(true);
		this.webValidCodeInput.setOnFocusChangeListener(this.focusListener);
		this.webValidCodeImage = ((ImageView) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "iv_user_webvalidcode_content_debit")));
		this.webValidCodeImage.setFocusable(true);
		this.webValidCodeImage.setFocusableInTouchMode(true);
		this.webValidCodeImage.setOnFocusChangeListener(this.focusListener);
		this.webValidCodeImage.setOnClickListener(this);
		this.webValidCodeProgress = ((ProgressBar) findViewById(Utils
				.getResourceId(Utils.resourceContext, "id",
						"p_user_webvalidcode_content_debit")));
		// The image is hidden and the progress bar shown before loading, and both are passed to
		// the loader.
		this.webValidCodeImage.setVisibility(View.GONE);
		this.webValidCodeProgress.setVisibility(View.VISIBLE);
		Utils.loadWebValidCodeImage(this.webValidCodeImage, this.webValidCodeProgress);
		this.pinLayout = ((RelativeLayout) findViewById(Utils.getResourceId(
				Utils.resourceContext, "id", "rl_pin_debit")));
		this.webValidCodeLayout = ((RelativeLayout) findViewById(Utils
				.getResourceId(Utils.resourceContext, "id", "rl_user_webvalidcode_debit")));
		// The web code row is visible only under this flag, and Next checks the input under the
		// same flag.
		if (AppState.webValidCodeRequired) {
			this.webValidCodeLayout.setVisibility(View.VISIBLE);
		} else {
			this.webValidCodeLayout.setVisibility(View.GONE);
		}
	}

	// 0: pin, 1: web validation code, 2: mobile validation code
	private void highlightField(int index) {
		if (index == 0) {
			this.pinLayout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable",
							"upomp_bypay_input_bg_on"));
		} else {
			this.pinLayout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg"));
		}
		if (index == 1) {
			this.webValidCodeLayout
					.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg_on"));
		} else {
			this.webValidCodeLayout.setBackgroundResource(Utils.getResourceId(
					Utils.resourceContext, "drawable", "upomp_bypay_input_bg"));
		}
		if (index == 2) {
			this.mobileValidCodeLayout.setBackgroundResource(Utils.getResourceId(
							Utils.resourceContext, "drawable", "upomp_bypay_input_bg_on"));
		} else {
			this.mobileValidCodeLayout
					.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg"));
		}
	}

	/**
	 * Static wrapper so code outside the class can call the private highlightField.
	 */
	public static void highlightFieldFor(PayUserDebitActivity puActivity,
			int focusedItem) {
		puActivity.highlightField(focusedItem);
	}

	public static Button getMobileValidCodeButton(PayUserDebitActivity puActivity) {
		return puActivity.mobileValidCodeButton;
	}
	
	public static EditText getMobileValidCodeInput(PayUserDebitActivity puActivity) {
		return puActivity.mobileValidCodeInput;
	}

	
	

	@Override
	public void onClick(View v) {
		// Taps that Utils.isFastClick reports as too quick are ignored before any branch runs.
		if(Utils.isFastClick())
		{
			return;
		}
		if (v == this.pinButton) {
			// Opens the secure keyboard on the PIN button, found through AppState.activity, with
			// the password hint.
			Utils.showSecureKeyboard(AppState.currentContext, AppState.activity.findViewById(Utils.getResourceId(Utils.resourceContext, "id",
				   "btn_pin_content_debit")), 
					Utils.getResourceId(Utils.resourceContext, "id", "btn_pin_content_debit"),
					6, true, null,null,getResources().getString(Utils.getResourceId(Utils.resourceContext, "string", "upomp_bypay_utils_inputpsw_hint")));
			
		} else if (v == this.nextButton) {
			// Checks run in order: SMS code, then the PIN from the button text, then the web code
			// if it is required. The first failure stops everything and no task is started.
			AppState.smsCode = mobileValidCodeInput.getText().toString();
			if (Utils.checkSmsCode(AppState.smsCode)) {
				if (Utils.checkPin(this.pinButton.getText().toString())) {
					if (AppState.webValidCodeRequired) {
						EditText validCode = webValidCodeInput;
						if (!Utils.checkWebValidCode(validCode.getText().toString())) {
							return;
						}
					}
					// A new task is created per valid Next and kept so that Return can deactivate
					// it.
					paymentTask = new DebitPaymentTask(this);
					paymentTask.execute(new Integer[0]);
				}
			}
		} else if (v == this.returnButton) {
			// Return always leaves this screen: it stops any running task, starts PayMainActivity
			// and finishes this activity.
			if (paymentTask != null) {
				DebitPaymentTask.setActive(paymentTask, false);
			}
			Intent intent = new Intent(AppState.currentContext, PayMainActivity.class);
			AppState.activity.startActivity(intent);
			AppState.activity.finish();
		} else if (v == this.webValidCodeImage) {
			// Tapping the image reloads it, using the same hide-and-show steps as initViews.
			this.webValidCodeImage.setVisibility(View.GONE);
			this.webValidCodeProgress.setVisibility(View.VISIBLE);
			Utils.loadWebValidCodeImage(this.webValidCodeImage,this.webValidCodeProgress);
			
		} else if (v == this.mobileValidCodeButton) {
			// canSendSms is cleared before the number check. On a valid number the button shows
			// "60", the countdown starts and rebinds, and a code is requested in the background.
			if (AppState.canSendSms) {
				AppState.canSendSms = false;
				if (Utils.checkMobileNumber(AppState.mobileNumber)) {
					this.mobileValidCodeButton.setText("60");
					Utils.startSmsCountdown();
					AppState.smsCountdown.bindButton(this.mobileValidCodeButton);
					DebitSmsCodeTask smsCodeTask = new DebitSmsCodeTask(this);
					smsCodeTask.execute(new Integer[0]);
				}
				// Whether or not a code was requested, the input is cleared, focused and the soft
				// keyboard forced open.
				this.mobileValidCodeInput.setText("");
				this.mobileValidCodeInput.requestFocus();
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.showSoftInput(this.mobileValidCodeInput, InputMethodManager.SHOW_FORCED);
			} else {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.showSoftInput(this.mobileValidCodeInput, InputMethodManager.SHOW_FORCED);
				// While sending is blocked, the toast puts AppState.countdownSeconds between two
				// string resources to show the time left.
				Utils.showToast(getResources()
						.getString(
								Utils.getResourceId(Utils.resourceContext, "string", "upomp_bypay_please"))
						+ AppState.countdownSeconds
						+ getResources().getString(
								Utils.getResourceId(Utils.resourceContext, "string", "upomp_bypay_sendMac")));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up any views.
		this.setContentView(Utils.getResourceId(Utils.resourceContext, "layout", "upomp_bypay_user_debit"));
		// onClick reaches views and starts activities through AppState.activity and
		// currentContext. They must point at this screen before any click.
		AppState.currentContext = this;
		AppState.activity = this;
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back only; auto-repeats are ignored. The method returns false for every
		// key, so no key is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && 0 == keyEvent.getRepeatCount()) {
			// There is no help-dialog state to close first, so every first Back press calls
			// exitPay.
			Utils.exitPay();
		}
		return false;
	}

}
