/*
 * Runs the payment step where the user confirms the bound phone with an SMS code. onCreate loads
 * the layout, registers this activity in AppState and calls initViews. initViews fills the name,
 * welcome, card and masked phone from AppState and starts an InitDataTask. onClick routes every
 * tap: the send button starts a countdown and a SendValidCodeTask, the next button stores the
 * typed code in AppState.smsCode and starts a SubmitMobileTask, and the other buttons open the
 * card context menu or move to another activity. Navigation goes through AppState.activity, so
 * onCreate must have set it before any click arrives.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.EditFocusListener;
import com.unionpay.upomp.bypay.other.SendValidCodeTask;
import com.unionpay.upomp.bypay.other.MenuItemClickListener;
import com.unionpay.upomp.bypay.other.ContextMenuListener;
import com.unionpay.upomp.bypay.other.InitDataTask;
import com.unionpay.upomp.bypay.other.SubmitMobileTask;
import com.unionpay.upomp.bypay.util.Utils;

/*
 * desc:支付验证手机页面
 */

public class PayOnUserTelActivity extends Activity implements View.OnClickListener {
	/**
	 * Created per instance with this activity passed in, before onCreate has built any view.
	 */
	public final MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItemClickListener(
			this);
	
	View.OnCreateContextMenuListener contextMenuListener;
	private RelativeLayout mainDialogLayout;
	private RelativeLayout hintLayout;
	private TextView nameText;
	private TextView welcomeText;
	private TextView cardText;
	private TextView telText;
	private EditText validCodeInput;
	private Button sendCodeButton;
	private Button changeCardButton;
	private Button userManageButton;
	private RelativeLayout validCodeLayout;
	private Button nextButton;
	private Button returnButton;
	private SubmitMobileTask submitTask;
	private View.OnFocusChangeListener focusListener;	

	/**
	 * Builds the focus and context-menu listeners, each given this instance; initViews attaches
	 * them once the layout exists.
	 */
	public PayOnUserTelActivity(){
		focusListener = new EditFocusListener(this);
		contextMenuListener = new ContextMenuListener(this);
	}

	/**
	 * Static accessors like this one let code outside the class reach the private views that
	 * initViews assigns; they return null before initViews has run.
	 */
	public static Button getSendCodeButton(PayOnUserTelActivity payOnUserTelActivity) {
		return payOnUserTelActivity.sendCodeButton;
	}
	
	public static EditText getValidCodeInput(PayOnUserTelActivity payOnUserTelActivity) {
		return payOnUserTelActivity.validCodeInput;
	}
	
	public static RelativeLayout getHintLayout(PayOnUserTelActivity payOnUserTelActivity) {
		return payOnUserTelActivity.hintLayout;
	}
	
	public static TextView getCardText(PayOnUserTelActivity payOnUserTelActivity) {
		return payOnUserTelActivity.cardText;
	}
	
	/**
	 * Static bridge to the private lastChars.
	 */
	public static String lastCharsOf(PayOnUserTelActivity owner, String original, int charCount) {
		return owner.lastChars(original, charCount);
	}
	
	/**
	 * Returns the trailing charCount characters by taking a substring from length minus charCount.
	 * For example, "6222021234567890" with 4 gives 16 - 4 = 12 and returns "7890". charCount must
	 * be between 0 and the string length: a larger value gives a negative start and substring
	 * throws StringIndexOutOfBoundsException, and a null string throws NullPointerException.
	 */
	private String lastChars(String original, int charCount) {
		int totalLen = original.length();

		int startIndex = totalLen - charCount;

		String lastNumber = original.substring(startIndex);

		return lastNumber;
	}
	

