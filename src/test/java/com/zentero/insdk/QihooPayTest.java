/*
 * Follows a Qihoo payment from `NativeUtils.pay(code)` through the order answer, which starts
 * `CallbackActivity` with a token and seckey, on to `ContainerActivity`, whose dispatcher
 * (`extra`) is loaded off the main thread, and back to the engine. Each path test calls `order()`
 * first, which sets the shared `callback` field, then `loaded()` to poll for `extra`, then
 * `finishes()` to pass the container's result to `callback`, and the engine is checked with
 * `told`. The remaining tests call the static order callback directly, drive the container's
 * update prompt through its handler, or wrap its activity control in a recording proxy.
 */
package com.zentero.insdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mireto.game.crazytalk.GameTestBase;
import com.mireto.game.crazytalk.NativeUtils;
import com.mireto.game.thirdpart.qihoo.pay.QihooPayManager;
import com.mireto.game.thirdpart.qihoo.pay.activitys.CallbackActivity;
import com.zentero.common.ActivityControlInterface;
import com.zentero.framework.HttpLoaderCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

/** Qihoo pay from NativeUtils.pay(21004): order, CallbackActivity, container, dispatcher, result. */
public class QihooPayTest extends GameTestBase {
	/**
	 * Set by each call to `order()`, and fed the container's result by `finishes()` in place of
	 * Android's result delivery.
	 */
	private CallbackActivity callback;

	@Before
	public void qihooOperator() throws Exception {
		StandInServers.start();
		// Runs before any test starts a payment, so the game reports this SIM operator when the
		// order is made.
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
	}

