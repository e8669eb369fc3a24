/*
 * Carries a paid payment on into user registration and into binding the card just used, then
 * covers card management for a logged-in user: listing cards, binding a second card, making it the
 * default and deleting the old one. State is shared through AppState and OnUserCardManageActivity
 * statics filled by background gateway calls, so the tests wait on those values through
 * GameTestBase.await. Registration is two steps inside RegisterActivity, and the second step is a
 * Register2 view placed under rl_register2. The last test covers the card list's error paths: no
 * login, an expired session, and the gateway being down.
 */
package com.unionpay.upomp.bypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mireto.game.crazytalk.GameTestBase;
import com.unionpay.upomp.bypay.activity.AuthBindCardActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardDebitActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardPanActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardResultActivity;
import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity;
import com.unionpay.upomp.bypay.activity.OnUserUserManageActivity;
import com.unionpay.upomp.bypay.activity.PayMainActivity;
import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.activity.PayResultActivity;
import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;
import com.unionpay.upomp.bypay.activity.PayUserDebitActivity;
import com.unionpay.upomp.bypay.activity.RegisterActivity;
import com.unionpay.upomp.bypay.activity.RegisterResultActivity;
import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.util.Utils;
import com.unionpay.upomp.bypay.view.Register2;

import java.time.Duration;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Register after a paid payment and bind the card used; card management and binding another card. */
public class RegisterAndCardsTest extends UpompTestBase {
	@Test
	public void paidDebitRegistersThenBindsTheCardUsed() throws Exception {
		// Registration is only offered after a paid result, so the gateway is set to pay.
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
		// A three-letter name breaks the 6-to-20 rule; the passwords are then made different to
		// reach the next check.
		type(register, "et_username_register", "new");
		type(register, "et_password_register", "secret12");
		click(register, "btn_next_register");
		assertEquals("用户名为6到20位字母、数字或下划线", shown(register));
		type(register, "et_username_register", "newuser9");
		type(register, "et_password2_register", "secret13");
		click(register, "btn_next_register");
		assertEquals("两次输入的密码不一致", shown(register));
		type(register, "et_password2_register", "secret12");
		click(register, "btn_next_register");
		click(register, "btn_button_register");
		assertEquals("请输入问题答案", shown(register));
		// Back to step one and on again: one step two and one message overlay.
		register.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(register, "btn_next_register");
		// Going back and on again must not add a second Register2 view or a second message
		// overlay; the overlay layer is the grandparent of rl_dialog.
		assertEquals(1, ((ViewGroup) ((ViewGroup) view(register, "rl_register2")).getChildAt(0)).getChildCount());
		assertEquals(1, ((ViewGroup) view(register, "rl_dialog").getParent().getParent()).getChildCount());
		type(register, "et_result_register", "北京");
		click(register, "btn_button_register");
		RegisterResultActivity done = next(register, RegisterResultActivity.class);
		assertEquals("newuser9", text(done, "tv_name_content_register_result"));
		click(done, "btn_exit_register_result");
		AuthBindCardActivity bind = next(done, AuthBindCardActivity.class);
		// Binding the card used in the payment still asks for its PIN.
		click(bind, "btn_next_auth_bind_card");
		assertEquals("请输入银行卡密码", shown(bind));
		keyboard(bind, "btn_pin_content_auth_bind_card", "654321");
		click(bind, "btn_next_auth_bind_card");
		OnUserBindCardResultActivity bound = next(bind, OnUserBindCardResultActivity.class);
		assertEquals("绑定银行卡成功", text(bound, "tv_result_content_bindcard_result"));
		// The masked number keeps the first six and last three of the 19 digits: 622202 plus ten
		// stars plus 446.
		assertEquals("622202**********446", text(bound, "tv_pan_content_bindcard_result"));
	}

