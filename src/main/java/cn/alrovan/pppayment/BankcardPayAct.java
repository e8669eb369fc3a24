/*
 * Runs the card payment screen. onCreate reads the request, the last result and the error table
 * from the intent extras, then shows either the card inputs or the password keyboard by the
 * result's verify type. Pay starts PayThread. The handler, dialogs and inputs are package fields
 * that PayThread, PasswordKeyboard and BankcardPayHandler can reach. checkCardInput and sendError
 * take the activity and a message from their caller, so validation can post an alert through the
 * handler.
 */
package cn.alrovan.pppayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.alrovan.pppayment.global.ErrorMessage;
import cn.alrovan.pppayment.global.PayHelper;
import cn.alrovan.pppayment.global.PaymentRequest;
import cn.alrovan.pppayment.global.PaymentResult;
import cn.alrovan.pppayment.global.Tools;

import java.util.ArrayList;

/**
 * Bank-card payment (pay modes 3 and 4): the card number and holder's name when the server's
 * verify type is "1", else the 6-digit password on the plug-in's keyboard. Pay runs PayThread;
 * BankcardPayHandler shows the answer.
 */
public class BankcardPayAct extends Activity {
	BankcardPayHandler handler;
	PaymentRequest requestMessage;
	PaymentResult responseMessage;
	ArrayList<ErrorMessage> errorMessageList;
	PayHelper helper;
	ProgressDialog progressDialog;
	AlertDialog alertDialog;
	EditText cardNumberEdit;
	EditText holderNameEdit;
	EditText passwordEdit;
	PasswordKeyboard passwordKeyboard;
	CheckBox rememberCheckBox;
	Button payButton;

	private View view(String name) {
		return findViewById(Tools.getResourceId(this, name, 1));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Tools.getResourceId(this, "zsht_bankcard_pay", 2));
		Bundle extras = getIntent().getExtras();
		// The starting intent must carry these three serialized objects; without extras these
		// calls fail.
		requestMessage = (PaymentRequest) extras.getSerializable("bundle_check_phone_requestMessage");
		responseMessage = (PaymentResult) extras.getSerializable("bundle_check_phone_responseMessage");
		errorMessageList = (ArrayList<ErrorMessage>) extras.getSerializable("bundle_myAlrovan_errorMessageList");
		// Must exist before PasswordKeyboard is built, because the keyboard reads act.helper in
		// its constructor.
		helper = new PayHelper(requestMessage);
		handler = new BankcardPayHandler(this);
		progressDialog = new ProgressDialog(this);
		// Not cancelable, so the user cannot close it while PayThread runs; DismissListener runs
		// when it is dismissed.
		progressDialog.setCancelable(false);
		progressDialog.setMessage("正在支付，请稍后...");
		progressDialog.setOnDismissListener(new DismissListener(this));

		((TextView) view("zsht_pay_card")).setText(extras.getString("show_pay_card") + " " + extras.getString("show_cardholedr_name"));
		cardNumberEdit = (EditText) view("zsht_card_number");
		holderNameEdit = (EditText) view("zsht_holder_name");
		passwordEdit = (EditText) view("zsht_password");
		rememberCheckBox = (CheckBox) view("zsht_remember");
		// Only "1" shows the card layout; any other value, null included, hides it and shows the
		// password layout.
		boolean byCard = "1".equals(responseMessage.getVerifyType());
		view("zsht_card_layout").setVisibility(byCard ? View.VISIBLE : View.GONE);
		view("zsht_password_layout").setVisibility(byCard ? View.GONE : View.VISIBLE);
		passwordKeyboard = new PasswordKeyboard(this, (GridView) view("zsht_keyboard"), passwordEdit);
		passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Posted, so ScrollRunnable runs on a later turn of the main loop, after this
					// focus change has been handled.
					handler.post(new ScrollRunnable(BankcardPayAct.this, view("zsht_content"), view("zsht_scroll")));
				}
			}
		});
		view("zsht_agreement_link").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BankcardPayAct.this, BankcardAgreement.class));
			}
		});
		payButton = (Button) view("zsht_pay");
		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled before the thread starts, so a second tap cannot start a second payment
				// while the first one runs.
				payButton.setClickable(false);
				progressDialog.show();
				new PayThread(BankcardPayAct.this).start();
			}
		});
	}

	/** A card number of 13 to 19 digits and a holder's name; else an alert, and false. */
	static boolean checkCardInput(BankcardPayAct act, String cardNo, String name, Bundle b, Message m) {
		// The whole string must match: 16 digits pass, while 12 digits or a number with spaces
		// fail.
		if (!cardNo.matches("\\d{13,19}")) {
			sendError(act, b, m, "银行卡号不正确", "请输入正确的银行卡号！");
			return false;
		}
		// Trimming first makes a name of only spaces count as empty.
		if (name.trim().length() == 0) {
			sendError(act, b, m, "持卡人姓名不能为空", "请输入持卡人姓名！");
			return false;
		}
		return true;
	}

	/** Posts an alert (message 110004). */
	static void sendError(BankcardPayAct act, Bundle b, Message m, String title, String text) {
		b.putString("title", title);
		b.putString("text", text);
		m.setData(b);
		// act.handler is set in onCreate before the pay button can start any thread.
		act.handler.sendMessage(m);
	}
}
