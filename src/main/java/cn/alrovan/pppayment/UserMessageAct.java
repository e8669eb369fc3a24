package cn.alrovan.pppayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrovan.pppayment.global.ErrorMessage;
import cn.alrovan.pppayment.global.FieldInfo;
import cn.alrovan.pppayment.global.PayHelper;
import cn.alrovan.pppayment.global.PaymentRequest;
import cn.alrovan.pppayment.global.PaymentResult;
import cn.alrovan.pppayment.global.Tools;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payment form: the order, up to three inputs that the server configures, the phone and the
 * SMS code (filled from the answer or from the SMS inbox). Confirm asks for the code first, then
 * sends the form and pays by the server's pay mode (UserMessageHandler, 110018).
 */
public class UserMessageAct extends Activity {
	UserMessageHandler handler;
	ProgressDialog progressDialog;
	AlertDialog alertDialog;
	PayHelper helper;
	PaymentRequest requestMessage;
	PaymentResult responseMessage;
	ArrayList<ErrorMessage> errorMessageList;
	Button getCodeButton;
	Button confirmButton;
	EditText phoneEdit;
	EditText codeEdit;
	View codeLayout;
	View fieldLayout;
	EditText firstInput;
	EditText secondInput;
	EditText thirdInput;
	FieldInfo firstFieldInfo;
	FieldInfo secondFieldInfo;
	FieldInfo thirdFieldInfo;
	FieldInfo inputConfig = new FieldInfo("手机号", 11, true);
	String phoneNumber = "";
	boolean phoneLocked;
	boolean refocusPending;
	boolean codeStage;
	Runnable countdownTask;
	String smsSelection;
	String[] smsSelectionArgs;
	String errorTitle;
	String errorText;
	private SmsObserver smsObserver;

