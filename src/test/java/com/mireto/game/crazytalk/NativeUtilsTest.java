/*
 * Drives each NativeUtils entry point on a started CrazyTalk and checks where the call lands: the
 * engine's told list, the StandInServers endpoints, started intents, dialogs, toasts or log lines.
 * Payment routing depends on both the SIM operator code set through TelephonyManager and the
 * payment code, so each pay test sets the operator first. NativeUtils does its work through timers
 * and the main looper, so checks go through await or settle rather than directly after the call.
 * The servers' CPS switches are reset before each test and both SDK paid flags are reset after it,
 * so no test depends on another test's state.
 */
package com.mireto.game.crazytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.mireto.game.cps.CpsManager;
import com.mireto.game.thirdpart.qihoo.pay.activitys.CallbackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.ConversationActivity;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Callable;

import junit.framework.AssertionFailedError;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

/** The game's calls through NativeUtils, each on a started CrazyTalk. */
public class NativeUtilsTest extends GameTestBase {
	/**
	 * Handle to the HTTP endpoints: cpsRefuses decides whether a CPS report is accepted, and
	 * cpsReports collects each report body that arrives, including refused ones.
	 */
	private StandInServers servers;

	@Before
	public void startServers() throws Exception {
		// cpsReports is cleared below, so a report left over from an earlier test cannot satisfy a
		// size check here.
		servers = StandInServers.start();
		servers.cpsRefuses = false;
		servers.cpsReports.clear();
	}

	/**
	 * setPaid is called statically, so the flag outlives the test; without this reset, one paid
	 * test would make later pay tests finish as paid.
	 */
	@After
	public void unpaid() {
		mm.purchasesdk.PaidForTests.setPaid(false);
		cn.game189.sms.PaidForTests.setPaid(false);
	}

	private void operator(String simOperator) {
		// The pay routing reads this operator code from TelephonyManager, so it must be set before
		// NativeUtils.pay is called.
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
	}

	@Test
	public void payOnChinaMobileGoesThroughMmAndTellsTheEngineUnpaid() throws Exception {
		operator("46000");
		NativeUtils.pay(21000);
		// An unpaid MM order still finishes: the engine is told the payment code with false, and
		// the next line checks that no CPS report goes out.
		assertTrue(await(told("onPayFinish 21000 false")));
		assertTrue(servers.cpsReports.isEmpty());
	}

