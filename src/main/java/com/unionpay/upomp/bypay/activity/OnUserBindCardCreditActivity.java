/*
 * Collects the expiry month and year, the CVN2 and an SMS code needed to bind a credit card, then
 * hands them to CreditBindTask through shared AppState fields. onCreate must point
 * AppState.activity and AppState.currentContext at this screen before initViews runs, because
 * click handling and the CVN2 keyboard use them. The month, year and focus listeners are built
 * with this activity, and static accessors expose its private views to code outside the class.
 * highlightField marks which of the three input areas is active. The cvn2Mode flag records whether
 * the CVN2 help overlay is open, so return and back close the overlay instead of going back to
 * OnUserBindCardPanActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.CreditBindTask;
import com.unionpay.upomp.bypay.other.CreditFocusListener;
import com.unionpay.upomp.bypay.other.MonthMenuItemListener;
import com.unionpay.upomp.bypay.other.MonthMenuListener;
import com.unionpay.upomp.bypay.other.SendSmsTask;
import com.unionpay.upomp.bypay.other.YearMenuItemListener;
import com.unionpay.upomp.bypay.other.YearMenuListener;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * 绑定信用卡界面
 */
public class OnUserBindCardCreditActivity extends Activity implements View.OnClickListener {

    //月份按钮
    private Button monthButton;

    //验证码输入框
    private EditText smsCodeInput;

    //cvn2输入按钮
    private Button cvn2Button;

    //卡片有效期布局，便于修改输入框背景
    private RelativeLayout validityLayout;

    //点击后显示cvn2帮助界面
    private ImageButton cvn2ImageButton;

    //年份按钮
    private Button yearButton;

    //点击后显示cvn2界面
    private ImageButton cvn2HelpButton;

    //整个面板，隐藏控件会在此处显示
    private RelativeLayout mainDialogLayout;

    //cvn2按钮的布局，便于修改当前焦点所在按钮的背景
    private RelativeLayout cvn2Layout;

    //绑定手机号码
    private TextView phoneText;

    //发送smscode的按钮
    private Button sendCodeButton;

    //卡号
    private TextView issuerCardText;

    //下一步按钮
    private Button nextButton;

    //返回上一级按钮
    private Button returnButton;

    //smscode输入框的布局，便于修改当前焦点所在输入框的背景
    private RelativeLayout smsLayout;

    //标记是否显示cvn2界面
    private boolean cvn2Mode = false;

    /**
     * 构造一个与月份对应的contextmenu
     */
    View.OnCreateContextMenuListener monthMenuListener = new MonthMenuListener(
            OnUserBindCardCreditActivity.this);

    /**
     * 处理月份contextmenu的点击
     */
    public final MenuItem.OnMenuItemClickListener monthMenuItemListener = new MonthMenuItemListener(
            OnUserBindCardCreditActivity.this);

    /**
     * 构造一个与年份对应的contextmenu
     */
    View.OnCreateContextMenuListener yearMenuListener = new YearMenuListener(
            OnUserBindCardCreditActivity.this);
    /**
     * 处理年份contextmenu的点击
     */
    public final MenuItem.OnMenuItemClickListener yearMenuItemListener = new YearMenuItemListener(
            OnUserBindCardCreditActivity.this);

    /**
     * 处理输入框焦点变化
     */
    private View.OnFocusChangeListener focusListener = new CreditFocusListener(
            OnUserBindCardCreditActivity.this);

    /**
     * Like the other static accessors, this gives outside code a private view of the given
     * instance, and it returns null until onCreate has run initViews.
     */
    public static Button getMonthButton(OnUserBindCardCreditActivity activity) {
        return activity.monthButton;
    }

    public static EditText getSmsCodeInput(OnUserBindCardCreditActivity activity) {
        return activity.smsCodeInput;
    }

    public static ImageButton getCvn2ImageButton(OnUserBindCardCreditActivity activity) {
        return activity.cvn2ImageButton;
    }

