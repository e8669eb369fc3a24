package com.unionpay.upomp.bypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RelativeLayout;

import com.mireto.game.crazytalk.GameTestBase;
import com.unionpay.upomp.bypay.activity.AboutActivity;
import com.unionpay.upomp.bypay.activity.OnUserUserManageActivity;
import com.unionpay.upomp.bypay.activity.PayMainActivity;
import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.activity.PayResultActivity;
import com.unionpay.upomp.bypay.activity.PayResultLoseActivity;
import com.unionpay.upomp.bypay.activity.SupportActivity;
import com.unionpay.upomp.bypay.activity.changePswActivity;
import com.unionpay.upomp.bypay.activity.changeTelActivity;
import com.unionpay.upomp.bypay.other.PinEncryptor;
import com.unionpay.upomp.bypay.util.Utils;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The registered user's way to pay, the account, About, supported cards, and the helpers' rules. */
public class UserAndHelpersTest extends UpompTestBase {
	/**
	 * `paid` is left as reset, so the gateway answers the payment as unpaid and the flow ends on
	 * `PayResultLoseActivity`.
	 */
	@Test
	public void registeredUserPaysByPhoneToTheUnpaidAnswer() throws Exception {
		PayOnUserTelActivity tel = login("pass1234");
		// The card line stays empty until the gateway's answer to the login fills it, so the test
		// waits for it rather than reading it at once.
		awaitText(tel, "tv_card_content_onuser_tel", "工商银行-借记卡-3446");
		// The phone number is masked to its first three and last three digits with five stars
		// between.
		assertEquals("138*****000", text(tel, "tv_tel_content_onuser_tel"));
		smsCode(tel, "btn_mobilevalidcode_content_onuser_tel", "et_mobilevalidcode_content_onuser_tel");
		// Once the SMS code is sent, the button counts down from 60 in place of its label.
		assertEquals("60", text(tel, "btn_mobilevalidcode_content_onuser_tel"));
		// A second click during the countdown sends no new request and only shows a toast telling
		// the user to wait.
		click(tel, "btn_mobilevalidcode_content_onuser_tel");
		assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("请在"));
		click(tel, "btn_next_onuser_tel");
		next(tel, PayResultLoseActivity.class);
	}

	@Test
	public void paidUserIsOfferedTheWayBackToTheMerchant() throws Exception {
		// Set before login so that the gateway answers the payment as paid and `PayResultActivity`
		// opens instead.
		gateway.paid = true;
		PayOnUserTelActivity tel = login("pass1234");
		awaitText(tel, "tv_card_content_onuser_tel", "工商银行-借记卡-3446");
		smsCode(tel, "btn_mobilevalidcode_content_onuser_tel", "et_mobilevalidcode_content_onuser_tel");
		click(tel, "btn_next_onuser_tel");
		PayResultActivity result = next(tel, PayResultActivity.class);
		// The button's label is set only after the result arrives, so the test waits for it before
		// clicking.
		awaitText(result, "btn_exit_pay_result", "返回商户");
		click(result, "btn_exit_pay_result");
		assertTrue(result.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheGatewaysMessage() throws Exception {
		PayMainActivity main = started();
		type(main, "et_user_name_pay_main", "testuser1");
		type(main, "et_user_password_pay_main", "wrong123");
		click(main, "btn_login_pay_main");
		// A gateway error is shown as its message, then `|`, then its code.
		awaitShown(main, "用户名或密码错误|3001");
	}

	@Test
	public void passwordChangeChecksThenAsksTheGateway() throws Exception {
		PayOnUserTelActivity tel = login("pass1234");
		click(tel, "btn_user_manage_onuser_tel");
		OnUserUserManageActivity manage = next(tel, OnUserUserManageActivity.class);
		click(manage, "btn_change_psw_onuser_usermanage");
		changePswActivity psw = next(manage, changePswActivity.class);
		type(psw, "et_oldpsw_change_psw", "pass1234");
		type(psw, "et_newpsw_change_psw", "newpass1");
		type(psw, "et_newpsw2_change_psw", "newpass2");
		click(psw, "btn_submit_change_psw");
		// The mismatch is read straight after the click with no wait, so the two new passwords are
		// compared on the screen before anything goes to the gateway.
		assertEquals("两次输入的新密码不一致", shown(psw));
		type(psw, "et_newpsw2_change_psw", "newpass1");
		click(psw, "btn_submit_change_psw");
		// Success returns to the account screen with a toast rather than a dialog.
		next(psw, OnUserUserManageActivity.class);
		assertEquals("密码修改成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountShowsTheUserAndPhoneChangeChecksThenAsksTheGateway() throws Exception {
		PayOnUserTelActivity tel = login("pass1234");
		awaitText(tel, "tv_card_content_onuser_tel", "工商银行-借记卡-3446");
		click(tel, "btn_user_manage_onuser_tel");
		OnUserUserManageActivity manage = next(tel, OnUserUserManageActivity.class);
		assertEquals("testuser1", text(manage, "tv_name_content_onuser_usermanage"));
		assertEquals("138*****000", text(manage, "tv_tel_content_onuser_usermanage"));
		assertEquals("你好，测试用户", text(manage, "tv_welcome_content_onuser_usermanage"));
		assertEquals("1张已绑定银行卡", text(manage, "tv_card_content_onuser_usermanage"));
		click(manage, "btn_change_tel_onuser_usermanage");
		changeTelActivity change = next(manage, changeTelActivity.class);
		// Seven digits are refused locally with a dialog before any SMS request is made.
		type(change, "et_newtel_change_tel", "1390013");
		click(change, "btn_mac_change_tel");
		assertEquals("手机号有误", shown(change));
		type(change, "et_newtel_change_tel", "13900139000");
		smsCode(change, "btn_mac_change_tel", "et_mac_change_tel");
		// The gateway's code is kept so that it can be typed again after the wrong one.
		String code = text(change, "et_mac_change_tel");
		type(change, "et_mac_change_tel", "099999");
		click(change, "btn_submit_change_tel");
		// A wrong code is rejected by the gateway, which answers with code 2001.
		awaitShown(change, "短信验证码错误|2001");
		type(change, "et_mac_change_tel", code);
		click(change, "btn_submit_change_tel");
		manage = next(change, OnUserUserManageActivity.class);
		// The account screen reloads and shows the new number, masked like the old one.
		assertEquals("139*****000", text(manage, "tv_tel_content_onuser_usermanage"));
	}

	@Test
	public void aboutOpensAndReturnCloses() throws Exception {
		PayMainActivity main = started();
		click(main, "btn_about");
		AboutActivity about = next(main, AboutActivity.class);
		click(about, "btn_return_about");
		assertTrue(about.isFinishing());
	}

	@Test
	public void supportedCardsListTheGatewaysBanks() throws Exception {
		started();
		// Built without an Intent, after `started()` has answered the init, and then waited on
		// because the card list arrives from the gateway.
		final SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// `getCardNumber` returns the count as text, so it is compared with "4".
				return SupportActivity.getCardNumber(support).equals("4");
			}
		}));
		assertTrue(SupportActivity.getCardInfo(support).contains("中国银行 - 信用卡"));
		assertEquals(1, ((RelativeLayout) view(support, "ll_card_support_card")).getChildCount());
	}

	@Test
	public void checksMasksAndFormats() throws Exception {
		started();
		assertTrue(Utils.checkPan("4380880200112233443"));
		// The two numbers differ only in the final digit, so the check depends on that digit.
		assertFalse(Utils.checkPan("4380880200112233444"));
		assertFalse(Utils.checkPan(""));
		assertTrue(Utils.checkMobileNumber("13800138000"));
		assertFalse(Utils.checkMobileNumber("2380013800"));
		assertFalse(Utils.checkSmsCode("12345"));
		assertFalse(Utils.checkPin("12345a"));
		assertFalse(Utils.checkCvn2("1234"));
		assertFalse(Utils.checkWebValidCode("AB1"));
		// Keeps the first 6 and last 3 of the 15 characters and stars the 6 between.
		assertEquals("622202******446", Utils.maskString("622202345678446", 6, 3));
		// A string shorter than the kept ends is returned as it is.
		assertEquals("12", Utils.maskString("12", 3, 3));
		// The amount is in hundredths, so 5 becomes 0.05.
		assertEquals("0.05元", Utils.formatMoney("5"));
		assertEquals("2026", Utils.formatDate("2026"));
	}

	@Test
	public void pinBlockIsFormatZeroUnderTheKey() throws Exception {
		// Decrypted with the same key, the block is the PIN field XOR the PAN field.
		javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DESede/ECB/NoPadding");
		String key = "0123456789ABCDEFFEDCBA9876543210";
		// The leading "01" keeps `toByteArray` from dropping leading zero bytes or adding a sign
		// byte, so the array is always 25 bytes, and byte 0 is skipped. The 16-byte key followed
		// by its own first 8 bytes makes the 24-byte triple-DES key.
		byte[] k = new java.math.BigInteger("01" + key + key.substring(0, 16), 16).toByteArray();
		des.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.util.Arrays.copyOfRange(k, 1, 25), "DESede"));
		// The same "01" prefix fixes the ciphertext at 9 bytes, and only bytes 1 to 8 are
		// decrypted.
		byte[] clear = des.doFinal(new java.math.BigInteger("01" + PinEncryptor.encrypt("123456", "4380880200112233443", key), 16).toByteArray(), 1, 8);
		// 06123456FFFFFFFF XOR 0000 020011223344 (the twelve digits before the check digit)
		assertEquals("06123656EEDDCCBB", String.format("%016X", new java.math.BigInteger(1, clear)));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
