package com.mireto.game.crazytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;


import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's start, as the launcher starts it; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class CrazyTalkStartTest {
	@Test
	public void firstLaunchCopiesTheDatabaseOnceAndRegistersEverything() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(CrazyTalk.class.getName(), launch.getComponent().getClassName());

		CrazyTalk game = Robolectric.buildActivity(CrazyTalk.class, launch).setup().get();
		File database = new File(game.getFilesDir(), "crazytalk.sqlite");
		SharedPreferences config = game.getSharedPreferences("config.xml", 0);
		System.out.println("start: database " + database + " (" + database.length() + " bytes), first=" + config.getBoolean("first", false)
				+ ", analytics " + MobclickAgent.reported);
		assertTrue(database.length() > 0);
		assertTrue(config.getBoolean("first", false));
		assertTrue(MobclickAgent.reported.contains("onResume CrazyTalk"));

		assertTrue(database.delete());
		Robolectric.buildActivity(CrazyTalk.class, launch).setup();
		assertFalse("a second launch copies nothing", database.exists());
	}
}
