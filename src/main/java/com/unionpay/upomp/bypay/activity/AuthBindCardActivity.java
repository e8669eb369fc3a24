/*
 * Collects the extra details needed to bind the card held in AppState and then starts
 * BindCardSubmitTask. A credit card needs an expiry month, year and CVN2, and any other card type
 * needs a PIN. onCreate registers the activity in AppState before initViews, because click
 * handling finds views through AppState.activity and Utils.createDialogView receives this
 * activity. Text entry goes through Utils.showSecureKeyboard, while month and year are picked from
 * context menus that listener objects built with this activity supply. Static accessors expose the
 * private views and the highlight and keyboard state to code holding an instance, and the
 * isKeyboard flag decides what the back key does.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.BindCardSubmitTask;
import com.unionpay.upomp.bypay.other.CardTypeMenuItemListener;
import com.unionpay.upomp.bypay.other.ExpiryMenuItemListener;
import com.unionpay.upomp.bypay.other.FocusChangeListener;
import com.unionpay.upomp.bypay.other.MonthContextMenuListener;
import com.unionpay.upomp.bypay.other.YearContextMenuListener;
import com.unionpay.upomp.bypay.util.Utils;

public class AuthBindCardActivity extends Activity implements View.OnClickListener {
	private Button btnEsc;
	private Button btnMonth;
	private Button btnYear;
	private Button btnNext;
	private Button btnCvn2;
	private Button btnPin;
	private ImageButton ibCvn2;
	private ImageButton ibCvn21;
	private TextView tvTelnum;
	private TextView tvCardinfo;
	private RelativeLayout rlValidity;
	private RelativeLayout rlCvn2;
	private RelativeLayout rlPin;
	private RelativeLayout rlCredit;
	private RelativeLayout rlDebit;
	/**
	 * True while the CVN2 help view is shown; onKeyDown reads it to choose between hiding the help
	 * and exiting the payment.
	 */
	private boolean isKeyboard = false;
	private RelativeLayout main_dialog;

	/**
	 * This and the other static accessors hand the private views to any caller that holds an
	 * instance of the activity.
	 */
	public static Button getMonthButton(
			AuthBindCardActivity activity) {
		return activity.btnMonth;
	}

	public static ImageButton getCvn2ImageButton(
			AuthBindCardActivity activity) {
		return activity.ibCvn2;
	}

	public static RelativeLayout getValidityLayout(
			AuthBindCardActivity activity) {
		return activity.rlValidity;
	}

	/**
	 * Binds every view by resource name and must run after setContentView, since findViewById
	 * searches the content layout. It attaches focusListener and the menu listeners, which are
	 * already set because field initializers run at construction, before onCreate.
	 */
	private void initViews() {
		this.rlCredit = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_credit_auth_bind_card")));
		this.rlDebit = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_debit_auth_bind_card")));
		this.rlPin = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_pin_auth_bind_card")));

		this.btnPin = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_pin_content_auth_bind_card")));
		this.btnPin.setOnClickListener(this);
		this.btnPin.setFocusable(true);
		this.btnPin.setFocusableInTouchMode(true);
		this.btnPin.setOnFocusChangeListener(this.focusListener);

		this.btnEsc = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_esc_auth_bind_card")));
		this.btnEsc.setOnClickListener(this);
		
		this.main_dialog = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "main_dialog_auth_bind_card")));
		// The dialog view from Utils.createDialogView lives inside main_dialog, and the CVN2 help
		// views are later added to the same container.
		this.main_dialog.addView(Utils.createDialogView(this));

		this.tvCardinfo = ((TextView) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "tv_card_info_content_auth_bind_card")));
		// Shows the bank name, the card type name and the last four characters of
		// AppState.cardNumber. The number must be at least four characters long or substring
		// throws; for a 16-character number it takes characters 12 to 16.
		this.tvCardinfo.setText(AppState.bankName + "-" + AppState.cardTypeName + "-"
				+ AppState.cardNumber.substring(-4 + AppState.cardNumber.length(), AppState.cardNumber.length()));
		this.tvTelnum = ((TextView) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "tv_telnum_content_auth_bind_card")));
		this.tvTelnum.setText(Utils.maskString(AppState.mobileNumber, 3, 3));

		this.btnMonth = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_mm_auth_bind_card")));
		this.btnMonth.setOnFocusChangeListener(this.focusListener);
		this.btnMonth.setOnClickListener(this);
		this.btnMonth.setOnCreateContextMenuListener(this.monthMenuListener);

		this.btnYear = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_yy_auth_bind_card")));
		this.btnYear.setOnFocusChangeListener(this.focusListener);
		this.btnYear.setOnClickListener(this);
		this.btnYear.setOnCreateContextMenuListener(this.yearMenuListener);

		this.btnCvn2 = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_cvn2_content_auth_bind_card")));
		this.btnCvn2.setOnClickListener(this);

		this.btnCvn2.setFocusable(true);
		this.btnCvn2.setFocusableInTouchMode(true);
		this.btnCvn2.setOnFocusChangeListener(this.focusListener);
		this.btnNext = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_next_auth_bind_card")));
		this.btnNext.setOnClickListener(this);

		this.ibCvn2 = ((ImageButton) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "ib_image_cvn2")));
		this.ibCvn2.setOnClickListener(this);
		this.ibCvn2.setFocusable(true);
		this.ibCvn2.setFocusableInTouchMode(true);
		this.ibCvn2.setOnFocusChangeListener(this.focusListener);
		this.ibCvn21 = ((ImageButton) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "ib_image_cvn21")));
		this.ibCvn21.setOnClickListener(this);
		this.ibCvn21.setFocusable(true);
		this.ibCvn21.setFocusableInTouchMode(true);
		this.ibCvn21.setOnFocusChangeListener(this.focusListener);
		this.rlValidity = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_validity_auth_bind_card")));
		this.rlValidity.setFocusable(true);
		this.rlValidity.setFocusableInTouchMode(true);
		this.rlValidity.setOnFocusChangeListener(this.focusListener);
		this.rlCvn2 = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_cvn2_auth_bind_card")));
		// Only the credit-card type name shows the credit section; any other name shows the debit
		// section. This matches the same check in the next-button handler.
		if (AppState.cardTypeName.equals("信用卡")) {
			this.rlCredit.setVisibility(View.VISIBLE);
			this.rlDebit.setVisibility(View.GONE);
		} else {
			this.rlCredit.setVisibility(View.GONE);
			this.rlDebit.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Index 0 gives the validity row the highlighted background, 1 the CVN2 row and 2 the PIN row,
	 * and the other two rows are reset. For example, highlightField(1) lights rlCvn2 and clears
	 * rlValidity and rlPin, while any other index, such as -1, clears all three.
	 */
	private void highlightField(int index) {
		if (index == 0)
			this.rlValidity.setBackgroundResource(Utils.getResourceId(
					Utils.resourceContext, "drawable", "upomp_bypay_input_bg_on"));
		else
			this.rlValidity.setBackgroundResource(Utils.getResourceId(
					Utils.resourceContext, "drawable", "upomp_bypay_input_bg"));

		if (index == 1)
			this.rlCvn2.setBackgroundResource(Utils.getResourceId(Utils.resourceContext,
					"drawable", "upomp_bypay_input_bg_on"));
		else
			this.rlCvn2.setBackgroundResource(Utils.getResourceId(Utils.resourceContext,
					"drawable", "upomp_bypay_input_bg"));

		if (index == 2)
			this.rlPin.setBackgroundResource(Utils.getResourceId(Utils.resourceContext,
					"drawable", "upomp_bypay_input_bg_on"));
		else
			this.rlPin.setBackgroundResource(Utils.getResourceId(Utils.resourceContext,
					"drawable", "upomp_bypay_input_bg"));
	}

	public static void setHighlightField(
			AuthBindCardActivity activity, int index) {
		activity.highlightField(index);
	}

	/**
	 * Lets outside code update isKeyboard, which changes how the back key behaves.
	 */
	public static void setKeyboardVisible(
			AuthBindCardActivity activity, boolean visible) {
		activity.isKeyboard = visible;
	}

	public static Button getYearButton(
			AuthBindCardActivity activity) {
		return activity.btnYear;
	}

	public static ImageButton getSecondCvn2ImageButton(
			AuthBindCardActivity activity) {
		return activity.ibCvn21;
	}

	public static RelativeLayout getMainDialogLayout(
			AuthBindCardActivity activity) {
		return activity.main_dialog;
	}

	public static Button getCvn2Button(AuthBindCardActivity activity) {
		return activity.btnCvn2;
	}

	public static Button getPinButton(AuthBindCardActivity activity) {
		return activity.btnPin;
	}

	public void onClick(View v) {
		// When Utils.isFastClick reports a too-quick repeat, the whole click is ignored.
		boolean noClick = Utils.isFastClick();
		if (!noClick) {
			if (v == this.btnMonth) {
				// Month and year both highlight the validity row and then open the context menu
				// that monthMenuListener or yearMenuListener builds.
				highlightField(0);
				this.btnMonth.showContextMenu();
			} else if (v == this.btnYear) {
				highlightField(0);
				this.btnYear.showContextMenu();
			} else if (v == this.btnCvn2) {
				String title = getResources().getString(
						Utils.getResourceId(Utils.resourceContext, "string",
								"upomp_bypay_utils_cvn2_hint"));
				// The target view is looked up through AppState.activity, which onCreate
				// sets to this activity.
				Utils.showSecureKeyboard(
						AppState.currentContext,
						AppState.activity.findViewById(Utils.getResourceId(
								Utils.resourceContext,
								"id",
								"btn_cvn2_content_auth_bind_card")),
						Utils.getResourceId(Utils.resourceContext, "id",
								"btn_cvn2_content_auth_bind_card"), 3, true,
						null, null, title);
			} else if (v == this.btnNext) {
				// A credit card needs an expiry and a CVN2 that Utils.checkCvn2 accepts; other
				// card types need a PIN that Utils.checkPin accepts. Each failed check returns
				// early, so the submit task starts only after all checks pass.
				if (AppState.cardTypeName.equals("信用卡")) {
					String mm = this.btnMonth.getText().toString();
					String yy = this.btnYear.getText().toString();
					// The button text only confirms that a month and a year were chosen; the
					// stored expiry comes from AppState.monthIndex and AppState.selectedYear.
					if ((mm == null) || (mm.equals(""))
							|| (yy == null) || (yy.equals(""))) {
						Utils.showMessage(
								0,
								AppState.activity
										.getResources()
										.getString(
												Utils.getResourceId(
														Utils.resourceContext,
														"string",
														"upomp_bypay_selectdate")));
						Utils.showDialog();
						return;
					}
					// Selected month followed by the year without its first two digits
					AppState.expiryDate = AppState.months[AppState.monthIndex] + AppState.selectedYear.substring(2);
					AppState.cvn2 = this.btnCvn2.getText().toString();
					boolean checkCVN = Utils.checkCvn2(AppState.cvn2);
					if (!checkCVN)
						return;
				} else {
					boolean checkPin = Utils.checkPin(
							this.btnPin.getText().toString());
					if (!checkPin)
						return;
				}

				// Starts the bind submission with an empty Integer array, handing this activity to
				// the task.
				new BindCardSubmitTask(this).execute(new Integer[0]);

			} else if (v == this.btnEsc) {
				Utils.exitPay();
			} else if (v == this.btnPin) {
				String title = getResources().getString(
						Utils.getResourceId(Utils.resourceContext, "string",
								"upomp_bypay_utils_inputpsw_hint"));
				Utils.showSecureKeyboard(
						AppState.currentContext,
						AppState.activity.findViewById(Utils.getResourceId(
								Utils.resourceContext,
								"id",
								"btn_pin_content_auth_bind_card")),
						Utils.getResourceId(Utils.resourceContext, "id",
								"btn_pin_content_auth_bind_card"), 6, true,
						null, null, title);
			} else if (v == this.ibCvn2) {
				// Setting isKeyboard before showing the help makes the next back press hide the
				// help rather than exit the payment.
				this.isKeyboard = true;
				this.main_dialog.addView(Utils.createCvn2HelpView(this));
				Utils.showCvn2Help();
			} else if (v == this.ibCvn21) {
				this.isKeyboard = true;
				this.main_dialog.addView(Utils.createCvn2HelpView(this));
				Utils.showCvn2Help();
			}
		}
	}

	/**
	 * These listeners are built with the activity itself during construction, so initViews can
	 * attach them. cardTypeMenuListener and expiryMenuListener are public, so other code can
	 * attach them to menu items.
	 */
	View.OnCreateContextMenuListener monthMenuListener = new MonthContextMenuListener(
			this);
	public final MenuItem.OnMenuItemClickListener cardTypeMenuListener = new CardTypeMenuItemListener(
			this);
	View.OnCreateContextMenuListener yearMenuListener = new YearContextMenuListener(
			this);
	public final MenuItem.OnMenuItemClickListener expiryMenuListener = new ExpiryMenuItemListener(
			this);
	private View.OnFocusChangeListener focusListener = new FocusChangeListener(
			this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Utils.getResourceId(Utils.resourceContext, "layout",
				"upomp_bypay_auth_bind_card"));

		// Registers this activity in AppState before initViews. onClick finds the CVN2 and PIN
		// buttons through AppState.activity and passes AppState.currentContext to the secure
		// keyboard.
		AppState.currentContext = this;
		AppState.activity = this;
		initViews();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back press with repeat count 0 acts: it hides the CVN2 help if it is shown and
		// otherwise exits the payment. False is returned for every key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0))
			if (isKeyboard) {
				isKeyboard = false;
				Utils.hideCvn2Help();
			} else {
				Utils.exitPay();
			}

		return false;
	}

	protected void onResume() {
		super.onResume();
	}
}
