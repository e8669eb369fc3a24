/*
 * Walks the card payment screens from PayMainActivity using the helpers and gateway switches of
 * UpompTestBase: the order summary, a malformed order, a debit card ending unpaid, an image
 * verification code, and a credit card ending paid. Each step types into views found by resource
 * name, clicks, and follows the next started activity; input errors are read through shown.
 * gateway.paid decides whether PayResultActivity or PayResultLoseActivity follows, and
 * UPOMP.payResult records the outcome.
 */
package com.unionpay.upomp.bypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.mireto.game.crazytalk.GameTestBase;

import com.unionpay.upomp.bypay.activity.PayMainActivity;
import com.unionpay.upomp.bypay.activity.PayResultActivity;
import com.unionpay.upomp.bypay.activity.PayResultLoseActivity;
import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;
import com.unionpay.upomp.bypay.activity.PayUserDebitActivity;
import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.util.UPOMP;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/** The entry and the two ways to pay by card number. */
public class PayMainTest extends UpompTestBase {
	@Test
	public void startSendsInitAndShowsTheOrderAndBackLeaves() throws Exception {
		// started() returns the entry screen once its init exchange has filled in the order's
		// merchant, amount and time.
		PayMainActivity main = started();
		assertEquals("示例商户898", text(main, "tv_merchantname_pay_main"));
		assertEquals("12.34元", text(main, "tv_money_pay_main"));
		assertEquals("2026-12-17 13:15:00", text(main, "tv_date_pay_main"));
		// Back on the entry screen leaves the payment rather than going to an earlier screen.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void badOrderShowsItsMessageAndSendsNothing() throws Exception {
		PayMainActivity main = Robolectric.buildActivity(PayMainActivity.class, order("12.5")).setup().get();
		// A malformed order amount is caught on the entry screen, which shows the message and
		// opens no session.
		assertEquals("订单信息有误，无法支付", shown(main));
		assertEquals("", AppState.sessionId);
	}

	@Test
	public void debitCardPaysToTheUnpaidAnswerAndNewPaymentComesBack() throws Exception {
		PayMainActivity main = started();
		// The test expects this number to be rejected while the one ending in 446 is accepted; the
		// spaced form shows that grouped input is accepted.
		type(main, "et_user_pan_pay_main", "6222020200112233445");
		click(main, "btn_pay_pay_main");
		assertEquals("卡号有误", shown(main));
		type(main, "et_user_pan_pay_main", "6222 0202 0011 2233 446");
		click(main, "btn_pay_pay_main");
		PayUserDebitActivity debit = next(main, PayUserDebitActivity.class);
		// The card line combines bank, card type and the last four digits, 3446.
		assertEquals("工商银行-借记卡-3446", text(debit, "tv_card_info_debit"));
		// The debit screen asks for the SMS code before the PIN, so each missing field is reported
		// in that order.
		click(debit, "btn_next_debit");
		assertEquals("请输入短信验证码", shown(debit));
		smsCode(debit, "btn_mobilevalidcode_content_debit", "et_mobilevalidcode_content_debit");
		click(debit, "btn_next_debit");
		assertEquals("请输入银行卡密码", shown(debit));
		keyboard(debit, "btn_pin_content_debit", "123456");
		click(debit, "btn_next_debit");
		PayResultLoseActivity lose = next(debit, PayResultLoseActivity.class);
		assertEquals("交易未成功：银行未扣款", text(lose, "tv_orderinfo_content_info_pay_result_lose"));
		// With gateway.paid false the result is the unpaid screen, and the static payResult stays
		// false.
		assertFalse(UPOMP.payResult);
		click(lose, "btn_new_pay_result_lose");
		next(lose, PayMainActivity.class);
	}

	@Test
	public void imageCodeAskedAfterTheEntryPageIsCheckedByTheGateway() throws Exception {
		// Set before started() so the gateway asks for the image code when the debit screen checks
		// the entry page.
		gateway.askImageCode = true;
		PayMainActivity main = started();
		type(main, "et_user_pan_pay_main", "6222020200112233446");
		click(main, "btn_pay_pay_main");
		final PayUserDebitActivity debit = next(main, PayUserDebitActivity.class);
		assertEquals(View.VISIBLE, view(debit, "rl_user_webvalidcode_debit").getVisibility());
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((ImageView) view(debit, "iv_user_webvalidcode_content_debit")).getDrawable() != null;
			}
		}));
		smsCode(debit, "btn_mobilevalidcode_content_debit", "et_mobilevalidcode_content_debit");
		keyboard(debit, "btn_pin_content_debit", "123456");
		// Picks whichever of ZZZZ and YYYY differs from the code just served, so this entry is
		// certain to be wrong.
		type(debit, "et_user_webvalidcode_content_debit", "ZZZZ".equals(gateway.lastImageCode) ? "YYYY" : "ZZZZ");
		click(debit, "btn_next_debit");
		// The wrong code comes back as the gateway's message joined to its code 4001.
		awaitShown(debit, "请输入正确的图片验证码|4001");
		type(debit, "et_user_webvalidcode_content_debit", gateway.lastImageCode);
		click(debit, "btn_next_debit");
		next(debit, PayResultLoseActivity.class);
	}

	@Test
	public void creditCardPaidByTestCodeShowsTheResult() throws Exception {
		gateway.paid = true;
		PayMainActivity main = started();
		type(main, "et_user_pan_pay_main", "4380880200112233443");
		click(main, "btn_pay_pay_main");
		PayUserCreditActivity credit = next(main, PayUserCreditActivity.class);
		smsCode(credit, "btn_mobilevalidcode_content_credit", "et_mobilevalidcode_content_credit");
		click(credit, "btn_next_credit");
		assertEquals("请选择有效期", shown(credit));
		// Month 05 and year 2029 are stored as month plus the last two digits of the year, which
		// gives 0529 in AppState.expiryDate.
		credit.mmMenuItemListener.onMenuItemClick(new RoboMenuItem(4).setTitle("05"));
		credit.yyMenuItemListener.onMenuItemClick(new RoboMenuItem(3).setTitle("2029"));
		// CVN2 needs three digits: 12 is rejected and 123 is accepted.
		keyboard(credit, "btn_cvn2_content_credit", "12");
		click(credit, "btn_next_credit");
		assertEquals("CVN2为3位数字", shown(credit));
		keyboard(credit, "btn_cvn2_content_credit", "123");
		click(credit, "btn_next_credit");
		PayResultActivity result = next(credit, PayResultActivity.class);
		assertEquals("0529", AppState.expiryDate);
		assertTrue(UPOMP.payResult);
		assertEquals("UP20261217001", text(result, "tv_ordernum_content_info_pay_result"));
		assertEquals("下一步", text(result, "btn_exit_pay_result"));
	}
}