	@Test
	public void paidCreditRegistersWithItsOwnQuestionThenBindsWithExpiryAndCvn2() throws Exception {
		gateway.paid = true;
		PayMainActivity main = started();
		type(main, "et_user_pan_pay_main", "4380880200112233443");
		click(main, "btn_pay_pay_main");
		PayUserCreditActivity credit = next(main, PayUserCreditActivity.class);
		smsCode(credit, "btn_mobilevalidcode_content_credit", "et_mobilevalidcode_content_credit");
		credit.mmMenuItemListener.onMenuItemClick(new RoboMenuItem(4).setTitle("05"));
		credit.yyMenuItemListener.onMenuItemClick(new RoboMenuItem(3).setTitle("2029"));
		keyboard(credit, "btn_cvn2_content_credit", "123");
		click(credit, "btn_next_credit");
		PayResultActivity result = next(credit, PayResultActivity.class);
		click(result, "btn_exit_pay_result");
		RegisterActivity register = next(result, RegisterActivity.class);
		type(register, "et_username_register", "newuser8");
		type(register, "et_password_register", "secret12");
		type(register, "et_password2_register", "secret12");
		click(register, "btn_next_register");
		Register2 step2 = (Register2) ((ViewGroup) view(register, "rl_register2")).getChildAt(0);
		// Choosing the custom question from step two's menu reveals the custom question row, which
		// adds the welcome and question checks below.
		step2.menuItemListener.onMenuItemClick(new RoboMenuItem(3).setTitle("自定义问题"));
		assertEquals(View.VISIBLE, view(register, "rl_question_Custem_register").getVisibility());
		type(register, "et_welcome_register", "");
		click(register, "btn_button_register");
		assertEquals("请输入欢迎信息", shown(register));
		type(register, "et_welcome_register", "欢迎回来");
		click(register, "btn_button_register");
		assertEquals("请输入自定义问题", shown(register));
		type(register, "etquestion_Custem_register", "第一只猫叫什么？");
		type(register, "et_result_register", "花花");
		click(register, "btn_button_register");
		RegisterResultActivity done = next(register, RegisterResultActivity.class);
		// getAnswer returns the typed custom question text, not the answer.
		assertEquals("第一只猫叫什么？", Register2.getAnswer(step2));
		assertEquals("欢迎回来", text(done, "tv_welcome_content_register_result"));
		click(done, "btn_exit_register_result");
		AuthBindCardActivity bind = next(done, AuthBindCardActivity.class);
		// For a credit card the bind screen shows the credit fields, so expiry and CVN2 are asked
		// for before binding.
		assertEquals(View.VISIBLE, view(bind, "rl_credit_auth_bind_card").getVisibility());
		click(bind, "btn_next_auth_bind_card");
		assertEquals("请选择有效期", shown(bind));
		// 04 from the first listener and 2028 from the second give the expiryDate 0428.
		bind.cardTypeMenuListener.onMenuItemClick(new RoboMenuItem(3).setTitle("04"));
		bind.expiryMenuListener.onMenuItemClick(new RoboMenuItem(2).setTitle("2028"));
		click(bind, "btn_next_auth_bind_card");
		assertEquals("请输入CVN2", shown(bind));
		click(bind, "ib_image_cvn2");
		// After the CVN2 image button is clicked, back does not leave the bind screen.
		bind.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(bind.isFinishing());
		keyboard(bind, "btn_cvn2_content_auth_bind_card", "456");
		click(bind, "btn_next_auth_bind_card");
		OnUserBindCardResultActivity bound = next(bind, OnUserBindCardResultActivity.class);
		assertEquals("0428", AppState.expiryDate);
		assertEquals("信用卡", text(bound, "tv_card_type_content_bindcard_result"));
	}