	@Test
	public void paidOrderTellsTheEngineAndSendsTheCpsReport() throws Exception {
		mm.purchasesdk.PaidForTests.setPaid(true);
		operator("46002");
		NativeUtils.pay(21002);
		assertTrue(await(told("onPayFinish 21002 true")));
		// The CPS report is sent separately from the engine message and may arrive later, so it
		// gets its own wait.
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return servers.cpsReports.size() == 1;
			}
		}));
		String report = servers.cpsReports.get(0);
		// did carries a device-dependent value, so only the fixed fields are matched: cid 2001,
		// coid equal to the payment code 21002, gid 1001 and pid 5.
		assertTrue(report, report.startsWith("cid=2001&coid=21002&did="));
		assertTrue(report, report.contains("&gid=1001&") && report.contains("&pid=5&app="));
	}

	@Test
	public void telecomGoesThroughAiyouxi() throws Exception {
		// Only the telecom SDK's flag is set while the MM flag stays false, so a true result shows
		// that this order went through the other SDK.
		cn.game189.sms.PaidForTests.setPaid(true);
		operator("46003");
		NativeUtils.pay(21001);
		assertTrue(await(told("onPayFinish 21001 true")));
	}

	@Test
	public void codesFrom21004AndOtherOperatorsGoThroughQihoo() throws Exception {
		operator("46000");
		NativeUtils.pay(21004);
		// A Qihoo payment does not finish in-process: it starts CallbackActivity. The test waits
		// for that start and then reads the pay type the activity holds.
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent next = shadowOf(game).peekNextStartedActivity();
				return next != null && CallbackActivity.class.getName().equals(next.getComponent().getClassName());
			}
		}));
		assertEquals(21004, CallbackActivity.payType);
	}

	@Test
	public void unknownPaymentIdFollowsThePlugInsErrorPath() throws Exception {
		operator("46000");
		NativeUtils.pay(20999);
		// Two rounds, so that work posted while the first round runs also gets its time and a
		// looper pass before the checks.
		settle();
		settle();
		// The order stops inside the MM plug-in, so the engine hears nothing and the only trace is
		// the plug-in's log line under its own tag.
		assertTrue(Cocos2dxActivity.told.isEmpty());
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GamePlugin_Android_YidongMM")) {
			logged |= item.msg.equals("not init the payCodeMap");
		}
		assertTrue(logged);
	}

	@Test
	public void refusedCpsReportIsKeptAndResentWhenTheNetworkComesBack() throws Exception {
		servers.cpsRefuses = true;
		// A refused report is written to cpsinfo.dat in the app's files directory; waiting for a
		// non-empty file confirms that write has happened.
		CpsManager.report("2001", "21003", "1001", "5");
		final File kept = new File(game.getFilesDir(), "cpsinfo.dat");
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return kept.length() > 0;
			}
		}));
		// The server accepts again and Wi-Fi is marked connected before the broadcast, so the
		// receiver triggered by CONNECTIVITY_ACTION sees a network when it resends.
		servers.cpsRefuses = false;
		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		game.getApplicationContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return servers.cpsReports.size() == 2;
			}
		}));
		// The resend carries the same body as the refused attempt, so cpsReports holds that body
		// twice.
		assertEquals(servers.cpsReports.get(0), servers.cpsReports.get(1));
		// Deleting the kept file follows the accepted send and can trail the server's receipt, so
		// settle runs before the existence check.
		settle();
		assertFalse(kept.exists());
	}

	@Test
	public void emptyCpsArgumentsHitTheCheck() {
		// Only junit.framework.AssertionFailedError is caught. Assert.fail throws a plain
		// AssertionError, so if report returns without throwing, the test still fails.
		try {
			CpsManager.report("", "21000", "1001", "5");
			fail();
		} catch (AssertionFailedError expected) {
		}
	}

	@Test
	public void analyticsReachTheServiceThroughYouMengManager() {
		NativeUtils.onEvent("share", "weixin");
		// Pausing the activity is what makes YouMengManager report onPause with the activity's
		// simple class name.
		controller.pause();
		assertTrue(MobclickAgent.reported.contains("onEvent share weixin"));
		assertTrue(MobclickAgent.reported.contains("onPause CrazyTalk"));
		// Resumed again so that endGame's pause, stop and destroy sequence starts from the same
		// state as in the other tests.
		controller.resume();
	}

	@Test
	public void browserOpensLongerUrlsOnly() throws Exception {
		// A two-character string opens nothing; settle lets the browser timer run before the
		// check.
		NativeUtils.openWebBrowser("ab");
		settle();
		assertNull(shadowOf(game).getNextStartedActivity());
		NativeUtils.openWebBrowser("http://game.example/news");
		settle();
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://game.example/news", view.getDataString());
	}

	@Test
	public void webPageDialogLoadsShowsProgressAndCloses() throws Exception {
		NativeUtils.showWebView("http://game.example/rank");
		settle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebView web = (WebView) dialog.findViewById(R.id.pluginsdk_instruction_webview);
		assertEquals("http://game.example/rank", shadowOf(web).getLastLoadedUrl());
		ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.pluginsdk_instruction_progress_bar);
		// The chrome client keeps the bar visible while progress is below 100, as at 40, and hides
		// it at 100.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.INVISIBLE, progress.getVisibility());
		DisplayMetrics screen = game.getResources().getDisplayMetrics();
		// The dialog window is sized from the display: for example, a 480 × 800 screen gives 432 ×
		// 640, with each product truncated by the int cast.
		assertEquals((int) (screen.widthPixels * 0.9), dialog.getWindow().getAttributes().width);
		assertEquals((int) (screen.heightPixels * 0.8), dialog.getWindow().getAttributes().height);
		// The close button dismisses the dialog, so a later getLatestDialog can still return this
		// dialog but reports it as not showing.
		shadowOf((View) dialog.findViewById(R.id.pluginsdk_button_close)).checkedPerformClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() throws Exception {
		NativeUtils.startUMFeedBack();
		settle();
		// The feedback screen is started from the application context, so the intent is read from
		// the application's shadow, not the activity's.
		Intent next = shadowOf(game.getApplication()).getNextStartedActivity();
		assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void weChatLaunchToastsWhenAbsentAndStartsItsLauncherWhenPresent() throws Exception {
		// With no com.tencent.mm package installed, the call only shows a toast and starts
		// nothing.
		NativeUtils.startWXApp("android.intent.action.MAIN");
		settle();
		assertEquals("未在您手机上发现微信，请检查是否安装了微信", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game).getNextStartedActivity());

		// A bare PackageInfo with the WeChat package name is enough to take the launch path, which
		// targets LauncherUI and sets the shortcut extra.
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(game.getPackageManager()).installPackage(weChat);
		NativeUtils.startWXApp("android.intent.action.MAIN");
		settle();
		Intent launch = shadowOf(game).getNextStartedActivity();
		assertEquals("com.tencent.mm.ui.LauncherUI", launch.getComponent().getClassName());
		assertTrue(launch.getBooleanExtra("LauncherUI_From_Biz_Shortcut", false));
	}

	@Test
	public void adsLogTheProviderForKnownTypesOnly() {
		// Clears log lines written during game startup, so the joined string holds only these four
		// calls.
		ShadowLog.reset();
		NativeUtils.showBannerAd(4);
		NativeUtils.showFullAd(2);
		NativeUtils.destroyBannerAd(1);
		NativeUtils.showFullAd(4);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		StringBuilder logged = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GamePlugin_Android")) {
			logged.append(item.msg).append(';');
		}
		// Three entries for four calls: showFullAd(4) writes nothing under this tag, while banner
		// type 4 maps to Ads_Mogo.
		assertEquals("show banner: Ads_Mogo;show full: Ads_Domob;destroy banner: Ads_PunchBox;", logged.toString());
	}

	@Test
	public void deviceIdIsTheUuidOfAndroidIdAndDeviceId() {
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		// The int hashes widen with sign extension: the most significant 64 bits are the Android
		// ID hash, and the device ID hash fills the upper half of the least significant bits,
		// leaving the lower 32 bits zero.
		UUID expected = new UUID("9774d56d682e549c".hashCode(), (long) "860000000000001".hashCode() << 32);
		assertEquals(expected.toString(), NativeUtils.getDeviceId());
	}
}
