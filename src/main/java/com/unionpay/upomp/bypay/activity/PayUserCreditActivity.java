/*
 * Runs the credit-card payment form. onCreate sets the shared AppState references to this screen,
 * then initViews binds every widget, fills the card, phone and safety text from AppState, starts
 * loading the web verification image, and shows or hides that row. onClick works out which view
 * was tapped: the mm and yy buttons open context menus handled by separate listener classes, the
 * CVN2 button opens a secure keyboard, the SMS button starts a countdown and CreditSmsCodeTask,
 * and Next validates the inputs in turn before running CreditPaymentTask. Static accessors and
 * highlightFieldFor give outside code access to private views and behaviour, and dialogShowing
 * makes Return and Back close an open CVN2 help view before leaving the screen.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.CreditFocusChangeListener;
import com.unionpay.upomp.bypay.other.CreditMmContextMenuListener;
import com.unionpay.upomp.bypay.other.CreditMmMenuItemListener;
import com.unionpay.upomp.bypay.other.CreditPaymentTask;
import com.unionpay.upomp.bypay.other.CreditSmsCodeTask;
import com.unionpay.upomp.bypay.other.CreditYyContextMenuListener;
import com.unionpay.upomp.bypay.other.CreditYyMenuItemListener;
import com.unionpay.upomp.bypay.util.Utils;

public class PayUserCreditActivity extends Activity implements View.OnClickListener{
	private RelativeLayout mainDialogLayout;
	private RelativeLayout cvn2Layout;
	private RelativeLayout validityLayout;
	private RelativeLayout mobileValidCodeLayout;
	private RelativeLayout webValidCodeLayout;
	private Button mmButton;
	private Button yyButton;
	private Button cvn2Button;
	private Button mobileValidCodeButton;
	private Button mobileValidCodeReturnButton;
	private Button nextButton;
	private ImageButton cvn2ImageButton;
	private ImageButton cvn21ImageButton;
	private TextView telNumText;
	private TextView cardInfoText;
	private TextView safetyText;
	private EditText mobileValidCodeInput;
	private EditText webValidCodeInput;
	/**
	 * Static, unlike the other views, so the no-argument getters below can return them. Each call
	 * to initViews overwrites them, so they hold the views of the most recently initialised
	 * instance.
	 */
	private static ImageView webValidCodeImage;
	private static ProgressBar webValidCodeProgress;
    /**
     * True while the CVN2 help view is on screen. The two CVN2 image buttons set it. Return, Back
     * and setDialogShowing clear it. While it is true, Return and Back only hide the help.
     */
    private boolean dialogShowing = false;
    /**
     * The payment task started by the last Next press that passed validation. Return switches it
     * off with setActive(false) before leaving, and it stays null until the first such press.
     */
    private CreditPaymentTask paymentTask;
    
    /**
     * Each listener is built once per instance with this activity passed in. initViews attaches
     * the context-menu listeners to the mm and yy buttons.
     */
    View.OnCreateContextMenuListener mmContextMenuListener = new CreditMmContextMenuListener(this);
    public final MenuItem.OnMenuItemClickListener mmMenuItemListener = new CreditMmMenuItemListener(this);
    
    View.OnCreateContextMenuListener yyContextMenuListener = new CreditYyContextMenuListener(this);
    public final MenuItem.OnMenuItemClickListener yyMenuItemListener = new CreditYyMenuItemListener(this);
    
    /**
     * One shared focus listener is attached to every focusable input, button and layout in
     * initViews.
     */
    private View.OnFocusChangeListener focusListener = new CreditFocusChangeListener(this);
    
    /**
     * Static accessors expose private fields to code outside the class. Each returns the value
     * assigned in initViews, so they return null if called before onCreate has run.
     */
    public static Button getMmButton(PayUserCreditActivity ucActivity) {
		return ucActivity.mmButton;
	}

	public static EditText getWebValidCodeInput(PayUserCreditActivity ucActivity) {
		return ucActivity.webValidCodeInput;
	}

	public static ImageButton getCvn2ImageButton(PayUserCreditActivity ucActivity) {
		return ucActivity.cvn2ImageButton;
	}

	public static ImageView getWebValidCodeImage() {
		return webValidCodeImage;
	}

	public static ProgressBar getWebValidCodeProgress() {
		return webValidCodeProgress;
	}

	public static RelativeLayout getValidityLayout(PayUserCreditActivity ucActivity) {
		return ucActivity.validityLayout;
	}



	public static TextView getSafetyText(PayUserCreditActivity ucActivity) {
		return ucActivity.safetyText;
	}

	
	/**
	 * Looks up every widget by resource name through Utils.getResourceId. It must run after
	 * setContentView, or findViewById finds nothing and the casts and listener calls fail.
	 */
	private void initViews() {
		this.mobileValidCodeReturnButton = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_return_credit")));
        this.mobileValidCodeReturnButton.setOnClickListener(this);
        
        this.cvn2ImageButton = ((ImageButton) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "ib_image_cvn2")));
        this.cvn2ImageButton.setOnClickListener(this);
        this.cvn2ImageButton.setFocusable(true);
        this.cvn2ImageButton.setFocusableInTouchMode(true);
        this.cvn2ImageButton.setOnFocusChangeListener(this.focusListener);
        
        this.cvn21ImageButton = ((ImageButton) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "ib_image_cvn21")));
        this.cvn21ImageButton.setOnClickListener(this);
        this.cvn21ImageButton.setFocusable(true);
        this.cvn21ImageButton.setFocusableInTouchMode(true);
        this.cvn21ImageButton.setOnFocusChangeListener(this.focusListener);
        
        this.mainDialogLayout = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "main_dialog_credit")));
        
        this.cardInfoText = ((TextView) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "tv_card_info_content_credit")));
        // Shows bank, card type and the last four digits of the card, for example "...-7890" for a
        // number ending 7890. The substring needs cardNumber to have at least four characters.
        this.cardInfoText.setText(AppState.bankName + "-" + AppState.cardTypeName + "-" + AppState.cardNumber.substring(AppState.cardNumber.length() - 4, AppState.cardNumber.length()));
        
        this.telNumText = ((TextView) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "tv_telnum_content_credit")));
        this.telNumText.setText(Utils.maskString(AppState.mobileNumber, 3, 3));
        
        this.safetyText = ((TextView) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "tv_safety_content_credit")));
        this.safetyText.setText(AppState.safetyInfo);
        
        this.mobileValidCodeLayout = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_mobilevalidcode_credit")));
        this.mobileValidCodeInput = ((EditText) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "et_mobilevalidcode_content_credit")));
        this.mobileValidCodeInput.setFocusable(true);
        this.mobileValidCodeInput.setFocusableInTouchMode(true);
        this.mobileValidCodeInput.setOnFocusChangeListener(this.focusListener);
        
        this.mobileValidCodeButton = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_mobilevalidcode_content_credit")));
        this.mobileValidCodeButton.setOnClickListener(this);
        // Reattaches the shared AppState countdown to this screen's new button so its display
        // follows this view.
        AppState.smsCountdown.bindButton(this.mobileValidCodeButton);
        
        this.mmButton = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_mm_credit")));
        this.mmButton.setOnFocusChangeListener(this.focusListener);
        this.mmButton.setOnClickListener(this);
        this.mmButton.setOnCreateContextMenuListener(this.mmContextMenuListener);
        this.yyButton = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_yy_credit")));
        this.yyButton.setOnFocusChangeListener(this.focusListener);
        this.yyButton.setOnClickListener(this);
        this.yyButton.setOnCreateContextMenuListener(this.yyContextMenuListener);
        this.cvn2Button = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_cvn2_content_credit")));
        this.cvn2Button.setOnClickListener(this);
        this.cvn2Button.setFocusable(true);
        this.cvn2Button.setFocusableInTouchMode(true);
        this.cvn2Button.setOnFocusChangeListener(this.focusListener);
        this.nextButton = ((Button) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_next_credit")));
        this.nextButton.setOnClickListener(this);
        this.webValidCodeInput = ((EditText) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "et_user_webvalidcode_content_credit")));
        this.webValidCodeInput.setFocusable(true);
        this.webValidCodeInput.setFocusableInTouchMode(true);
        this.webValidCodeInput.setOnFocusChangeListener(this.focusListener);
        this.webValidCodeImage = ((ImageView) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "iv_user_webvalidcode_content_credit")));
        this.webValidCodeImage.setFocusable(true);
        this.webValidCodeImage.setFocusableInTouchMode(true);
        this.webValidCodeImage.setOnFocusChangeListener(this.focusListener);
        this.webValidCodeImage.setOnClickListener(this);
        this.webValidCodeProgress = ((ProgressBar) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "p_user_webvalidcode_content_credit")));
        // The image is hidden and the progress bar shown before the load starts. Both views are
        // passed to the loader, which decides what is visible once it has finished.
        this.webValidCodeImage.setVisibility(View.GONE);
        this.webValidCodeProgress.setVisibility(View.VISIBLE);
        Utils.loadWebValidCodeImage(this.webValidCodeImage, this.webValidCodeProgress);
        
        this.validityLayout = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_validity_credit")));
        this.validityLayout.setFocusable(true);
        this.validityLayout.setFocusableInTouchMode(true);
        this.validityLayout.setOnFocusChangeListener(this.focusListener);
        this.cvn2Layout = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_cvn2_credit")));
        this.webValidCodeLayout = ((RelativeLayout) findViewById(Utils.getResourceId(Utils.resourceContext, "id", "rl_user_webvalidcode_credit")));
        // The web code row is shown only under this flag, and Next reads and checks that input
        // only under the same flag.
        if (AppState.webValidCodeRequired){
        	this.webValidCodeLayout.setVisibility(View.VISIBLE);
        } else{
        	this.webValidCodeLayout.setVisibility(View.GONE);
        }
	}

	// 0: validity, 1: cvn2, 2: web validation code, 3: mobile validation code
	private void highlightField(int index) {
        if (index == 3)
            this.mobileValidCodeLayout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg_on"));
        else
            this.mobileValidCodeLayout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg"));
        if (index == 0)
            this.validityLayout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg_on"));
        else
            this.validityLayout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg"));
        if (index == 1)
            this.cvn2Layout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg_on"));
        else
            this.cvn2Layout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg"));
        if (index == 2)
            this.webValidCodeLayout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg_on"));
        else
        	this.webValidCodeLayout.setBackgroundResource(Utils.getResourceId(Utils.resourceContext, "drawable", "upomp_bypay_input_bg"));
    }
    
    /**
     * Static wrapper so code outside the class can trigger the private highlightField.
     */
    public static void highlightFieldFor(PayUserCreditActivity ucActivity,
            int focuseditem) {
        ucActivity.highlightField(focuseditem);
    }
    
    
    /**
     * Lets outside code set or clear the help-dialog flag that Return and Back read.
     */
    public static void setDialogShowing(PayUserCreditActivity ucActivity,
            boolean dialogShowing) {
        ucActivity.dialogShowing = dialogShowing;
    }
    
    public static Button getYyButton(PayUserCreditActivity ucActivity) {
        return ucActivity.yyButton;
    }

    public static EditText getMobileValidCodeInput(PayUserCreditActivity ucActivity) {
        return ucActivity.mobileValidCodeInput;
    }
    
    
    public static ImageButton getCvn21ImageButton(PayUserCreditActivity ucActivity) {
        return ucActivity.cvn21ImageButton;
    }
    
    public static RelativeLayout getMainDialogLayout(PayUserCreditActivity ucActivity) {
        return ucActivity.mainDialogLayout;
    }
    
    public static Button getCvn2Button(PayUserCreditActivity ucActivity) {
        return ucActivity.cvn2Button;
    }
    
    public static RelativeLayout getWebValidCodeLayout(PayUserCreditActivity ucActivity) {
        return ucActivity.webValidCodeLayout;
    }
    
    public static Button getMobileValidCodeButton(PayUserCreditActivity ucActivity) {
        return ucActivity.mobileValidCodeButton;
    }
	
	@Override
	public void onClick(View v) {
		// Taps that Utils.isFastClick reports as too quick are dropped before any branch runs.
		if(Utils.isFastClick())
		{
			return;
		}
		// Both mm and yy highlight row 0 and open the context menu registered for that button in
		// initViews.
		if (v == this.mmButton) {
            highlightField(0);
            v.showContextMenu();
        }else if (v == this.yyButton) {
        	highlightField(0);
            v.showContextMenu();
        	
        } else if (v == this.cvn2Button) {
            // The keyboard is attached to the CVN2 button found through AppState.activity, which
            // onCreate set to this screen, and shows the CVN2 hint string.
            Utils.showSecureKeyboard(AppState.currentContext, AppState.activity.findViewById(Utils.getResourceId(Utils.resourceContext, "id", "btn_cvn2_content_credit")), 
            		Utils.getResourceId(Utils.resourceContext, "id", "btn_cvn2_content_credit"), 3, true, null,null,
            		getResources().getString(Utils.getResourceId(Utils.resourceContext, "string", "upomp_bypay_utils_cvn2_hint")));
            
        } else if (v == this.nextButton) {
        	// The SMS code is stored in AppState before it is checked. Each later step runs only
        	// if every earlier check passed.
        	AppState.smsCode = mobileValidCodeInput.getText().toString();
            if (Utils.checkSmsCode(AppState.smsCode)) {
            	String selectYyString = yyButton.getText().toString();
            	String selectMmString = mmButton.getText().toString();
                // If the mm or yy text is empty, a dialog view is added to mainDialogLayout and a
                // "select date" message is shown instead of paying.
                if (selectMmString == null || selectMmString.equals("") || selectYyString == null || selectYyString.equals("")) {
                    this.mainDialogLayout.addView(Utils.createDialogView(this));
                    Utils.showMessage(0, AppState.activity.getResources().getString(Utils.getResourceId(Utils.resourceContext, "string", "upomp_bypay_selectdate")));
                    Utils.showDialog();
                }else{
                	// Builds the expiry from the months entry plus selectedYear with its first two
                	// characters removed. For example, "08" and "2025" give "0825", so
                	// selectedYear needs at least two characters.
                	AppState.expiryDate = AppState.months[AppState.monthIndex] + AppState.selectedYear.substring(2);
                	// CVN2 is read from the button text that the secure keyboard fills.
                	AppState.cvn2 = this.cvn2Button.getText().toString();
                	if(Utils.checkCvn2(AppState.cvn2)){
                		// When the web code is required, a failed check returns before any task is
                		// created. A passing code is copied into AppState.
                		if (AppState.webValidCodeRequired){
                			EditText validCode = webValidCodeInput;
                			if (!Utils.checkWebValidCode(validCode.getText().toString())) {
                				return;
                			}
                			AppState.webValidCode = validCode.getText().toString();
                		}	
                		// A new task is created on every valid Next and kept in the field so that
                		// Return can deactivate it.
                		paymentTask = new CreditPaymentTask(this);
                		paymentTask.execute(new Integer[0]);
                	}
                	
                }
            }
        } else if (v == this.mobileValidCodeReturnButton) {
            // With help open, Return only closes it. Otherwise it stops any running payment task,
            // starts PayMainActivity and finishes this screen.
            if (this.dialogShowing) {
                this.dialogShowing = false;
                Utils.hideCvn2Help();
            } else {
            	if (paymentTask != null) {
                    CreditPaymentTask.setActive(paymentTask, false);
                }
                Intent intent = new Intent(AppState.currentContext, PayMainActivity.class);
                AppState.activity.startActivity(intent);
                AppState.activity.finish();
            }
        } else if (v == this.webValidCodeImage) {
            // Tapping the image reloads it, using the same hide-and-show steps as initViews.
            this.webValidCodeImage.setVisibility(View.GONE);
            this.webValidCodeProgress.setVisibility(View.VISIBLE);
            Utils.loadWebValidCodeImage(this.webValidCodeImage, this.webValidCodeProgress);
            
        } else if (v == this.mobileValidCodeButton) {
            // canSendSms gates sending. It is cleared before the number check, so it stays false
            // on this path even when checkMobileNumber fails.
            if (AppState.canSendSms) {
                AppState.canSendSms = false;
                if (Utils.checkMobileNumber(AppState.mobileNumber)) {
                    // Shows "60" straight away, starts the shared countdown and rebinds it, then
                    // requests the code in the background.
                    this.mobileValidCodeButton.setText("60");
                    Utils.startSmsCountdown();
                    AppState.smsCountdown.bindButton(this.mobileValidCodeButton);
                    CreditSmsCodeTask smsCodeTask = new CreditSmsCodeTask(this);
                    smsCodeTask.execute(new Integer[0]);
                }
                // Whether or not a code was requested, the input is cleared, focused and the soft
                // keyboard forced open.
                this.mobileValidCodeInput.setText("");
                this.mobileValidCodeInput.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.mobileValidCodeInput, InputMethodManager.SHOW_FORCED);
            } else {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.mobileValidCodeInput, InputMethodManager.SHOW_FORCED);
                // While sending is blocked, the toast wraps AppState.countdownSeconds between two
                // string resources to show the time left.
                Utils.showToast(getResources().getString(Utils.getResourceId(Utils.resourceContext, "string", "upomp_bypay_please"))
                		+ AppState.countdownSeconds + getResources().getString(Utils.getResourceId(Utils.resourceContext, "string", "upomp_bypay_sendMac")));
            }
        } else if (v == this.cvn2ImageButton) {
        	// Both CVN2 image buttons do the same thing. The flag is set before the help is added
        	// and shown, so Return and Back will close it.
        	this.dialogShowing = true;
            this.mainDialogLayout.addView(Utils.createCvn2HelpView(this));
            Utils.showCvn2Help();
        } else if (v == this.cvn21ImageButton) {
        	this.dialogShowing = true;
            this.mainDialogLayout.addView(Utils.createCvn2HelpView(this));
            Utils.showCvn2Help();
        } 
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up any views.
		this.setContentView(Utils.getResourceId(Utils.resourceContext, "layout", "upomp_bypay_user_credit"));
		// onClick reaches views and starts activities through AppState.activity and
		// currentContext. They must point at this screen before any click.
		AppState.currentContext = this;
	    AppState.activity = this;
	    initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back only. The repeat-count test ignores auto-repeats while the key is
        // held, so only the first press acts.
        if (keyCode == KeyEvent.KEYCODE_BACK && 0 == keyEvent.getRepeatCount()) {
        	// Back with the help open only closes it. Otherwise Utils.exitPay runs. Returning
        	// false means the key is never reported as consumed.
        	if (this.dialogShowing) {
                this.dialogShowing = false;
                Utils.hideCvn2Help();
            } else {
            	Utils.exitPay();
            }
        }
        return false;
    }

}
