/*
 * Collects a PIN and an SMS code to bind a debit card. Next encrypts the PIN with PinEncryptor and
 * starts DebitBindTask, while the send button starts the shared countdown and DebitSendSmsTask.
 * Values reach the tasks through AppState fields, and onCreate must set AppState.activity and
 * AppState.currentContext before initViews. Static accessors expose private views to outside code,
 * and highlightField marks the PIN or SMS area. Return and back both go straight to
 * OnUserBindCardPanActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.DebitBindTask;
import com.unionpay.upomp.bypay.other.DebitFocusListener;
import com.unionpay.upomp.bypay.other.DebitSendSmsTask;
import com.unionpay.upomp.bypay.other.PinEncryptor;
import com.unionpay.upomp.bypay.util.Utils;

public class OnUserBindCardDebitActivity extends Activity implements
        View.OnClickListener
{

    //pin按钮
    private Button pinButton;

    //验证码输入框
    private EditText smsCodeInput;

    //短信校验码的布局，会随着输入框获得焦点后切换和重置
    private RelativeLayout smsLayout;

    //pin按钮的布局，会随着按钮获得焦点后切换和重置
    private RelativeLayout pinLayout;

    //发送smscode的按钮
    private Button sendCodeButton;

    //卡号
    private TextView issuerCardText;

    //绑定手机号码
    private TextView phoneText;

    //下一步按钮
    private Button nextButton;

    //返回上一级按钮
    private Button returnButton;

    //整个绑定借记卡面板，隐藏控件会在此处显示
    private RelativeLayout mainDialogLayout;

    /**
     * Created with this activity when the instance is constructed, before onCreate assigns any
     * view. It is shared by the SMS input and the PIN button.
     */
    private View.OnFocusChangeListener focusListener = new DebitFocusListener(
            OnUserBindCardDebitActivity.this);

    /**
     * Returns null until initViews has run.
     */
    public static Button getPinButton(OnUserBindCardDebitActivity activity) {
        return activity.pinButton;
    }

    public static EditText getSmsCodeInput(OnUserBindCardDebitActivity activity) {
        return activity.smsCodeInput;
    }

    /**
     * Must run after setContentView, because each view is found by resource name in that layout.
     * The view from Utils.createDialogView goes into the main panel first.
     */
    private void initViews() {
        mainDialogLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "main_dialog_bindcard_debit"));
        mainDialogLayout.addView(Utils.createDialogView(this));

        smsLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "rl_mobilevalidcode_bindcard_debit"));
        smsCodeInput = (EditText) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "et_mobilevalidcode_content_bindcard_debit"));
        smsCodeInput.setFocusable(true);
        smsCodeInput.setFocusableInTouchMode(true);
        smsCodeInput.setOnFocusChangeListener(focusListener);

        sendCodeButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_mobilevalidcode_content_bindcard_debit"));
        sendCodeButton.setOnClickListener(this);
        // Binds the shared AppState.smsCountdown to this screen's send button; the send branch of
        // onClick binds it again when a new countdown starts.
        AppState.smsCountdown.bindButton(sendCodeButton);

        issuerCardText = (TextView) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "tv_issuercard_content_bindcard_debit"));
        // Shows bank, card type and the last four characters of AppState.cardNumber; a number
        // shorter than four characters makes substring throw.
        issuerCardText.setText(AppState.bankName + "-" + AppState.cardTypeName + "-"
                + AppState.cardNumber.substring((AppState.cardNumber.length()) - 4));
        phoneText = (TextView) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "tv_telnum_content_bindcard_debit"));
        phoneText.setText(Utils.maskString(AppState.mobileNumber, 3, 3));

        pinButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_pin_content_bindcard_debit"));
        pinButton.setOnClickListener(this);
        pinButton.setFocusable(true);
        pinButton.setFocusableInTouchMode(true);
        pinButton.setOnFocusChangeListener(focusListener);

        nextButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_next_bindcard_debit"));
        nextButton.setOnClickListener(this);

        returnButton = (Button) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "btn_return_bindcard_debit"));
        returnButton.setOnClickListener(this);

        pinLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.appContext, "id",
                "rl_pin_bindcard_debit"));
    }

    //根据当前输入项切换输入框背景：0密码，1短信校验码
    private void highlightField(int i) {
        // Both layouts are set on each call: 0 highlights the PIN area, 1 the SMS area, and any
        // other value resets both.
        if (i == 0)
            pinLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg_on"));
        else
            pinLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg"));
        if (i == 1)
            smsLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg_on"));
        else
            smsLayout.setBackgroundResource(Utils.getResourceId(Utils.appContext, "drawable",
                    "upomp_bypay_input_bg"));
    }

    /**
     * 切换输入框背景
     */
    public static void setHighlight(OnUserBindCardDebitActivity activity, int i) {
        // Lets code outside the class move the highlight, using the indices of highlightField.
        activity.highlightField(i);
    }

    public static Button getSendCodeButton(OnUserBindCardDebitActivity activity) {
        return activity.sendCodeButton;
    }

    public void onClick(View v) {
        if (!(Utils.isFastClick())) {
            if (v == pinButton) {
                View dialogView = AppState.activity.findViewById(Utils.getResourceId(Utils.appContext, "id",
                        "btn_pin_content_bindcard_debit"));
                // Opens Utils.showSecureKeyboard for the PIN button with its id, the number 6 and
                // the password hint; Next later reads the PIN from pinButton's text.
                Utils.showSecureKeyboard(AppState.currentContext, dialogView, Utils.getResourceId(Utils.appContext, "id", "btn_pin_content_bindcard_debit"), 6,
                        true, null, null, getResources().getString(Utils.getResourceId(Utils.appContext, "string", "upomp_bypay_utils_inputpsw_hint")));
            } else if (v == nextButton) {
                // 短信校验码
                AppState.smsCode = smsCodeInput.getText().toString();
                // A failed SMS check returns at once, leaving the typed code in AppState.smsCode
                // and AppState.pin untouched.
                if (Utils.checkSmsCode(AppState.smsCode)) {
                    String pin = pinButton.getText().toString();
                    // AppState.pin holds the typed PIN until PinEncryptor.encrypt replaces it with
                    // the result for the card number and AppState.pinKey. If the PIN fails its
                    // check or encryption throws, it is set to null and no bind task starts.
                    AppState.pin = pin;
                    if (Utils.checkPin(pin)) {
                        try {
                            AppState.pin = PinEncryptor.encrypt(pin,
                                    AppState.cardNumber, AppState.pinKey);
                        } catch (Exception e) {
                            AppState.pin = null;
                            e.printStackTrace();
                            return;
                        }
                        // Reached only when encryption returned without throwing, so AppState.pin
                        // then holds the encryptor's result.
                        new DebitBindTask(this).execute();
                    } else {
                        AppState.pin = null;
                        return;
                    }
                } else
                    return;
            } else if (v == returnButton) {
                // Return always opens OnUserBindCardPanActivity through AppState.activity, which
                // onCreate set to this screen, and then finishes this screen.
                Intent intent = new Intent(AppState.currentContext,
                        OnUserBindCardPanActivity.class);
                AppState.activity.startActivity(intent);
                AppState.activity.finish();
            } else if (v == sendCodeButton) {
                // canSendSms is cleared at once, so later taps fall to the else branch. That
                // branch forces the keyboard open and shows the wait message with
                // AppState.countdownSeconds.
                if (AppState.canSendSms == true) {
                    AppState.canSendSms = false;
                    if (Utils.checkMobileNumber(AppState.mobileNumber)) {
                        //开始60秒倒计时，期间不能再次请求验证码
                        sendCodeButton.setText("60");
                        // Shows 60 first, then starts and rebinds the countdown before
                        // DebitSendSmsTask runs; a mobile number rejected by
                        // Utils.checkMobileNumber sends nothing.
                        Utils.startSmsCountdown();
                        AppState.smsCountdown.bindButton(sendCodeButton);
                        new DebitSendSmsTask(this).execute();
                    }
                    // The field is cleared and focused and the keyboard forced open in both
                    // outcomes of the number check.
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
                    Utils.showToast(getResources().getString(Utils.getResourceId(Utils.appContext, "string", "upomp_bypay_please"))
                            + AppState.countdownSeconds
                            + getResources().getString(Utils.getResourceId(Utils.appContext, "string", "upomp_bypay_sendMac")));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which finds its views in this layout.
        setContentView(Utils.getResourceId(Utils.appContext, "layout", "upomp_bypay_bindcard_debit"));
        // AppState points at this screen before initViews, since click handling reads
        // AppState.activity.
        AppState.currentContext = this;
        AppState.activity = this;
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press acts, in the same way as the return button; false
        // is returned for every key, so none is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(AppState.currentContext,
                    OnUserBindCardPanActivity.class);
            AppState.activity.startActivity(intent);
            AppState.activity.finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Only calls the superclass, so nothing on this screen is refreshed when it resumes.
        super.onResume();
    }

}
