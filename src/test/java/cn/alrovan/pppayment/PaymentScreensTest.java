/*
 * Walks the plug-in's later screens. InitialAct is started with an order, and the UserMessageAct
 * Intent it asks for is built into an activity by hand. Each screen is then driven by filling its
 * fields, tapping its buttons and answering the dialogs found by alertTitled. Server fields choose
 * the pay mode, the pay answer, the verify type and whether the SMS code comes back in the reply.
 * Screens report their outcome by starting InitialAct, and endsWith feeds that Intent to the entry
 * activity to read the final result code. The entry and form fields are shared and are set again
 * by openForm in each test.
 */
package cn.alrovan.pppayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.alrovan.pppayment.InitialActTest.alertTitled;
import static com.mireto.game.crazytalk.GameTestBase.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServers;

/** The PP plug-in's form, card pay, success and agreement screens, from InitialAct with an order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
	private StandInServers server;
	private ActivityController<InitialAct> entry;
	private UserMessageAct form;

	@Before
	public void resetServer() throws Exception {
		server = StandInServers.start();
		server.resetPp();
		// SmsInbox keeps static fields across tests, so the body is cleared. With a null body its
		// query returns no rows.
		SmsInbox.body = null;
	}

	/** Starts InitialAct with an order and opens the form it starts. */
	private void openForm() throws Exception {
		entry = Robolectric.buildActivity(InitialAct.class, new Intent().putExtra("order_id", "PP1001")).setup();
		final InitialAct act = entry.get();
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(act).peekNextStartedActivityForResult() != null;
			}
		}));
		// Robolectric does not start the requested activity itself, so UserMessageAct is built
		// from the recorded Intent, and idle runs the work it posted during setup.
		form = Robolectric.buildActivity(UserMessageAct.class, shadowOf(act).getNextStartedActivityForResult().intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Taps, then idles the main looper so the dialog's click handler and anything it posts have
	 * run before the test looks.
	 */
	private static void ok(AlertDialog dialog, int button) {
		tap(dialog.getButton(button));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps as a user does: a view that is not clickable takes no tap. */
	private static void tap(View view) {
		// The test fails instead of clicking when the view is not clickable, which catches buttons
		// the screen has disabled, such as the code button during its countdown.
		assertTrue("not clickable", view.isClickable());
		shadowOf(view).checkedPerformClick();
	}

	private void fill(String name, String id, String phone) {
		form.firstInput.setText(name);
		form.secondInput.setText(id);
		form.phoneEdit.setText(phone);
	}

	/** Fills the form, asks for the code and takes it from the answer. */
	private void codeSent() throws Exception {
		openForm();
		// With ppSmsInReply the code comes back in the answer, so codeEdit is filled without going
		// through SmsInbox.
		server.ppSmsInReply = true;
		fill("张三", "110101199001011234", "13800138000");
		tap(form.confirmButton);
		alertTitled("获取短信验证码成功");
	}

	/** Sends the form with its code and waits for what the pay mode opens. */
	private void confirm() throws Exception {
		// Closes the latest dialog, which is the code-sent one when called after codeSent, then
		// taps confirm.
		ok(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		tap(form.confirmButton);
	}

	/** Delivers what a screen sent to InitialAct and returns the plug-in's result code. */
	private int endsWith(Activity screen) {
		// Screens report by starting InitialAct. newIntent hands that Intent to the entry
		// activity, which sets its result as InitialActTest shows.
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(InitialAct.class.getName(), back.getComponent().getClassName());
		entry.newIntent(back);
		return shadowOf(entry.get()).getResultCode();
	}

	@Test
	public void phoneChecksThenTheCodeArrivesBySmsAndTheCountdownEnds() throws Exception {
		openForm();
		assertEquals(View.VISIBLE, form.fieldLayout.getVisibility());
		form.phoneEdit.setText("");
		tap(form.confirmButton);
		// The phone is empty, yet the name error comes first, because the name fields are still
		// empty and are checked before the phone.
		ok(alertTitled("持卡人姓名不能为空"), DialogInterface.BUTTON_POSITIVE);
		fill("张三", "110101199001011234", "");
		tap(form.confirmButton);
		ok(alertTitled("手机号不能为空"), DialogInterface.BUTTON_POSITIVE);
		// Seven digits are rejected as an invalid number, and focus goes back to the phone field.
		form.phoneEdit.setText("1380013");
		tap(form.confirmButton);
		ok(alertTitled("无效手机号码"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(form.phoneEdit.hasFocus());

		Robolectric.setupContentProvider(SmsInbox.class, "sms");
		form.phoneEdit.setText("13800138000");
		tap(form.getCodeButton);
		AlertDialog sent = alertTitled("获取短信验证码成功");
		// The mask keeps the first three and last four digits: 13800138000 becomes 138****8000.
		assertEquals("已将验证码发送到138****8000,请注意查收！", shadowOf(sent).getMessage().toString());
		assertEquals(View.VISIBLE, form.codeLayout.getVisibility());
		assertEquals("60", form.getCodeButton.getText().toString());

		// notifyChange on the inbox URI wakes the form's observer. The observer queries SmsInbox
		// and takes the code out of the message body.
		SmsInbox.address = "1069000088";
		SmsInbox.date = "1700000000000";
		SmsInbox.body = "您的支付验证码为" + server.ppLastSmsCode + "，请勿告知他人。";
		form.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(server.ppLastSmsCode, form.codeEdit.getText().toString());

		// Sixty-one seconds passes the countdown that started at 60, so the button shows its label
		// again and takes taps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取", form.getCodeButton.getText().toString());
		assertTrue(form.getCodeButton.isClickable());
	}

	@Test
	public void modeOneConfirmsAndTheUnpaidAnswerEndsWithMinus2() throws Exception {
		codeSent();
		assertEquals(server.ppLastSmsCode, form.codeEdit.getText().toString());
		confirm();
		ok(alertTitled("提示"), DialogInterface.BUTTON_POSITIVE);
		tap(form.confirmButton);
		AlertDialog ask = alertTitled("提示");
		assertEquals("您即将支付 3.00 元,是否确认支付？", shadowOf(ask).getMessage().toString());
		// In this dialog NEGATIVE is the button that goes on to pay. With the pay answer left at
		// its default, the server answers unpaid, shown in the failure dialog.
		ok(ask, DialogInterface.BUTTON_NEGATIVE);
		AlertDialog failed = alertTitled("支付失败");
		assertEquals("卡内余额不足", shadowOf(failed).getMessage().toString());
		ok(failed, DialogInterface.BUTTON_POSITIVE);
		assertEquals(-2, endsWith(form));
		assertEquals("卡内余额不足", shadowOf(entry.get()).getResultIntent().getStringExtra("zsht_failed"));
	}

	@Test
	public void modeTwoPaidGoesThroughSuccessActToResult1() throws Exception {
		// Pay mode "2" with pay answer "0000" makes the form open SuccessAct for a result.
		server.ppPayMode = "2";
		server.ppPayAnswer = "0000";
		codeSent();
		confirm();
		Intent success = openedFromTheForm();
		assertEquals(SuccessAct.class.getName(), success.getComponent().getClassName());
		SuccessAct done = Robolectric.buildActivity(SuccessAct.class, success).setup().get();
		// View ids are looked up by resource name through getIdentifier in the plug-in's
		// resources.
		TextView pointout = (TextView) done.findViewById(done.getResources().getIdentifier("zsht_tv_success_pointout", "id", done.getPackageName()));
		assertEquals("支付成功!\n您已购买商品金币，\n支付总额3.00 元", pointout.getText().toString());
		shadowOf((View) done.findViewById(done.getResources().getIdentifier("zsht_bt_success", "id", done.getPackageName()))).checkedPerformClick();
		assertEquals(1, endsWith(done));
		assertEquals("PP快捷支付付款成功！支付金额：3.00 元", shadowOf(entry.get()).getResultIntent().getStringExtra("zsht_success"));
	}

	@Test
	public void errorCodesMoveTheFocusByTheTable() throws Exception {
		server.ppPayMode = "2";
		codeSent();
		// Picks a code that surely differs from the one sent, so the answer is a wrong-code error,
		// and focus returns to codeEdit.
		form.codeEdit.setText("000000".equals(server.ppLastSmsCode) ? "111111" : "000000");
		confirm();
		ok(alertTitled("验证码错误"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(form.codeEdit.hasFocus());

		// This pay answer reports the phone as wrong, and the form's table moves focus to the
		// phone field.
		server.ppPayAnswer = "0P1017";
		form.codeEdit.setText(server.ppLastSmsCode);
		tap(form.confirmButton);
		ok(alertTitled("手机号错误"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(form.phoneEdit.hasFocus());
	}

	/** Waits for the screen that the form opens for a result. */
	private Intent openedFromTheForm() throws Exception {
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(form).peekNextStartedActivityForResult() != null;
			}
		}));
		return shadowOf(form).getNextStartedActivityForResult().intent;
	}

	private BankcardPayAct cardPage() throws Exception {
		// Pay mode "3" makes the form open BankcardPayAct for a result.
		server.ppPayMode = "3";
		codeSent();
		confirm();
		Intent card = openedFromTheForm();
		assertEquals(BankcardPayAct.class.getName(), card.getComponent().getClassName());
		return Robolectric.buildActivity(BankcardPayAct.class, card).setup().get();
	}

	@Test
	public void cardChecksThenUnpaidEndsWithMinus2() throws Exception {
		BankcardPayAct pay = cardPage();
		// A four-digit card number fails a local check, and the pay button stays clickable for a
		// retry.
		pay.cardNumberEdit.setText("1234");
		tap(pay.payButton);
		ok(alertTitled("银行卡号不正确"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(pay.payButton.isClickable());
		pay.cardNumberEdit.setText("6222020200112341234");
		tap(pay.payButton);
		ok(alertTitled("持卡人姓名不能为空"), DialogInterface.BUTTON_POSITIVE);
		pay.holderNameEdit.setText("张三");
		tap(pay.payButton);
		// With both fields filled, the request reaches the server and gets the default unpaid
		// answer. NEUTRAL closes the failure dialog and reports -2 through InitialAct.
		ok(alertTitled("支付失败"), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(-2, endsWith(pay));
	}

	@Test
	public void networkErrorOnTheCardPageEndsWithMinus2() throws Exception {
		BankcardPayAct pay = cardPage();
		pay.cardNumberEdit.setText("6222020200112341234");
		pay.holderNameEdit.setText("张三");
		// The server goes down only after the card page is open, so the network error is both the
		// dialog title and the failure text.
		server.ppDown = true;
		tap(pay.payButton);
		ok(alertTitled("网络异常，请稍后再试。"), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(-2, endsWith(pay));
		assertEquals("网络异常，请稍后再试。", shadowOf(entry.get()).getResultIntent().getStringExtra("zsht_failed"));
	}

	@Test
	public void aPastedPhoneKeepsItsDigits() throws Exception {
		openForm();
		ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
		// A number with country code and separators, and one with trailing spaces, must both keep
		// only the eleven digits: "+86 159-1234-5678" gives 15912345678.
		for (String pasted : new String[] { "+86 159-1234-5678", "15912345678  " }) {
			form.phoneEdit.setText("");
			clipboard.setPrimaryClip(ClipData.newPlainText("phone", pasted));
			form.phoneEdit.onTextContextMenuItem(android.R.id.paste);
			assertEquals("15912345678", form.phoneEdit.getText().toString());
		}
		// A valid pasted number enables the code button.
		assertTrue(form.getCodeButton.isClickable());
	}

	@Test
	public void passwordOnTheKeyboardAndAFieldToCorrectGoesBackWithResult2() throws Exception {
		// Verify type "0" makes the card page ask for a password typed on its on-screen keyboard
		// grid.
		server.ppVerifyType = "0";
		server.ppPayAnswer = "0P1017";
		BankcardPayAct pay = cardPage();
		GridView keyboard = (GridView) pay.findViewById(pay.getResources().getIdentifier("zsht_keyboard", "id", pay.getPackageName()));
		tap(pay.payButton);
		ok(alertTitled("支付密码不能为空"), DialogInterface.BUTTON_POSITIVE);
		for (int key : new int[] { 0, 1, 2 }) {
			// Each item click enters one key. The field shows one dot per key, so three keys give
			// "●●●", and three more pass the length check.
			keyboard.performItemClick(null, key, key);
		}
		assertEquals("●●●", pay.passwordEdit.getText().toString());
		tap(pay.payButton);
		ok(alertTitled("支付密码位数不正确"), DialogInterface.BUTTON_POSITIVE);
		for (int key : new int[] { 3, 4, 5 }) {
			keyboard.performItemClick(null, key, key);
		}
		tap(pay.payButton);
		ok(alertTitled("手机号错误"), DialogInterface.BUTTON_NEUTRAL);
		// The phone error clears the password, finishes the card page with result 2 and puts the
		// extra "back" on the result Intent.
		assertEquals("", pay.passwordEdit.getText().toString());
		assertTrue(pay.isFinishing());
		assertEquals(2, shadowOf(pay).getResultCode());
		Intent back = shadowOf(pay).getResultIntent();
		assertEquals(4, back.getIntExtra("back", 0));
		// receiveResult hands the card page's result to the form as if it had returned. The form
		// then focuses the phone field and shows the error again.
		shadowOf(form).receiveResult(pay.getIntent(), 2, back);
		assertTrue(form.phoneEdit.hasFocus());
		ok(alertTitled("手机号错误"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(form.confirmButton.isClickable());
	}

	@Test
	public void agreementShowsTheText() throws Exception {
		// The agreement is built without an Intent. Its text is filled in after setup, so await
		// polls for the heading.
		final BankcardAgreement agreement = Robolectric.buildActivity(BankcardAgreement.class).setup().get();
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return agreement.contentView.getText().toString().startsWith("快捷支付服务协议");
			}
		}));
		shadowOf((View) agreement.findViewById(agreement.getResources().getIdentifier("zsht_agreement_back", "id", agreement.getPackageName()))).checkedPerformClick();
		assertTrue(agreement.isFinishing());
	}
}
