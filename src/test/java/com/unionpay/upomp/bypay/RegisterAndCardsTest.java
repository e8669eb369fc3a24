package com.unionpay.upomp.bypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mireto.game.crazytalk.GameTestBase;
import com.unionpay.upomp.bypay.activity.AuthBindCardActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardDebitActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardPanActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardResultActivity;
import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity;
import com.unionpay.upomp.bypay.activity.PayMainActivity;
import com.unionpay.upomp.bypay.activity.PayResultActivity;
import com.unionpay.upomp.bypay.activity.PayUserDebitActivity;
import com.unionpay.upomp.bypay.activity.RegisterActivity;
import com.unionpay.upomp.bypay.activity.RegisterResultActivity;
import com.unionpay.upomp.bypay.other.AppState;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Register after a paid payment and bind the card used; bind another card from card management. */
public class RegisterAndCardsTest extends UpompTestBase {
	@Test
	public void paidDebitRegistersThenBindsTheCardUsed() throws Exception {
		gateway.paid = true;
		PayMainActivity main = started();
		type(main, "et_user_pan_pay_main", "6222020200112233446");
		click(main, "btn_pay_pay_main");
		PayUserDebitActivity debit = next(main, PayUserDebitActivity.class);
		smsCode(debit, "btn_mobilevalidcode_content_debit", "et_mobilevalidcode_content_debit");
		keyboard(debit, "btn_pin_content_debit", "123456");
		click(debit, "btn_next_debit");
		PayResultActivity result = next(debit, PayResultActivity.class);
		click(result, "btn_exit_pay_result");
		RegisterActivity register = next(result, RegisterActivity.class);
		type(register, "et_username_register", "newuser9");
		type(register, "et_password_register", "secret12");
		type(register, "et_password2_register", "secret13");
		click(register, "btn_next_register");
		assertEquals("两次输入的密码不一致", shown(register));
		type(register, "et_password2_register", "secret12");
		click(register, "btn_next_register");
		type(register, "et_result_register", "");
		click(register, "btn_button_register");
		assertEquals("请输入问题答案", shown(register));
		type(register, "et_result_register", "北京");
		click(register, "btn_button_register");
		RegisterResultActivity done = next(register, RegisterResultActivity.class);
		assertEquals("newuser9", text(done, "tv_name_content_register_result"));
		click(done, "btn_exit_register_result");
		AuthBindCardActivity bind = next(done, AuthBindCardActivity.class);
		keyboard(bind, "btn_pin_content_auth_bind_card", "654321");
		click(bind, "btn_next_auth_bind_card");
		OnUserBindCardResultActivity bound = next(bind, OnUserBindCardResultActivity.class);
		assertEquals("绑定银行卡成功", text(bound, "tv_result_content_bindcard_result"));
		assertEquals("622202**********446", text(bound, "tv_pan_content_bindcard_result"));
	}

	@Test
	public void cardManagementListsAndBindsAnotherCard() throws Exception {
		PayMainActivity main = started();
		type(main, "et_user_name_pay_main", "testuser1");
		type(main, "et_user_password_pay_main", "pass1234");
		click(main, "btn_login_pay_main");
		next(main, com.unionpay.upomp.bypay.activity.PayOnUserTelActivity.class);
		final OnUserCardManageActivity cards = Robolectric.buildActivity(OnUserCardManageActivity.class).setup().get();
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return OnUserCardManageActivity.cardCount == 1;
			}
		}));
		assertEquals("工商银行-借记卡-3446", AppState.defaultCardDesc);
		click(cards, "btn_addcard_onuser_cardmanage");
		OnUserBindCardPanActivity pan = next(cards, OnUserBindCardPanActivity.class);
		type(pan, "et_user_input_content_content_bindcard_pan", "6222020200112233446");
		assertEquals("6222 0202 0011 2233 446", text(pan, "et_user_input_content_content_bindcard_pan"));
		type(pan, "et_user_tel_content_bindcard_pan", "13900139000");
		click(pan, "btn_user_login_content_next_bindcard_pan");
		OnUserBindCardDebitActivity debit = next(pan, OnUserBindCardDebitActivity.class);
		smsCode(debit, "btn_mobilevalidcode_content_bindcard_debit", "et_mobilevalidcode_content_bindcard_debit");
		keyboard(debit, "btn_pin_content_bindcard_debit", "123456");
		click(debit, "btn_next_bindcard_debit");
		next(debit, OnUserBindCardResultActivity.class);
		assertEquals("13900139000", AppState.telNumber);
	}
}