	/**
	 * Every view is looked up by resource name through Utils.getResourceId. The layout must
	 * contain each listed id, or findViewById returns null and the next call on that view fails.
	 */
	private void initViews() {
		mainDialogLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "main_dialog_onuser_tel"));

		// Appends the view built by Utils.createDialogView into the main dialog container.
		mainDialogLayout.addView(Utils.createDialogView(this));

		hintLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "rl_hint_onuser_tel"));
		
		nameText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_name_content_onuser_tel"));
		nameText.setText(AppState.userName);

		welcomeText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_welcome_content_onuser_tel"));
		welcomeText.setText(AppState.welcomeMessage);

		cardText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_card_content_onuser_tel"));

		// With no bound card, both the card and the phone rows show the same no-bindcard hint
		// instead of the AppState values.
		if (AppState.noBoundCard) {
			cardText.setText(getResources().getString(
					Utils.getResourceId(Utils.packageName, "string",
							"upomp_bypay_no_bindcard_hint")));
		} else {
			cardText.setText(AppState.cardNumber);
		}
		changeCardButton = (Button) findViewById(Utils
				.getResourceId(Utils.packageName, "id", "btn_change_card_onuser_tel"));
		changeCardButton.setOnClickListener(this);
		// Registering the context-menu listener here is what lets showContextMenu in onClick build
		// a menu for this button.
		changeCardButton.setOnCreateContextMenuListener(contextMenuListener);

		telText = (TextView) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "tv_tel_content_onuser_tel"));

		if (AppState.noBoundCard) {
			telText.setText(getResources().getString(
					Utils.getResourceId(Utils.packageName, "string",
							"upomp_bypay_no_bindcard_hint")));
		} else {
			// The phone number is passed through Utils.maskString with 3 and 3 before it is shown.
			telText.setText(Utils.maskString(AppState.mobileNumber, 3, 3));
		}

		userManageButton = (Button) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "btn_user_manage_onuser_tel"));
		userManageButton.setOnClickListener(this);

		validCodeInput = (EditText) findViewById(Utils
				.getResourceId(Utils.packageName, "id",
						"et_mobilevalidcode_content_onuser_tel"));
		// Focusable in touch mode so that requestFocus in onClick can move focus here and the
		// focus listener fires.
		validCodeInput.setFocusable(true);
		validCodeInput.setFocusableInTouchMode(true);
		validCodeInput.setOnFocusChangeListener(focusListener);

		sendCodeButton = (Button) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "btn_mobilevalidcode_content_onuser_tel"));
		sendCodeButton.setOnClickListener(this);

		nextButton = (Button) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "btn_next_onuser_tel"));
		nextButton.setOnClickListener(this);

		returnButton = (Button) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "btn_return_onuser_tel"));
		returnButton.setOnClickListener(this);

		validCodeLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName,
				"id", "rl_mobilevalidcode_onuser_tel"));
		// Started last, once every view field has been assigned.
		InitDataTask task = new InitDataTask(this);
		task.execute();
	}

	
	/**
	 * A value of 0 selects upomp_bypay_input_bg_on and any other value selects
	 * upomp_bypay_input_bg. The background changes on the layout around the code input, not on the
	 * EditText itself.
	 */
	private void setValidCodeBackground(int focused) {
		if (focused == 0) {
			validCodeLayout.setBackgroundResource(Utils.getResourceId(Utils.packageName,"drawable", "upomp_bypay_input_bg_on"));
		} else {
			validCodeLayout.setBackgroundResource(Utils.getResourceId(Utils.packageName, "drawable", "upomp_bypay_input_bg"));
		}
	}
	
	public static void setValidCodeBackground(PayOnUserTelActivity payOnUserTelActivity, int focused) {
		payOnUserTelActivity.setValidCodeBackground(focused);
	}
	
	public static TextView getTelText(PayOnUserTelActivity payOnUserTelActivity) {
		return payOnUserTelActivity.telText;
	}
	
	
	@Override
	public void onClick(View v) {
		// A tap that Utils.isFastClick flags is dropped before any branch runs.
		if (Utils.isFastClick()) {
			return;
		}
		if (v == userManageButton) {
			// Uses AppState.currentContext and AppState.activity, which onCreate set to this
			// instance, then finishes it.
			Intent intent = new Intent(AppState.currentContext,OnUserUserManageActivity.class);
			AppState.activity.startActivity(intent);
			AppState.activity.finish();
		} else if (v == changeCardButton) {
			v.showContextMenu();
		} else if (v == sendCodeButton) {
			// With no bound card, nothing is sent: the user sees the hint toast and
			// Utils.handleNoBoundCard runs.
			if (AppState.noBoundCard) {
				Utils.showToast(
						Toast.LENGTH_SHORT,
						AppState.activity
								.getResources()
								.getString(
										Utils.getResourceId(Utils.packageName,"string", "upomp_bypay_no_bindcard_hint")));
				Utils.handleNoBoundCard();
			} else if (AppState.canSendSms) {
				// Cleared before the number check, so further taps land in the countdown toast
				// branch until something sets it true again, as PayResultLoseActivity.onCreate
				// does.
				AppState.canSendSms = false;
				if (Utils.checkMobileNumber(AppState.mobileNumber)) {
					// "60" is shown at once, then the countdown starts and is bound to this button
					// before the send task runs.
					sendCodeButton.setText("60");
					Utils.startSmsCountdown();
					AppState.smsCountdown.bindButton(sendCodeButton);
					SendValidCodeTask sendValidCodeTask = new SendValidCodeTask(
							this);
					sendValidCodeTask.execute();
				}
				// The input is cleared and focused whether or not the number check passed.
				validCodeInput.setText("");
				validCodeInput.requestFocus();
			} else {
				// Builds the message by joining the upomp_bypay_please string,
				// AppState.countdownSeconds and the upomp_bypay_sendMac string.
				Utils.showToast(getResources().getString(Utils.getResourceId(Utils.packageName,"string","upomp_bypay_please")) + AppState.countdownSeconds
						   + getResources().getString(Utils.getResourceId(Utils.packageName, "string", "upomp_bypay_sendMac")));
			}
		} else if (v == nextButton) {
			if (AppState.noBoundCard) {
				Utils.showToast(
						Toast.LENGTH_SHORT,
						AppState.activity
								.getResources()
								.getString(
										Utils.getResourceId(Utils.packageName, "string",
												"upomp_bypay_no_bindcard_hint")));
				Utils.handleNoBoundCard();
			} else {
				// The typed code is written to AppState.smsCode before validation, so it is
				// replaced even when checkSmsCode rejects it. Only a code that passes starts the
				// submit task.
				AppState.smsCode = validCodeInput.getText().toString();
				if (Utils.checkSmsCode(AppState.smsCode)) {
					// Kept in a field so the return button can stop it.
					submitTask = new SubmitMobileTask(this);
					submitTask.execute();
				}
			}
		} else if (v == returnButton) {
			// submitTask is still null if no code has passed validation. Otherwise the task is
			// marked as not running before leaving for PayMainActivity.
			if (submitTask != null) {
				SubmitMobileTask.setRunning(submitTask, false);
			}
			Intent intent = new Intent(AppState.currentContext,PayMainActivity.class);
			AppState.activity.startActivity(intent);
			AppState.activity.finish();
		}
	}

	/**
	 * The layout must be set before initViews so findViewById can find the views. AppState is
	 * updated first because InitDataTask and later clicks use it.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getResourceId(Utils.packageName, "layout",
				"upomp_bypay_onuser_tel"));
		AppState.currentContext = this;
		AppState.activity = this;
		initViews();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of Back counts, not auto-repeats; returning
		// false leaves default handling in place.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Utils.exitPay();
		}
		return false;
	}
}