	private View view(String name) {
		return findViewById(Tools.getResourceId(this, name, 1));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Tools.getResourceId(this, "zsht_user_message", 2));
		Bundle extras = getIntent().getExtras();
		requestMessage = (PaymentRequest) extras.getSerializable("bundle_check_phone_requestMessage");
		responseMessage = (PaymentResult) extras.getSerializable("bundle_check_phone_responseMessage");
		errorMessageList = (ArrayList<ErrorMessage>) extras.getSerializable("bundle_myAlrovan_errorMessageList");
		helper = new PayHelper(requestMessage);
		helper.onDismiss = new DialogDismissGetCodeListener(this);
		handler = new UserMessageHandler(this);
		countdownTask = new GetCodeCountdownTask(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

		((TextView) view("zsht_goods_name")).setText(responseMessage.getGoodsName());
		((TextView) view("zsht_amount")).setText(responseMessage.getAmount() + " 元");
		fieldLayout = view("zsht_field_layout");
		firstInput = (EditText) view("zsht_first_input");
		secondInput = (EditText) view("zsht_second_input");
		thirdInput = (EditText) view("zsht_third_input");
		FieldInfo[] fields = fields(responseMessage.getFieldConfig());
		firstFieldInfo = show(firstInput, "zsht_first_label", fields, 0);
		secondFieldInfo = show(secondInput, "zsht_second_label", fields, 1);
		thirdFieldInfo = show(thirdInput, "zsht_third_label", fields, 2);
		firstInput.addTextChangedListener(new FirstFieldTextWatcher(this));
		secondInput.addTextChangedListener(new SecondFieldTextWatcher(this));
		thirdInput.addTextChangedListener(new ThirdFieldTextWatcher(this));

		phoneEdit = (EditText) view("zsht_phone_edit");
		phoneEdit.addTextChangedListener(new InputTextWatcher(this));
		codeLayout = view("zsht_code_layout");
		codeEdit = (EditText) view("zsht_code_edit");
		getCodeButton = (Button) view("zsht_get_code");
		getCodeButton.setClickable(false);
		getCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCodeButton.setClickable(false);
				progressDialog.setMessage("正在获取验证码，请稍后...");
				progressDialog.show();
				new PhoneNumberCheckThread(UserMessageAct.this).start();
			}
		});
		confirmButton = (Button) view("zsht_confirm");
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmButton.setClickable(false);
				progressDialog.setMessage("正在提交，请稍后...");
				progressDialog.show();
				new SubmitThread(UserMessageAct.this).start();
			}
		});
		progressDialog.show();
		handler.post(new ShowFieldRunnable(this));
	}

	private static FieldInfo[] fields(String config) {
		FieldInfo[] fields = new FieldInfo[3];
		try {
			JSONArray array = new JSONArray(config == null ? "[]" : config);
			for (int i = 0; i < array.length() && i < 3; i++) {
				JSONObject field = array.getJSONObject(i);
				fields[i] = new FieldInfo(field.getString("label"), field.getInt("maxLength"), field.optBoolean("digits"));
			}
		} catch (JSONException e) {
			// An unreadable configuration shows no inputs.
		}
		return fields;
	}

	private FieldInfo show(EditText input, String labelName, FieldInfo[] fields, int index) {
		FieldInfo info = fields[index];
		((View) input.getParent()).setVisibility(info == null ? View.GONE : View.VISIBLE);
		if (info != null) {
			((TextView) view(labelName)).setText(info.label);
		}
		return info;
	}

	@Override
	protected void onDestroy() {
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		handler.removeCallbacks(countdownTask);
		super.onDestroy();
	}

	/** Back from BankcardPayAct with a field to correct (result 2). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2 && data != null) {
			requestFieldFocus(this, data.getIntExtra("back", 1));
			if (data.getBooleanExtra("authcode", false)) {
				codeLayout.setVisibility(View.VISIBLE);
			}
			helper.showDialog(this, alertDialog, data.getStringExtra("title"), data.getStringExtra("message"), false);
		}
	}

	/** Keeps a configured input within its length, and to digits where it says so. */
	void updateInput(EditText input, Editable s, FieldInfo info) {
		if (info == null) {
			return;
		}
		// One edit in place of many: the watcher runs again inside it and finds nothing to change.
		String kept = info.digitsOnly ? s.toString().replaceAll("\\D", "") : s.toString();
		if (kept.length() > info.maxLength) {
			kept = kept.substring(0, info.maxLength);
		}
		if (!kept.equals(s.toString())) {
			s.replace(0, s.length(), kept);
		}
	}

	/** Keeps the phone to 11 digits, and lets "获取" be pressed once it is a mobile number. */
	void checkInput(EditText input, Editable s, FieldInfo info) {
		if (s.toString().startsWith("+86")) {
			// A pasted number with its country code: the watcher runs again on the rest.
			s.delete(0, 3);
			return;
		}
		updateInput(input, s, info);
		boolean valid = helper.checkFormat(s.toString(), 1) == 0;
		if (getCodeButton.getText().toString().equals("获取")) {
			getCodeButton.setClickable(valid);
			getCodeButton.setTextColor(valid ? Color.BLACK : Color.GRAY);
		}
	}

	/** Posts an alert (message 110004) and the field to focus: 1-3 the inputs, 4 the phone, 5 the code. */
	void sendAlert(Bundle b, Message m, String title, String text, int focus) {
		b.putString("title", title);
		b.putString("text", text);
		b.putInt("requestFocus", focus);
		m.setData(b);
		handler.sendMessage(m);
	}

	/** Asks again for an SMS code with the flag the server wants. */
	int resubmit(String flag) {
		requestMessage.setExtraInfo(flag);
		return helper.submit(this, requestMessage, responseMessage, codeEdit);
	}

	void onSubmitFailed(int code) {
		onRequestFailed(code, true);
	}

	/** Posts a failed step (message 110003). */
	void onRequestFailed(int code, boolean showAuth) {
		Message m = handler.obtainMessage(110003);
		m.getData().putInt("iResult", code);
		m.getData().putBoolean("isShowAuth", showAuth);
		handler.sendMessage(m);
	}

	/** Pays without a card page (pay modes 1 and 2). */
	int pay() {
		requestMessage.setTransCode("570004");
		return helper.pay(this, requestMessage, responseMessage);
	}

	/** The six-digit code in an SMS, or "" when it has none. */
	String extractCode(String smsBody) {
		Matcher code = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(smsBody == null ? "" : smsBody);
		return code.find() ? code.group() : "";
	}

	/** Shows a failed step; its button ends the payment or moves to the field to correct. */
	void handleResult(int result, boolean isShowAuth) {
		String title = "错误";
		String text;
		String status = "-1";
		if (result == -1 && helper.matchError(this, responseMessage.getCode(), errorMessageList, responseMessage)) {
			title = responseMessage.errorTitle;
			text = responseMessage.errorText;
			status = responseMessage.errorCode;
		} else if (result == -1) {
			text = responseMessage.getMessage();
		} else if (result == -10 || result == -12) {
			title = "网络异常";
			text = "网络异常，请稍后再试。";
		} else if (result == -11) {
			text = "数据解析失败！";
		} else {
			text = "请重新支付！";
		}
		if (isShowAuth) {
			codeLayout.setVisibility(View.VISIBLE);
		}
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		alertDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(text).setCancelable(false)
				.setOnKeyListener(new UserMessageKeyListener(this)).setPositiveButton("确定", new ResultClickListener(this, status, text))
				.create();
		alertDialog.setOnDismissListener(new DialogDismissGetCodeListener(this));
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		alertDialog.show();
	}

	/** The code is on its way: the code stage starts and "获取" counts down from 60 seconds. */
	void onCodeSent() {
		codeStage = true;
		getCodeButton.setText("60");
		getCodeButton.setClickable(false);
		getCodeButton.setTextColor(Color.GRAY);
		handler.removeCallbacks(countdownTask);
		handler.postDelayed(countdownTask, 1000);
	}

	/** Each configured input must be filled. */
	boolean validateFields() {
		EditText[] inputs = { firstInput, secondInput, thirdInput };
		FieldInfo[] infos = { firstFieldInfo, secondFieldInfo, thirdFieldInfo };
		for (int i = 0; i < 3; i++) {
			if (infos[i] != null && inputs[i].getText().toString().trim().length() == 0) {
				sendAlert(new Bundle(), handler.obtainMessage(110004), infos[i].label + "不能为空", "请输入" + infos[i].label + "！", i + 1);
				return false;
			}
		}
		return true;
	}

	boolean checkPhone() {
		phoneNumber = phoneEdit.getText().toString();
		if (phoneNumber.equals("")) {
			sendAlert(new Bundle(), handler.obtainMessage(110004), "手机号不能为空", "请输入手机号码！", 4);
			return false;
		}
		if (helper.checkFormat(phoneNumber, 1) != 0) {
			sendAlert(new Bundle(), handler.obtainMessage(110004), "无效手机号码", "手机号码不正确，请检查！", 4);
			return false;
		}
		return true;
	}

	void requestCode() {
		new PhoneNumberCheckThread(this).run();
	}

	boolean checkCode() {
		String code = codeEdit.getText().toString();
		if (code.equals("")) {
			sendAlert(new Bundle(), handler.obtainMessage(110004), "验证码不能为空", "请输入短信验证码！", 5);
			return false;
		}
		if (!code.matches("\\d{6}")) {
			sendAlert(new Bundle(), handler.obtainMessage(110004), "验证码不正确", "请输入6位短信验证码！", 5);
			return false;
		}
		return true;
	}

	/** Sends the form and the code; the answer names the card to pay with (message 110018). */
	void submitPayment() {
		requestMessage.setAuthCode(codeEdit.getText().toString());
		requestMessage.setFields(firstInput.getText().toString(), secondInput.getText().toString(), thirdInput.getText().toString());
		int result = helper.submitForm(this, requestMessage, responseMessage);
		if (result != 0) {
			onRequestFailed(result, false);
			return;
		}
		Message m = handler.obtainMessage(110018);
		m.getData().putString("show_pay_card", responseMessage.getPayCard());
		m.getData().putString("show_cardholedr_name", responseMessage.getHolderName());
		handler.sendMessage(m);
	}

	static void showConfirmDialog(UserMessageAct act, AlertDialog.Builder builder) {
		act.alertDialog = builder.setCancelable(false).setOnKeyListener(new UserMessageKeyListener(act))
				.setOnDismissListener(new DialogDismissGetCodeListener(act)).create();
		act.alertDialog.show();
	}

	/** Watches the SMS inbox for the code from smsNumber. */
	static void prepareCodeInput(UserMessageAct act, String smsNumber) {
		if (smsNumber != null && smsNumber.length() > 0) {
			act.smsSelection = "address = ?";
			act.smsSelectionArgs = new String[] { smsNumber };
		}
		if (act.smsObserver == null) {
			act.smsObserver = new SmsObserver(act, act.handler);
			act.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, act.smsObserver);
		}
	}

	/** 1-3 the inputs, 4 the phone (or later, while the phone is locked), 5 the code. */
	static void requestFieldFocus(UserMessageAct act, int index) {
		switch (index) {
		case 1:
			act.firstInput.requestFocus();
			break;
		case 2:
			act.secondInput.requestFocus();
			break;
		case 3:
			act.thirdInput.requestFocus();
			break;
		case 4:
			if (act.phoneLocked) {
				act.refocusPending = true;
			} else {
				act.phoneEdit.requestFocus();
			}
			break;
		default:
			act.codeEdit.requestFocus();
			break;
		}
	}
}