	/** Card management, once it has loaded the number of cards and the default card given. */
	private static OnUserCardManageActivity cards(OnUserCardManageActivity cards, final int count, final String defaultCard)
			throws Exception {
		// cardCount and defaultCardDesc are static values set once the card list has loaded, so
		// waiting on both means the list is ready.
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return OnUserCardManageActivity.cardCount == count && defaultCard.equals(AppState.defaultCardDesc);
			}
		}));
		return cards;
	}

	/** The view of a card's row in card management. */
	private static View row(OnUserCardManageActivity cards, int index, String id) {
		// Moves the Robolectric clock forward a second before each lookup, so clicks on rows that
		// follow one another are a second apart on the clock.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		// Rows are children of cardListLayout in list order, and the view ID is looked up by name
		// through Utils.getResourceId.
		return cards.cardListLayout.getChildAt(index).findViewById(Utils.getResourceId(Utils.appContext, "id", id));
	}

	@Test
	public void cardManagementListsAndBindsAnotherCard() throws Exception {
		// login() returns the screen for a user who already has one debit card bound, so the list
		// starts with one card.
		PayOnUserTelActivity tel = login("pass1234");
		click(tel, "btn_user_manage_onuser_tel");
		OnUserUserManageActivity manage = next(tel, OnUserUserManageActivity.class);
		click(manage, "btn_cardmanage_onuser_usermanage");
		OnUserCardManageActivity cards = cards(next(manage, OnUserCardManageActivity.class), 1, "工商银行-借记卡-3446");
		click(cards, "btn_addcard_onuser_cardmanage");
		OnUserBindCardPanActivity pan = next(cards, OnUserBindCardPanActivity.class);
		type(pan, "et_user_tel_content_bindcard_pan", "13900139000");
		type(pan, "et_user_input_content_content_bindcard_pan", "6222020200112233447");
		click(pan, "btn_user_login_content_next_bindcard_pan");
		// The test expects this number, which differs only in its last digit, to be rejected.
		assertEquals("卡号有误", shown(pan));
		type(pan, "et_user_input_content_content_bindcard_pan", "6222020200112233446");
		// The number field regroups what is typed into blocks of four, with the last three digits
		// on their own.
		assertEquals("6222 0202 0011 2233 446", text(pan, "et_user_input_content_content_bindcard_pan"));
		click(pan, "btn_user_login_content_next_bindcard_pan");
		OnUserBindCardDebitActivity debit = next(pan, OnUserBindCardDebitActivity.class);
		click(debit, "btn_next_bindcard_debit");
		assertEquals("请输入短信验证码", shown(debit));
		smsCode(debit, "btn_mobilevalidcode_content_bindcard_debit", "et_mobilevalidcode_content_bindcard_debit");
		keyboard(debit, "btn_pin_content_bindcard_debit", "123");
		click(debit, "btn_next_bindcard_debit");
		// A three-digit PIN is rejected, and AppState.pin is still null afterwards.
		assertEquals("银行卡密码为6位数字", shown(debit));
		assertNull("no typed PIN kept", AppState.pin);
		keyboard(debit, "btn_pin_content_bindcard_debit", "123456");
		click(debit, "btn_next_bindcard_debit");
		next(debit, OnUserBindCardResultActivity.class);
		// The phone number typed on the first bind screen is kept in AppState once the card is
		// bound.
		assertEquals("13900139000", AppState.telNumber);
	}

	@Test
	public void creditCardBoundWithImageCodeBecomesDefaultAndTheOldOneIsRemoved() throws Exception {
		login("pass1234");
		OnUserCardManageActivity cards = cards(Robolectric.buildActivity(OnUserCardManageActivity.class).setup().get(), 1, "工商银行-借记卡-3446");
		click(cards, "btn_addcard_onuser_cardmanage");
		OnUserBindCardPanActivity pan = next(cards, OnUserBindCardPanActivity.class);
		// Set after the bind screen has opened, so the image code is asked for only on the card
		// number check.
		gateway.askImageCode = true;
		type(pan, "et_user_input_content_content_bindcard_pan", "4380880200112233443");
		type(pan, "et_user_tel_content_bindcard_pan", "13900139000");
		click(pan, "btn_user_login_content_next_bindcard_pan");
		// The first try returns error 4001 and shows the image code row; a second try with the row
		// empty is stopped on the screen itself.
		awaitShown(pan, "请输入正确的图片验证码|4001");
		assertEquals(View.VISIBLE, view(pan, "rl_user_webvalidcode_bindcard_pan").getVisibility());
		click(pan, "btn_user_login_content_next_bindcard_pan");
		assertEquals("请输入图片验证码", shown(pan));
		awaitImageCode();
		type(pan, "et_user_webvalidcode_content_bindcard_pan", gateway.lastImageCode);
		click(pan, "btn_user_login_content_next_bindcard_pan");
		OnUserBindCardCreditActivity credit = next(pan, OnUserBindCardCreditActivity.class);
		smsCode(credit, "btn_mobilevalidcode_content_bindcard_credit", "et_mobilevalidcode_content_bindcard_credit");
		click(credit, "btn_next_bindcard_credit");
		assertEquals("请选择有效期", shown(credit));
		credit.monthMenuItemListener.onMenuItemClick(new RoboMenuItem(11).setTitle("12"));
		credit.yearMenuItemListener.onMenuItemClick(new RoboMenuItem(1).setTitle("2027"));
		keyboard(credit, "btn_cvn2_content_bindcard_credit", "789");
		click(credit, "btn_next_bindcard_credit");
		OnUserBindCardResultActivity bound = next(credit, OnUserBindCardResultActivity.class);
		click(bound, "btn_return_bindcard_result");
		// Back on the list there are two cards, and the old debit card is still the default.
		cards = cards(next(bound, OnUserCardManageActivity.class), 2, "工商银行-借记卡-3446");
		// Opening a row's info reveals its default and delete actions.
		shadowOf(row(cards, 1, "rl_card_info_content_list_title")).checkedPerformClick();
		assertEquals(View.VISIBLE, row(cards, 1, "rl_default_card_list_title").getVisibility());
		shadowOf(row(cards, 1, "rl_default_card_content_list_title")).checkedPerformClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the confirmation; the default changes only after the
		// positive button below.
		shadowOf(confirm.getButton(DialogInterface.BUTTON_NEGATIVE)).checkedPerformClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(confirm.isShowing());
		shadowOf(row(cards, 1, "rl_default_card_content_list_title")).checkedPerformClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
		// Confirming reopens the card list, which now has the credit card as default and marks its
		// row with the icon.
		cards = cards(next(cards, OnUserCardManageActivity.class), 2, "中国银行-信用卡-3443");
		assertEquals(View.VISIBLE, row(cards, 1, "iv_default_icon").getVisibility());
		shadowOf(row(cards, 0, "rl_card_info_content_list_title")).checkedPerformClick();
		shadowOf(row(cards, 0, "rl_del_card_content_list_title")).checkedPerformClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
		cards(next(cards, OnUserCardManageActivity.class), 1, "中国银行-信用卡-3443");
		// After the old card is deleted, the remaining credit card is the first entry in
		// AppState.cardNumbers.
		assertEquals("4380880200112233443", AppState.cardNumbers[0]);
	}

	/**
	 * lastImageCode is set only once the gateway has served an image, so waiting on it makes sure
	 * the code typed next is current.
	 */
	private void awaitImageCode() throws Exception {
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return gateway.lastImageCode != null;
			}
		}));
	}

	@Test
	public void cardListAsksToLogInAgainOrReportsTheLinkError() throws Exception {
		started();
		OnUserCardManageActivity cards = Robolectric.buildActivity(OnUserCardManageActivity.class).setup().get();
		// Without a login the list call returns code 5309, and needRelogin is set.
		awaitShown(cards, "请重新登录|5309");
		assertTrue(AppState.needRelogin);
		// A session ID the gateway does not recognise gives an alert dialog instead of the inline
		// message.
		AppState.sessionId = "expired";
		Robolectric.buildActivity(OnUserCardManageActivity.class).setup();
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
				return alert != null && "会话已过期，请重新登录".equals(shadowOf(alert).getMessage().toString());
			}
		}));
		// With the gateway down the list shows a connection failure and sets the static
		// hasLinkError.
		gateway.down = true;
		cards = Robolectric.buildActivity(OnUserCardManageActivity.class).setup().get();
		awaitShown(cards, "网络连接失败，请重试");
		assertTrue(OnUserCardManageActivity.hasLinkError);
	}
}
