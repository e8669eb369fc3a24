package com.unionpay.upomp.bypay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mireto.game.crazytalk.GameTestBase;
import com.unionpay.upomp.bypay.activity.PayMainActivity;
import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.Utils;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;
import standin.UpompGateway;

/** Starts the bank-card plug-in as a merchant does: UPOMP.init, then PayMainActivity with an order. */
@RunWith(RobolectricTestRunner.class)
public abstract class UpompTestBase {
	protected UpompGateway gateway;

	@Before
	public void resetGateway() throws Exception {
		// The host's clock starts again with each test; the last click of the one before is forgotten.
		java.lang.reflect.Field lastClick = Utils.class.getDeclaredField("lastClick");
		lastClick.setAccessible(true);
		lastClick.setLong(null, 0);
		gateway = StandInServers.start().upomp;
		gateway.reset();
		UPOMP.init();
		AppState.sessionId = "";
		AppState.canSendSms = true;
		AppState.returnToMerchant = false;
		com.unionpay.upomp.bypay.activity.OnUserCardManageActivity.cardCount = -1;
	}

	/** Runs what the test left queued, so that no screen of it waits for a layout pass in the next. */
	@After
	public void settle() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	protected static Intent order(String amount) {
		return new Intent(RuntimeEnvironment.getApplication(), PayMainActivity.class).putExtra("merchantId", "898")
				.putExtra("merchantOrderId", "20261217001").putExtra("merchantOrderTime", "20261217131500")
				.putExtra("orderAmount", amount);
	}

	/** PayMainActivity with an order, its init answered. */
	protected PayMainActivity started() throws Exception {
		final PayMainActivity main = Robolectric.buildActivity(PayMainActivity.class, order("1234")).setup().get();
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return AppState.sessionId.length() > 0 && text(main, "tv_merchantname_pay_main").length() > 0;
			}
		}));
		return main;
	}

	/** Logs the stand-in's user in from PayMainActivity. */
	protected PayOnUserTelActivity login(String password) throws Exception {
		PayMainActivity main = started();
		type(main, "et_user_name_pay_main", "testuser1");
		type(main, "et_user_password_pay_main", password);
		click(main, "btn_login_pay_main");
		return next(main, PayOnUserTelActivity.class);
	}

	/** Waits for the screen that the current one starts, and starts it. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
		final Intent[] started = new Intent[1];
		boolean ok = GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				started[0] = shadowOf(from).getNextStartedActivity();
				return started[0] != null;
			}
		});
		assertTrue("no " + type.getSimpleName() + ": " + shown(from) + " / " + ShadowToast.getTextOfLatestToast(), ok);
		assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().equals(type.getName()));
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	protected static View view(Activity activity, String id) {
		View view = activity.findViewById(Utils.getResourceId(Utils.appContext, "id", id));
		assertNotNull(id, view);
		return view;
	}

	protected static String text(Activity activity, String id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	protected static void type(Activity activity, String id, String text) {
		((TextView) view(activity, id)).setText(text);
	}

	/** Clicks past the plug-in's half-second debounce. */
	protected static void click(Activity activity, String id) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		shadowOf(view(activity, id)).checkedPerformClick();
	}

	/** The message the plug-in shows last: its dialog's text, or a toast. */
	protected static String shown(Activity activity) {
		View content = activity.findViewById(Utils.getResourceId(Utils.appContext, "id", "tv_content_activity_dialog"));
		return content == null ? null : ((TextView) content).getText().toString();
	}

	/** Types digits on the plug-in's keyboard, opened by the button named, and confirms. */
	protected static void keyboard(Activity activity, String id, String digits) {
		click(activity, id);
		android.app.AlertDialog keys = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		android.view.ViewGroup root = (android.view.ViewGroup) shadowOf(keys).getView();
		for (char c : digits.toCharArray()) {
			for (int r = 1; r < root.getChildCount(); r++) {
				android.view.ViewGroup row = (android.view.ViewGroup) root.getChildAt(r);
				for (int k = 0; k < row.getChildCount(); k++) {
					if (((TextView) row.getChildAt(k)).getText().toString().equals(String.valueOf(c))) {
						shadowOf(row.getChildAt(k)).checkedPerformClick();
					}
				}
			}
		}
		shadowOf(keys.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Asks for the SMS code with the button named and types the code the gateway sent. */
	protected void smsCode(final Activity activity, String button, String input) throws Exception {
		gateway.lastSmsCode = null;
		click(activity, button);
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return gateway.lastSmsCode != null;
			}
		}));
		type(activity, input, gateway.lastSmsCode);
	}

	/** Waits until the view shows the text. */
	protected static void awaitText(final Activity activity, final String id, final String expected) throws Exception {
		assertTrue(id, GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(activity, id).equals(expected);
			}
		}));
	}

	/** Waits until the plug-in shows the message. */
	protected static void awaitShown(final Activity activity, final String message) throws Exception {
		assertTrue(GameTestBase.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return message.equals(shown(activity)) || message.equals(ShadowToast.getTextOfLatestToast());
			}
		}));
	}
}