    public static RelativeLayout getValidityLayout(OnUserBindCardCreditActivity activity) {
        return activity.validityLayout;
    }

    /**
     * Finds each view by resource name through Utils.getResourceId in the layout set by onCreate,
     * so it must run after setContentView; a name missing from that layout leaves a null field,
     * and the setter calls that follow would then throw.
     */
    private void initViews() {
        mainDialogLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "main_dialog_bindcard_credit"));
        // Puts the view from Utils.createDialogView into the main panel, the same panel that later
        // receives the CVN2 help view.
        mainDialogLayout.addView(Utils.createDialogView(this));

        smsLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "rl_mobilevalidcode_bindcard_credit"));
        smsCodeInput = (EditText) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "et_mobilevalidcode_content_bindcard_credit"));
        smsCodeInput.setFocusable(true);
        smsCodeInput.setFocusableInTouchMode(true);
        // One focus listener is attached to the SMS field, the month and year buttons, the CVN2
        // controls and the validity area, so it sees focus changes on all of them.
        smsCodeInput.setOnFocusChangeListener(focusListener);

        sendCodeButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_mobilevalidcode_content_bindcard_credit"));
        sendCodeButton.setOnClickListener(this);
        // Binds the shared AppState.smsCountdown to this screen's send button at start-up; the
        // send branch of onClick binds it again after a new countdown starts.
        AppState.smsCountdown.bindButton(sendCodeButton);

        issuerCardText = (TextView) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "tv_issuercard_content_bindcard_credit"));
        // Shows bank, card type and the last four characters of AppState.cardNumber, so a number
        // ending in 1234 ends the text with "-1234"; a card number shorter than four characters
        // makes substring throw.
        issuerCardText.setText(AppState.bankName + "-" + AppState.cardTypeName + "-"
                + AppState.cardNumber.substring((AppState.cardNumber.length()) - 4));
        phoneText = (TextView) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "tv_telnum_content_bindcard_credit"));
        phoneText.setText(Utils.maskString(AppState.mobileNumber, 3, 3));

        monthButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_mm_bindcard_credit"));
        monthButton.setOnFocusChangeListener(focusListener);
        monthButton.setOnClickListener(this);
        // The menu that onClick opens with showContextMenu gets its items from the listener
        // registered here.
        monthButton.setOnCreateContextMenuListener(monthMenuListener);

        yearButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_yy_bindcard_credit"));
        yearButton.setOnFocusChangeListener(focusListener);
        yearButton.setOnClickListener(this);
        yearButton.setOnCreateContextMenuListener(yearMenuListener);

        cvn2Button = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_cvn2_content_bindcard_credit"));
        cvn2Button.setOnClickListener(this);
        cvn2Button.setFocusable(true);
        cvn2Button.setFocusableInTouchMode(true);
        cvn2Button.setOnFocusChangeListener(focusListener);

        cvn2ImageButton = (ImageButton) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "ib_image_cvn2"));
        cvn2ImageButton.setOnClickListener(this);
        cvn2ImageButton.setFocusable(true);
        cvn2ImageButton.setFocusableInTouchMode(true);
        cvn2ImageButton.setOnFocusChangeListener(focusListener);

        cvn2HelpButton = (ImageButton) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "ib_image_cvn21"));
        cvn2HelpButton.setOnClickListener(this);
        cvn2HelpButton.setFocusable(true);
        cvn2HelpButton.setFocusableInTouchMode(true);
        cvn2HelpButton.setOnFocusChangeListener(focusListener);

        nextButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_next_bindcard_credit"));
        nextButton.setOnClickListener(this);

        returnButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_return_bindcard_credit"));
        returnButton.setOnClickListener(this);

        validityLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "rl_validity_bindcard_credit"));
        // Made focusable so focus can rest on the expiry area as a whole.
        validityLayout.setFocusable(true);
        validityLayout.setFocusableInTouchMode(true);
        validityLayout.setOnFocusChangeListener(focusListener);

        cvn2Layout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "rl_cvn2_bindcard_credit"));
    }

    //根据当前输入项切换输入框背景：0有效期，1 cvn2，2短信校验码
    private void highlightField(int i) {
        // All three layouts are set on every call, so 0, 1 or 2 highlights exactly one area; i = 1
        // turns cvn2Layout on and the other two off, and any other value turns all three off.
        if (i == 0)
            validityLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg_on"));
        else
            validityLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg"));
        if (i == 1)
            cvn2Layout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg_on"));
        else
            cvn2Layout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg"));
        if (i == 2)
            smsLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg_on"));
        else
            smsLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg"));
    }

    /**
     * 切换输入框背景
     */
    public static void setHighlight(OnUserBindCardCreditActivity activity, int i) {
        // Lets code outside the class move the highlight, using the same indices as
        // highlightField.
        activity.highlightField(i);
    }

    public static void setCvn2Mode(OnUserBindCardCreditActivity activity, boolean cvn2Mode) {
        // Sets the flag read by return and back; once it is false, the next back press leaves the
        // screen even if the overlay is still shown.
        activity.cvn2Mode = cvn2Mode;
    }

    public static Button getYearButton(OnUserBindCardCreditActivity activity) {
        return activity.yearButton;
    }

    public static ImageButton getCvn2HelpButton(OnUserBindCardCreditActivity activity) {
        return activity.cvn2HelpButton;
    }

    public static RelativeLayout getMainDialogLayout(OnUserBindCardCreditActivity activity) {
        return activity.mainDialogLayout;
    }

    public static Button getCvn2Button(OnUserBindCardCreditActivity activity) {
        return activity.cvn2Button;
    }

    public static Button getSendCodeButton(OnUserBindCardCreditActivity activity) {
        return activity.sendCodeButton;
    }

    public void onClick(View v) {
        // Any tap for which Utils.isFastClick returns true does nothing.
        if (!(Utils.isFastClick())) {
            if (v == monthButton) {
                // Month and year both highlight index 0, the shared validity area, before opening
                // their menus.
                highlightField(0);
                v.showContextMenu();
            } else if (v == yearButton) {
                highlightField(0);
                v.showContextMenu();
            } else if (v == cvn2Button) {
                // Looks the CVN2 button up through AppState.activity, which onCreate sets
                // to this activity.
                View dialogView = AppState.activity.findViewById(Utils.getResourceId(Utils.appContext, "id",
                        "btn_cvn2_content_bindcard_credit"));
                // Opens Utils.showSecureKeyboard for the CVN2 button with its id, the number 3 and
                // the CVN2 hint; Next later reads the CVN2 from cvn2Button's text.
                Utils.showSecureKeyboard(AppState.currentContext, dialogView, Utils.getResourceId(Utils.appContext, "id", "btn_cvn2_content_bindcard_credit"), 3,
                        true, null, null, getResources().getString(Utils.getResourceId(Utils.appContext, "string", "upomp_bypay_utils_cvn2_hint")));
            } else if (v == nextButton) {
                // The code is stored before it is checked, so AppState.smsCode keeps the typed
                // text even when the check fails and the handler returns.
                AppState.smsCode = smsCodeInput.getText().toString();
                if (Utils.checkSmsCode(AppState.smsCode)) {
                    String month = monthButton.getText().toString();
                    String year = yearButton.getText().toString();
                    // The button texts are checked only for being empty. The stored date itself
                    // comes from AppState.monthIndex and AppState.selectedYear, and a selectedYear
                    // shorter than two characters makes substring throw.
                    if (month == null || month.equals("") || year == null
                            || year.equals("")) {
                        Utils.showMessage(
                                0,
                                AppState.activity.getResources().getString(Utils.getResourceId(Utils.appContext,
                                        "string", "upomp_bypay_selectdate")));
                        Utils.showDialog();
                        return;
                    }
                    // Built from AppState.months at AppState.monthIndex followed by AppState.selectedYear
                    // from its third character on, so a four-digit year contributes its last two
                    // digits.
                    AppState.expiryDate = (AppState.months[AppState.monthIndex])
                            + AppState.selectedYear.substring(2);
                    // The CVN2 is stored before Utils.checkCvn2, and CreditBindTask starts only
                    // when both the SMS code and the CVN2 pass.
                    AppState.cvn2 = cvn2Button.getText().toString();
                    if (Utils.checkCvn2(AppState.cvn2)) {
                        new CreditBindTask(this).execute();
                    } else
                        return;
                } else
                    return;
            } else if (v == returnButton) {
                // While the help is open, return only hides it and clears cvn2Mode; otherwise it
                // opens OnUserBindCardPanActivity through AppState.activity and finishes this
                // screen.
                if (cvn2Mode) {
                    cvn2Mode = false;
                    Utils.hideCvn2Help();
                } else {
                    Intent ti = new Intent(AppState.currentContext,
                            OnUserBindCardPanActivity.class);
                    AppState.activity.startActivity(ti);
                    AppState.activity.finish();
                }
            } else if (v == sendCodeButton) {
                // canSendSms is cleared first, so later taps reach the else branch until it is set
                // true again.
                if (AppState.canSendSms == true) {
                    AppState.canSendSms = false;
                    if (Utils.checkMobileNumber(AppState.mobileNumber)) {
                        //开始60秒倒计时，期间不能再次请求验证码
                        sendCodeButton.setText("60");
                        // The button shows 60 at once, then the countdown starts and is rebound
                        // before SendSmsTask runs; nothing is sent when Utils.checkMobileNumber
                        // rejects AppState.mobileNumber.
                        Utils.startSmsCountdown();
                        AppState.smsCountdown.bindButton(sendCodeButton);
                        new SendSmsTask(this).execute();
                    }
                    // The field is cleared and focused and the keyboard forced open whether or not
                    // a request was sent.
                    smsCodeInput.setText("");
                    smsCodeInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(smsCodeInput,
                            InputMethodManager.SHOW_FORCED);
                } else {
                    InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(smsCodeInput,
                            InputMethodManager.SHOW_FORCED);
                    // The wait message puts AppState.countdownSeconds between two resource
                    // strings, for example the first string, then "42", then the second.
                    Utils.showToast(getResources().getString(Utils.getResourceId(Utils.appContext, "string", "upomp_bypay_please"))
                            + AppState.countdownSeconds
                            + getResources().getString(Utils.getResourceId(Utils.appContext, "string", "upomp_bypay_sendMac")));
                }
            } else if (v == cvn2ImageButton) {
                // Both image buttons add a new view from Utils.createCvn2HelpView to the main
                // panel and set cvn2Mode, so the next return or back press hides the help.
                cvn2Mode = true;
                mainDialogLayout.addView(Utils.createCvn2HelpView(this));
                Utils.showCvn2Help();
            } else if (v == cvn2HelpButton) {
                cvn2Mode = true;
                mainDialogLayout.addView(Utils.createCvn2HelpView(this));
                Utils.showCvn2Help();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which finds every view in this layout.
        setContentView(Utils.getResourceId(Utils.appContext, "layout", "upomp_bypay_bindcard_credit"));
        // AppState points at this screen before initViews, since click handling reads
        // AppState.activity and currentContext.
        AppState.currentContext = this;
        AppState.activity = this;
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press acts, and it takes the same two paths as the return
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (cvn2Mode) {
                cvn2Mode = false;
                Utils.hideCvn2Help();
            } else {
                Intent ti = new Intent(AppState.currentContext,
                        OnUserBindCardPanActivity.class);
                AppState.activity.startActivity(ti);
                AppState.activity.finish();
            }
        }
        // Returns false for every key, back included, so none is reported as handled.
        return false;
    }
}
