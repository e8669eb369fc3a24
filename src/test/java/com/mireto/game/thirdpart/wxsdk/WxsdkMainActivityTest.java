/*
 * Drives the wxsdk MainActivity through its two share buttons, its options menu and a WeChat
 * response intent, checking started intents, dialogs and toasts. The share button opens the
 * AlertDialogActivity chooser, which is closed by back and by cancel even with no listener set,
 * and the WX button opens a list dialog whose row clicks reach toast callbacks.
 */
package com.mireto.game.thirdpart.wxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import com.mireto.game.res.IdRes;
import com.mireto.game.wxsdk.R;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wxsdk screen, started by its Intent. */
@RunWith(RobolectricTestRunner.class)
public class WxsdkMainActivityTest {
	@Test
	public void buttonsOpenTheChooserAndTheMenuWhoseClicksReachTheCallbacks() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf((android.view.View) main.findViewById(R.id.sharesoundto)).checkedPerformClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(AlertDialogActivity.class.getName(), chooser.getComponent().getClassName());
		// Opened here, the chooser has no select listener: back and cancel close it all the same.
		AlertDialogActivity.setSelectListener(null);
		ActivityController<AlertDialogActivity> opened = Robolectric.buildActivity(AlertDialogActivity.class, chooser).setup();
		opened.get().onBackPressed();
		assertTrue(opened.get().isFinishing());
		opened.pause();
		// Each exit path is checked on a fresh chooser built from the same recorded intent.
		opened = Robolectric.buildActivity(AlertDialogActivity.class, chooser).setup();
		shadowOf((android.view.View) opened.get().findViewById(IdRes.tv_qike_mobile_mmuikit_iconalert_cancel)).checkedPerformClick();
		assertTrue(opened.get().isFinishing());
		opened.pause();

		shadowOf((android.view.View) main.findViewById(R.id.sharesoundtoWX)).checkedPerformClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		ListView rows = (ListView) menu.findViewById(IdRes.content_list);
		assertEquals("title, 微信, 朋友圈, cancel", 4, rows.getAdapter().getCount());
		// Rows are title, 微信, 朋友圈 and cancel at positions 0 to 3, so clicking position 2 gives
		// index 1 in the toast: the callback's index skips the title row.
		rows.performItemClick(null, 2, 2);
		assertEquals("click:1", ShadowToast.getTextOfLatestToast());

		shadowOf((android.view.View) main.findViewById(R.id.sharesoundtoWX)).checkedPerformClick();
		menu = ShadowDialog.getLatestDialog();
		rows = (ListView) menu.findViewById(IdRes.content_list);
		rows.performItemClick(null, 3, 3);
		// The cancel toast is posted rather than shown at once, so the looper runs before it is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("click:cancel", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsMenuAndWeChatIntentsReachTheScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Menu menu = new RoboMenu(main);
		// The menu is inflated into a RoboMenu directly because no action bar runs the callback
		// here.
		main.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = 0;
		android.os.Bundle extras = new android.os.Bundle();
		resp.toBundle(extras);
		// An intent carrying a response bundle makes MainActivity toast the response's string
		// form.
		Robolectric.buildActivity(MainActivity.class, new android.content.Intent().putExtras(extras)).setup();
		assertEquals(resp.toString(), ShadowToast.getTextOfLatestToast());
	}
}
