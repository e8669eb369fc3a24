/*
 * Checks that the notice served by the StandInServers notice endpoint becomes a system
 * notification, whether it is fetched on the connectivity broadcast or through
 * NotificationMgr.requestNotification. The fetches finish in the background, so the tests poll the
 * server's request count, the static FetchState.fetching flag and the notification list, each
 * within a ten-second limit. setUp resets the server switches and the flag and marks Wi-Fi
 * connected, so every test starts with a reachable network and no fetch in progress.
 */
package com.mireto.game.crazytalk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mireto.game.crazytalk.CrazyTalk;
import com.mireto.game.crazytalk.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServers;

/** The notice, fetched when the network comes up and by NotificationMgr. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	/**
	 * data.notify holds the title and content the notification is built from; tests derive
	 * variants by replacing the content text.
	 */
	private static final String NOTICE = "{\"data\":{\"notify\":{\"title\":\"公告\",\"content\":\"新关卡上线\"}}}";
	private StandInServers server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServers.start();
		server.notice = NOTICE;
		server.noticeDown = false;
		server.noticeRequests = 0;
		server.noticeMoved = false;
		// A flag left true by an earlier test would block every fetch here, as
		// noFetchWhileOneIsRunning shows.
		FetchState.fetching = false;
		app = RuntimeEnvironment.getApplication();
		// The broadcast receiver fetches only when a network appears connected, so Wi-Fi is marked
		// connected for every test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	private List<Notification> shown() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Sends the connectivity broadcast and waits until the fetch it started has ended. */
	private void networkComesUp(int requestsBefore) throws Exception {
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		long end = System.currentTimeMillis() + 10000;
		// The fetch is treated as done once the request count has moved past requestsBefore and
		// the flag is clear. On timeout the loop simply ends and the assertions after it fail.
		while ((server.noticeRequests == requestsBefore || FetchState.fetching) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
	}

	@Test
	public void connectivityBroadcastShowsTheNoticeOncePerId() throws Exception {
		networkComesUp(0);
		assertEquals(1, shown().size());
		Notification notice = shown().get(0);
		assertEquals(R.drawable.icon, notice.icon);
		assertEquals("公告", notice.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("新关卡上线", notice.extras.getString(Notification.EXTRA_TEXT));
		// Tapping the notification opens CrazyTalk.
		assertEquals(CrazyTalk.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

		// The same reply a second time is fetched but adds no second notification.
		networkComesUp(1);
		assertEquals("fetched again", 2, server.noticeRequests);
		assertEquals("shown once", 1, shown().size());

		// Another notice, at the address the old one redirects to, is shown too.
		server.notice = NOTICE.replace("新关卡上线", "周末双倍金币");
		// noticeMoved makes the server answer at a redirected address with the new content, so the
		// fetch has to follow the redirect for the new text to appear.
		server.noticeMoved = true;
		networkComesUp(2);
		assertEquals("周末双倍金币", shown().get(0).extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void malformedReplyOrFailedFetchShowsNothingAndLetsTheNextBroadcastFetch() throws Exception {
		// A reply without data.notify shows nothing.
		server.notice = "{\"data\":{}}";
		networkComesUp(0);
		assertTrue(shown().isEmpty());
		server.noticeDown = true;
		networkComesUp(1);
		assertTrue(shown().isEmpty());
		// A failed fetch still clears the flag; otherwise the broadcast that follows could never
		// fetch.
		assertFalse(FetchState.fetching);
		server.noticeDown = false;
		server.notice = NOTICE;
		// The current count is passed because a request to the downed server may or may not have
		// been counted.
		networkComesUp(server.noticeRequests);
		assertEquals(1, shown().size());
	}

	@Test
	public void noFetchWhileOneIsRunning() throws Exception {
		// A fetch already marked as running makes the broadcast skip its own fetch; the 300 ms
		// sleep gives a wrongly started fetch time to reach the server.
		FetchState.fetching = true;
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Thread.sleep(300);
		assertEquals(0, server.noticeRequests);
	}

	@Test
	public void requestNotificationFetchesAndShowsTheNoticeOnce() throws Exception {
		NotificationMgr.requestNotification(app);
		long end = System.currentTimeMillis() + 10000;
		while (shown().isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals("公告", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
		// Showing the same notice again, or a reply that is not JSON, leaves the single
		// notification as it was.
		NotificationMgr.showNotification(app, NOTICE);
		NotificationMgr.showNotification(app, "not json");
		assertEquals(1, shown().size());

		server.notice = NOTICE.replace("新关卡上线", "周末双倍金币");
		server.noticeMoved = true;
		NotificationMgr.requestNotification(app);
		// The second wait gets its own ten seconds beyond the first deadline, and it waits for new
		// text rather than a new count.
		while (!"周末双倍金币".equals(shown().get(0).extras.getString(Notification.EXTRA_TEXT)) && System.currentTimeMillis() < end + 10000) {
			Thread.sleep(20);
		}
		assertEquals("周末双倍金币", shown().get(0).extras.getString(Notification.EXTRA_TEXT));
	}
}
