package com.mireto.game.crazytalk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.Callable;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts CrazyTalk on the host before each test, as the launcher does, and ends it after. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<CrazyTalk> controller;
	protected CrazyTalk game;

	@Before
	public void startGame() {
		Cocos2dxActivity.told.clear();
		MobclickAgent.reported.clear();
		controller = Robolectric.buildActivity(CrazyTalk.class).setup();
		game = controller.get();
	}

	@After
	public void endGame() {
		controller.pause().stop().destroy();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static boolean await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Lets NativeUtils' 100 ms timers fire and runs what they posted. */
	protected static void settle() throws Exception {
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Callable<Boolean> told(final String text) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Cocos2dxActivity.told.contains(text);
			}
		};
	}
}
