/*
 * Follows a WeChat share from NativeUtils.share2others through the AlertDialogActivity chooser to
 * the send intent, and follows WeChat's replies into WXEntryActivity and back to the engine's told
 * list. Robolectric only records started intents, so each test builds the chooser or entry
 * activity itself from the recorded intent or a hand-made one. Sending the message tells the
 * engine nothing; a result comes from cancel, back, a missing WeChat, or WeChat's answer. The
 * chooser controller is kept in a field so @After can tear down the last chooser opened.
 */
package com.mireto.game.crazytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.mireto.game.crazytalk.wxapi.WXEntryActivity;
import com.mireto.game.res.IdRes;
import com.mireto.game.thirdpart.wxsdk.AlertDialogActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Share to WeChat from NativeUtils, and WeChat's answer through WXEntryActivity. */
public class WeChatShareTest extends GameTestBase {
	/**
	 * Stays null in tests that never open a chooser; shareAndOpenChooser replaces it each time it
	 * is called.
	 */
	private ActivityController<AlertDialogActivity> chooser;

	@After
	public void closeChooser() {
		if (chooser != null) {
			chooser.pause().stop().destroy();
		}
	}

	/** Installs WeChat (with timeline support) and starts the game again, so that it registers. */
	private void installWeChat() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// The version code is set together with the package name because the registration done at
		// startup reads the installed package.
		weChat.versionCode = 553779201;
		shadowOf(game.getPackageManager()).installPackage(weChat);
		// The running CrazyTalk is destroyed and a new one created, and startGame also clears the
		// told and reported lists.
		endGame();
		startGame();
	}

	/** Shares, and opens the chooser screen that the share started. */
	private ActivityController<AlertDialogActivity> shareAndOpenChooser() throws Exception {
		NativeUtils.share2others("song.mp3", "play.html", "分享到微信", "CrazyTalk", "我的声音");
		settle();
		// getNextStartedActivity consumes the intent, so later checks on the game see only intents
		// started after this point.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(AlertDialogActivity.class.getName(), chooser.getComponent().getClassName());
		// The recorded intent is turned into a live chooser here, since the share alone does not
		// run the activity.
		this.chooser = Robolectric.buildActivity(AlertDialogActivity.class, chooser).setup();
		return this.chooser;
	}

	@Test
	public void shareWithoutWeChatCompletesFalseAndToasts() throws Exception {
		NativeUtils.share2others("song.mp3", "play.html", "分享到微信", "CrazyTalk", "我的声音");
		settle();
		// Without WeChat installed, the result false is reported at once and the toast explains
		// why; no chooser opens.
		assertEquals("[onShareComplete false]", Cocos2dxActivity.told.toString());
		assertEquals("未在您手机上发现微信，请检查是否安装了微信", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timelineSendsTheMusicMessageToWeChat() throws Exception {
		installWeChat();
		ActivityController<AlertDialogActivity> chooser = shareAndOpenChooser();
		TextView title = (TextView) chooser.get().findViewById(IdRes.tv_qike_mobile_mmuikit_iconalert_title);
		// The chooser's title is the third share2others argument.
		assertEquals("分享到微信", title.getText().toString());

		NativeUtils.share2others("other.mp3", "other.html", "again", "x", "y");
		settle();
		// The second share comes while the chooser is open, so it starts no new chooser and no
		// send intent.
		assertNull("a second request is dropped while the chooser shows", shadowOf(game).getNextStartedActivity());

		shadowOf((android.view.View) chooser.get().findViewById(IdRes.ibtn_qike_mobile_mmuikit_iconalert_item_toTL)).checkedPerformClick();
		// The timeline button sends from the game, so the outgoing intent is read from the game's
		// shadow.
		Intent sent = shadowOf(game).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		Bundle message = sent.getExtras();
		// The message extras carry the scene, title and description from the fourth and fifth
		// arguments, the music data URL and page URL from the first and second, and a thumbnail.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, message.getInt("wx_scene"));
		assertEquals("CrazyTalk", message.getString("wx_title"));
		assertEquals("我的声音", message.getString("wx_description"));
		assertEquals("song.mp3", message.getString("wx_music_data_url"));
		assertEquals("play.html", message.getString("wx_music_url"));
		assertNotNull(message.getByteArray("wx_thumb_data"));
		// Sending reports nothing to the engine; the outcome arrives later through
		// WXEntryActivity.
		assertTrue(Cocos2dxActivity.told.isEmpty());
	}

	@Test
	public void friendsSendsToAChat() throws Exception {
		installWeChat();
		shadowOf((android.view.View) shareAndOpenChooser().get().findViewById(IdRes.ibtn_qike_mobile_mmuikit_iconalert_item_toWX)).checkedPerformClick();
		assertEquals(SendMessageToWX.Req.WXSceneSession, shadowOf(game).getNextStartedActivity().getExtras().getInt("wx_scene"));
	}

	@Test
	public void cancelAndBackCompleteFalse() throws Exception {
		installWeChat();
		ActivityController<AlertDialogActivity> chooser = shareAndOpenChooser();
		// Cancel finishes the chooser and reports false. closeChooser destroys it now, so the
		// field is free for the next chooser.
		shadowOf((android.view.View) chooser.get().findViewById(IdRes.tv_qike_mobile_mmuikit_iconalert_cancel)).checkedPerformClick();
		assertTrue(chooser.get().isFinishing());
		closeChooser();
		assertEquals("[onShareComplete false]", Cocos2dxActivity.told.toString());

		// Back on a new chooser reports a second false, which shows that each exit path reports
		// exactly once.
		shareAndOpenChooser().get().onBackPressed();
		assertEquals("[onShareComplete false, onShareComplete false]", Cocos2dxActivity.told.toString());
	}

	/**
	 * Builds the intent WeChat would return: a response with the given error code, stored into
	 * extras by toBundle.
	 */
	private static Intent answer(int errCode) {
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = errCode;
		resp.transaction = "CrazyTalk1";
		Bundle extras = new Bundle();
		resp.toBundle(extras);
		return new Intent().putExtras(extras);
	}

	@Test
	public void weChatsAnswerTellsTheEngine() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer(0)).setup().get();
		// Error code 0 is reported as true, and the entry activity finishes itself after handling
		// the response.
		assertEquals("[onShareComplete true]", Cocos2dxActivity.told.toString());
		assertTrue(entry.isFinishing());
		// Error code -2 is reported as false, which is appended after the earlier true.
		Robolectric.buildActivity(WXEntryActivity.class, answer(-2)).setup();
		assertEquals("[onShareComplete true, onShareComplete false]", Cocos2dxActivity.told.toString());
	}

	@Test
	public void requestFromWeChatToastsAndReturnsToTheGame() {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "fromWeChat";
		Bundle extras = new Bundle();
		req.toBundle(extras);
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup().get();
		// For a request coming from WeChat, the toast is the fixed prefix followed by the
		// transaction, the game is started again, and the engine is told nothing.
		assertEquals("WXEntryActiviyfromWeChat", ShadowToast.getTextOfLatestToast());
		assertEquals(CrazyTalk.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Cocos2dxActivity.told.isEmpty());
	}
}
