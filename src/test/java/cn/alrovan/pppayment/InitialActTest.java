/*
 * Drives InitialAct under Robolectric against the local server from StandInServers, whose public
 * fields choose each answer it gives. Each test starts the activity with an order Intent. It then
 * waits with await for the activity, alert dialog or toast that the background work produces, and
 * checks the result code and extras the activity finishes with. Failures end with result -2 and
 * the shown message under "zsht_failed", and success ends with 1 and the text under
 * "zsht_success". Tests started with check mode 2 also go through the plug-in update check, its
 * prompt and the download.
 */
package cn.alrovan.pppayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.mireto.game.crazytalk.GameTestBase.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

/** The PP plug-in's entry, started by its Intent with an order, against the PP server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InitialActTest {
	private StandInServers server;

	@Before
	public void resetServer() throws Exception {
		server = StandInServers.start();
		// resetPp clears fields an earlier test set, such as the fail step, the down switches or
		// the latest version, so every test begins from the server's default answers.
		server.resetPp();
	}

	/**
	 * setup runs create, start and resume with the extras InitialAct reads. A null orderId leaves
	 * "order_id" out entirely, which the failure table uses for its plug-in error row. Tests pass
	 * check mode 0 or 2, and only the mode 2 tests meet the update prompt.
	 */
	private static ActivityController<InitialAct> start(String orderId, int checkMode) {
		Intent order = new Intent();
		if (orderId != null) {
			order.putExtra("order_id", orderId);
		}
		return Robolectric.buildActivity(InitialAct.class, order.putExtra("check_mode", checkMode)).setup();
	}

	/**
	 * The order is fetched off the main thread, so this polls until InitialAct has started an
	 * activity for a result. Peek leaves it queued and get then takes it, so a later call sees
	 * only the next one.
	 */
	private static Intent userMessageOpened(final InitialAct act) throws Exception {
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(act).peekNextStartedActivityForResult() != null;
			}
		}));
		return shadowOf(act).getNextStartedActivityForResult().intent;
	}

	/**
	 * Package-visible so PaymentScreensTest reuses it. It matches only when the latest dialog is
	 * still showing and its title is exactly this one, so an older dismissed dialog with the same
	 * title does not count. The title is the assertion message, so a timeout names the dialog that
	 * never appeared.
	 */
	static AlertDialog alertTitled(final String title) throws Exception {
		assertTrue(title, await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
				return latest != null && latest.isShowing() && title.equals(String.valueOf(shadowOf(latest).getTitle()));
			}
		}));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void setUpRunsAgainstTheServerAndOpensUserMessageAct() throws Exception {
		// Order "PP1001" with check mode 0 is the one the server answers normally, with no update
		// check.
		InitialAct act = start("PP1001", 0).get();
		Intent next = userMessageOpened(act);
		assertEquals(UserMessageAct.class.getName(), next.getComponent().getClassName());
		Bundle extras = next.getExtras();
		assertNotNull(extras.getSerializable("bundle_check_phone_requestMessage"));
		assertEquals("3.00", act.responseMessage.getAmount());
		assertEquals("金币", act.responseMessage.getGoodsName());
		assertEquals("1", act.responseMessage.getPayMode());
		assertEquals(3, act.errorMessageList.size());
		// The path is built from the package name in the device layout of the app's private files
		// directory.
		assertTrue(new File("/data/data/" + act.getPackageName() + "/files/libpaypalm_pp_payment.so").exists());
	}

	@Test
	public void eachFailureShowsItsTitleAndMessageAndEndsWithMinus2() throws Exception {
		// Each row holds the order id, the server fail step or a keyword, the expected dialog
		// title and the expected message. "down", "garbage" and "offline" are keywords turned into
		// server or connectivity switches below, and the null order id gives the plug-in error
		// row.
		String[][] cases = { { "PP1001", "570001", "错误", "系统繁忙，请稍后再试" }, { "PP404", null, "订单获取失败", "订单不存在" },
				{ null, null, "插件异常", "PP支付插件异常，请重新安装！" }, { "PP1001", "down", "网络异常", "网络异常，请稍后再试。" },
				{ "PP1001", "garbage", "错误", "数据解析失败！" }, { "PP1001", "offline", "网络异常", "网络未连接，请设置网络连接后重试。" } };
		for (String[] c : cases) {
			// All three server switches are set on every row, so one row's failure mode is cleared
			// again by the next.
			server.ppFailStep = c[1];
			server.ppDown = "down".equals(c[1]);
			server.ppGarbage = "garbage".equals(c[1]);
			ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Going offline removes the active network from the shadow connectivity manager, and
			// nothing restores it, so this row stays last in the table.
			if ("offline".equals(c[1])) {
				shadowOf(connectivity).setActiveNetworkInfo(null);
			}
			InitialAct act = start(c[0], 0).get();
			AlertDialog failed = alertTitled(c[2]);
			assertEquals(c[3], shadowOf(failed).getMessage().toString());
			shadowOf(failed.getButton(DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
			// The button's click posts the finishing work to the main looper, so it is idled
			// before the finish is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(act.isFinishing());
			// The failure result carries the same text the dialog showed.
			assertEquals(-2, shadowOf(act).getResultCode());
			assertEquals(c[3], shadowOf(act).getResultIntent().getStringExtra("zsht_failed"));
		}
	}

	@Test
	public void newerPluginIsDownloadedAndInstalled() throws Exception {
		// A latest version of "2" makes check mode 2 raise the update prompt. The package served
		// is the build's own resources archive read from target.
		server.ppLatestVersion = "2";
		server.ppApk = Files.readAllBytes(new File("target/resources.ap_").toPath());
		// A package cached by a download that was cut off is downloaded again.
		Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp_pp_2.apk").toPath(), new byte[] { 'P', 'K' });
		final InitialAct act = start("PP1001", 2).get();
		AlertDialog prompt = alertTitled("更新提示");
		assertEquals("当前插件版本较低，是否下载更新？", shadowOf(prompt).getMessage().toString());
		// NEUTRAL starts the download here; in the failed-download test POSITIVE declines the
		// update.
		shadowOf(prompt.getButton(DialogInterface.BUTTON_NEUTRAL)).checkedPerformClick();
		// The download runs in the background, so this waits for an ACTION_VIEW Intent, the
		// install request.
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent next = shadowOf(act).peekNextStartedActivity();
				return next != null && Intent.ACTION_VIEW.equals(next.getAction());
			}
		}));
		Intent install = shadowOf(act).getNextStartedActivity();
		// This is the MIME type Android uses for package installs, and the data path is the cached
		// temp_pp_2.apk file.
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("/temp_pp_2.apk"));
	}

	@Test
	public void failedDownloadContinuesWithTheCurrentVersionAndCancelToo() throws Exception {
		server.ppLatestVersion = "2";
		// ppDownloadDown makes the download fail, so the fallback dialog appears after NEUTRAL.
		server.ppDownloadDown = true;
		InitialAct act = start("PP1001", 2).get();
		shadowOf(alertTitled("更新提示").getButton(DialogInterface.BUTTON_NEUTRAL)).checkedPerformClick();
		AlertDialog failed = alertTitled("下载失败");
		assertEquals("由于本次下载新版本失败，您将使用1.0版本继续支付！", shadowOf(failed).getMessage().toString());
		shadowOf(failed.getButton(DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
		// After the download failure is acknowledged, the flow goes on to UserMessageAct with the
		// current version.
		assertEquals(UserMessageAct.class.getName(), userMessageOpened(act).getComponent().getClassName());

		// Second run: POSITIVE on the prompt declines the update and also goes straight on to the
		// form.
		act = start("PP1001", 2).get();
		shadowOf(alertTitled("更新提示").getButton(DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
		assertEquals(UserMessageAct.class.getName(), userMessageOpened(act).getComponent().getClassName());

		// An error answer with a body is a failed download too.
		server.ppDownloadDown = false;
		start("PP1001", 2);
		shadowOf(alertTitled("更新提示").getButton(DialogInterface.BUTTON_NEUTRAL)).checkedPerformClick();
		// Only the dialog's appearance is checked, and this third activity is not kept.
		alertTitled("下载失败");
	}

	@Test
	public void noNewerPluginGoesStraightOn() throws Exception {
		// The server's default latest version raises no prompt, so the form opens directly and
		// updateInfo stays null.
		InitialAct act = start("PP1001", 2).get();
		assertEquals(UserMessageAct.class.getName(), userMessageOpened(act).getComponent().getClassName());
		assertEquals(null, act.updateInfo);
	}

	@Test
	public void failedUpdateCheckToastsAndContinues() throws Exception {
		// This fail step makes only the update check fail. The order flow still proceeds, and the
		// toast is the only trace.
		server.ppFailStep = "570003";
		InitialAct act = start("PP1001", 2).get();
		assertEquals(UserMessageAct.class.getName(), userMessageOpened(act).getComponent().getClassName());
		assertEquals("检查更新失败，您将继续使用当前版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cachedPackageOffersInstall() throws Exception {
		InitialAct act = start("PP1001", 0).get();
		userMessageOpened(act);
		// A message with what 11 and a "path" string is fed straight to the handler, so no
		// download is needed to reach the cached-package offer.
		Message cached = act.updateHandler.obtainMessage(11);
		cached.getData().putString("path", "/cache/temp_pp_3.apk");
		act.updateHandler.sendMessage(cached);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("存在新版本，是否立即更新？", shadowOf(offer).getMessage().toString());
		// NEUTRAL accepts the offer, and the install Intent points at exactly the path put in the
		// message.
		shadowOf(offer.getButton(DialogInterface.BUTTON_NEUTRAL)).checkedPerformClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("/cache/temp_pp_3.apk", shadowOf(act).getNextStartedActivity().getData().getPath());
	}

	@Test
	public void resultsFromTheLaterScreensEndThePlugIn() throws Exception {
		ActivityController<InitialAct> controller = start("PP1001", 0);
		final InitialAct act = controller.get();
		userMessageOpened(act);
		// newIntent delivers the result action to the running activity as the later screens do,
		// and success finishes with 1 and the "zsht_success" text.
		controller.newIntent(new Intent("intent.action.result.success").putExtra("zsht_success", "PP快捷支付付款成功！支付金额：3.00 元"));
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return act.isFinishing();
			}
		}));
		assertEquals(1, shadowOf(act).getResultCode());
		assertEquals("PP快捷支付付款成功！支付金额：3.00 元", shadowOf(act).getResultIntent().getStringExtra("zsht_success"));

		ActivityController<InitialAct> second = start("PP1001", 0);
		userMessageOpened(second.get());
		second.newIntent(new Intent("intent.action.result.failed").putExtra("zsht_failed", "卡内余额不足"));
		// No wait is needed here, because the failure action sets -2 and the "zsht_failed" text as
		// soon as the Intent is delivered.
		assertEquals(-2, shadowOf(second.get()).getResultCode());
		assertEquals("卡内余额不足", shadowOf(second.get()).getResultIntent().getStringExtra("zsht_failed"));
	}
}