	/** Pays, and returns the CallbackActivity's Intent for the container once the order is made. */
	private Intent order(int code) throws Exception {
		NativeUtils.pay(code);
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Only peeks, so the Intent is still there for `getNextStartedActivity` below.
				return shadowOf(game).peekNextStartedActivity() != null;
			}
		}));
		Intent ordered = shadowOf(game).getNextStartedActivity();
		assertEquals(CallbackActivity.class.getName(), ordered.getComponent().getClassName());
		assertEquals(32, ordered.getStringExtra("token").length());
		assertEquals(32, ordered.getStringExtra("seckey").length());
		assertEquals(2, ordered.getIntExtra("function_code", 0));
		// `setup()` runs the whole lifecycle, during which `CallbackActivity` starts the container
		// for a result.
		callback = Robolectric.buildActivity(CallbackActivity.class, ordered).setup().get();
		Intent container = shadowOf(callback).getNextStartedActivityForResult().intent;
		assertEquals(ContainerActivity.class.getName(), container.getComponent().getClassName());
		return container;
	}

	/** Creates the container and waits, without running the main looper, until its dispatcher loaded. */
	private static ContainerActivity loaded(Intent intent) throws Exception {
		return loaded(Robolectric.buildActivity(ContainerActivity.class, intent).create().get());
	}

	/**
	 * Polls with real sleeps and never runs the main looper, because the dispatcher is loaded on
	 * another thread and sets `extra` when it ends; gives up after 10 seconds. The extra 100 ms
	 * gives that thread a moment more after `extra` appears.
	 */
	private static ContainerActivity loaded(ContainerActivity container) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (container.extra == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertNotNull(container.extra);
		Thread.sleep(100);
		return container;
	}

	private void finishes(ContainerActivity container, int result) {
		// Runs what the load posted to the main thread, which finishes the container with its
		// result.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(container.isFinishing());
		assertEquals(result, shadowOf(container).getResultCode());
		// Hands that same result to `CallbackActivity`, which passes it on toward the engine.
		shadowOf(callback).receiveResult(container.getIntent(), result, null);
	}

	@Test
	public void unpaidRunsTheWholePathBackToTheEngine() throws Exception {
		ContainerActivity container = loaded(order(21004));
		// An unpaid dispatcher finishes with 200.
		finishes(container, 200);
		Intent handed = container.getIntent();
		// The container's Intent carries the versions and the load and download folders, which the
		// load has filled with pro.jar, res and cfg.ini.
		assertEquals("1.4.0", handed.getStringExtra("insdk_version"));
		assertEquals("1", handed.getStringExtra("outsdk_version"));
		assertTrue(new File(handed.getStringExtra("basefolder_load"), "pro.jar").exists());
		assertTrue(new File(handed.getStringExtra("basefolder_load"), "res").isDirectory());
		assertTrue(new File(handed.getStringExtra("basefolder_download"), "cfg.ini").exists());
		assertTrue(await(told("onPayFinish 21004 false")));
	}

	@Test
	public void paidResultReachesTheEngine() throws Exception {
		ContainerActivity container = loaded(order(21006));
		// The dispatcher's private `paid` flag is set by reflection, which makes it finish with
		// 100 and the engine hear true.
		Field paid = container.extra.getClass().getDeclaredField("paid");
		paid.setAccessible(true);
		paid.setBoolean(container.extra, true);
		finishes(container, 100);
		assertTrue(await(told("onPayFinish 21006 true")));
	}

	@Test
	public void eachOrderCallbackCodeHasItsToast() throws Exception {
		order(21005);
		// Drains every started activity so that the null check in the loop sees only activities
		// that a case itself starts.
		while (shadowOf(game).getNextStartedActivity() != null) {
		}
		// The order callback is a static field, reached by reflection so that each answer can be
		// fed to it without the network.
		Field field = QihooPayManager.class.getDeclaredField("callback");
		field.setAccessible(true);
		HttpLoaderCallback orderCallback = (HttpLoaderCallback) field.get(null);
		// Each row is the code, the JSON or null, and the expected toast. Codes 2 to 5 are network
		// failures, and 3 alone has its own timeout text. For code 1, no JSON, a result_code other
		// than 0000, or a record without a token all give the plain order failure, while a token
		// with a bad sign gives the signature failure.
		String[][] cases = {
				{ "2", null, "网络异常，下订单失败" }, { "3", null, "超时连接，下订单失败" }, { "4", null, "网络异常，下订单失败" },
				{ "5", null, "网络异常，下订单失败" }, { "-1", null, "订单已经取消" },
				{ "1", null, "下订单失败" },
				{ "1", "{\"result_code\":\"4001\"}", "下订单失败" },
				{ "1", "{\"result_code\":\"0000\",\"record\":{\"seckey\":\"s\",\"sign\":\"x\"}}", "下订单失败" },
				{ "1", "{\"result_code\":\"0000\",\"record\":{\"token\":\"t\",\"seckey\":\"s\",\"sign\":\"x\"}}", "验签失败" } };
		for (String[] c : cases) {
			orderCallback.callback(Integer.parseInt(c[0]), c[1] == null ? null : new JSONObject(c[1]));
			assertEquals(c[0] + " " + c[1], c[2], ShadowToast.getTextOfLatestToast());
			// No case starts `CallbackActivity`.
			assertEquals(null, shadowOf(game).getNextStartedActivity());
		}
	}

	@Test
	public void loadFailureShowsTheDialogThatReturns200() throws Exception {
		ContainerActivity container = loaded(order(21004));
		// With `extra` cleared, the work posted by the load finds no dispatcher and shows the
		// failure dialog, whose OK button finishes with 200.
		container.extra = null;
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog failed = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("加载失败，请重试", shadowOf(failed).getMessage().toString());
		shadowOf(failed.getButton(DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(container.isFinishing());
		assertEquals(200, shadowOf(container).getResultCode());
	}

	private static AlertDialog updatePrompt(ContainerActivity container) {
		// Message 200 sent straight to the container's handler brings up the new-version prompt
		// without a real version check.
		container.handler.sendEmptyMessage(200);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("检测到新版本，是否更新？", shadowOf(prompt).getMessage().toString());
		return prompt;
	}

	@Test
	public void updateConfirmTakesTheDownloadedConfigOrOffersARetry() throws Exception {
		ContainerActivity container = loaded(order(21004));
		shadowOf(Looper.getMainLooper()).idle();
		DownloadInfo offered = new DownloadInfo();
		offered.insdkVersion = "1.4.0";
		offered.outSdkVersion = "2";
		offered.resVersion = "1";
		// The offered info and the `cfg_temp.ini` written below stand for a finished download of
		// outsdk 2.
		container.updateInfo = offered;
		final File downloaded = new File(PathConfig.baseFolderDownload, "cfg_temp.ini");
		FileWriter writer = new FileWriter(downloaded);
		writer.write("{\"insdkversion\":\"1.4.0\",\"outsdkversion\":\"2\",\"resversion\":\"1\"}");
		writer.close();
		final Object before = container.extra;
		final ContainerActivity c = container;
		shadowOf(updatePrompt(container).getButton(DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Confirming consumes the temp file and loads the dispatcher again, so the test
				// waits for both the file to go and a new `extra`.
				return !downloaded.exists() && c.extra != before;
			}
		}));
		assertEquals("2", FileUtils.readVersionInfo(PathConfig.baseFolderDownload + "cfg.ini").outsdkVersion);

		// With no `cfg_temp.ini` left from the first confirm, the second one ends in the retry
		// dialog.
		shadowOf(updatePrompt(container).getButton(DialogInterface.BUTTON_POSITIVE)).checkedPerformClick();
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				return "更新失败，请重试".equals(String.valueOf(shadowOf(latest).getMessage()));
			}
		}));
	}

	@Test
	public void updateCancelLoadsAgainWithTheFilesThere() throws Exception {
		ContainerActivity container = loaded(order(21004));
		shadowOf(Looper.getMainLooper()).idle();
		// Downloaded: outsdk 10 over the loaded 9, and res whose zip holds a file at its root.
		FileWriter writer = new FileWriter(PathConfig.baseFolderDownload + "cfg.ini");
		writer.write("{\"insdkversion\":\"1.4.0\",\"outsdkversion\":\"10\",\"resversion\":\"2\"}");
		writer.close();
		writer = new FileWriter(PathConfig.baseFolderLoad + "cfg.ini");
		writer.write("{\"insdkversion\":\"1.4.0\",\"outsdkversion\":\"9\",\"resversion\":\"1\"}");
		writer.close();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(PathConfig.baseFolderDownload + "res.zip"));
		zip.putNextEntry(new ZipEntry("notice.txt"));
		zip.write("res 2".getBytes("UTF-8"));
		zip.close();
		final Object before = container.extra;
		final ContainerActivity c = container;
		// Cancel keeps the current version, but the load that follows still takes the newer
		// downloaded cfg.ini and unpacks res.zip into the load folder.
		shadowOf(updatePrompt(container).getButton(DialogInterface.BUTTON_NEGATIVE)).checkedPerformClick();
		assertTrue(await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return c.extra != before;
			}
		}));
		assertEquals("10", FileUtils.readVersionInfo(PathConfig.baseFolderLoad + "cfg.ini").outsdkVersion);
		assertTrue(new File(PathConfig.baseFolderLoad, "notice.txt").exists());
	}

	@Test
	public void callbacksGoToTheControlThatTheDispatcherSets() throws Exception {
		// Only `create()` is run, so the control can be replaced before `start`, `resume` and
		// `pause` are called.
		ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, order(21004)).create();
		final ContainerActivity container = controller.get();
		final List<String> forwarded = new ArrayList<String>();
		container.setActivityControl((ActivityControlInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ActivityControlInterface.class }, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						forwarded.add(method.getName());
						// Each call is recorded by name and then passed on to the container, so
						// its own control logic still runs.
						return method.invoke(container, args);
					}
				}));
		controller.start().resume().pause();
		assertTrue(forwarded.toString(), forwarded.contains("onStartControl") && forwarded.contains("onResumeControl")
				&& forwarded.contains("onPauseControl"));
		// The load's end reaches this test's looper, not the next test's.
		loaded(container);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
