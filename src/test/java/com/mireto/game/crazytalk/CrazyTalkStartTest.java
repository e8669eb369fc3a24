/*
 * Starts the game's launcher activity the way the launcher would and checks its first-run work.
 * The database must land in the files directory, the "first" preference must be set, analytics
 * must record onResume, and each of the three payment managers must register its product ids.
 * After the file is deleted, a second full launch must not copy it again.
 */
package com.mireto.game.crazytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;


import com.mireto.game.thirdpart.aiyouxi.AiyouxiManager;
import com.mireto.game.thirdpart.qihoo.pay.QihooPayManager;
import com.mireto.game.thirdpart.yidongmm.YidongmmManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game's start, as the launcher starts it; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class CrazyTalkStartTest {
	/**
	 * Reads a private static map by reflection and returns its keys sorted in a TreeSet, so the
	 * string compared below does not depend on map order.
	 */
	private static Object registered(Class<?> manager, String field) throws Exception {
		Field map = manager.getDeclaredField(field);
		map.setAccessible(true);
		return new TreeSet<Object>(((Map<?, ?>) map.get(null)).keySet());
	}

	@Test
	public void firstLaunchCopiesTheDatabaseOnceAndRegistersEverything() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// The Intent comes from the package manager, so this also checks that the manifest makes
		// CrazyTalk the launch activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(CrazyTalk.class.getName(), launch.getComponent().getClassName());

		ActivityController<CrazyTalk> first = Robolectric.buildActivity(CrazyTalk.class, launch).setup();
		CrazyTalk game = first.get();
		File database = new File(game.getFilesDir(), "crazytalk.sqlite");
		SharedPreferences config = game.getSharedPreferences("config.xml", 0);
		// Prints what was found so a failing assertion can be read against it.
		System.out.println("start: database " + database + " (" + database.length() + " bytes), first=" + config.getBoolean("first", false)
				+ ", analytics " + MobclickAgent.reported);
		assertTrue(database.length() > 0);
		assertTrue(config.getBoolean("first", false));
		assertTrue(MobclickAgent.reported.contains("onResume CrazyTalk"));
		// The three managers share 21000 to 21003, and only the last one also has 21004 to 21006.
		String products = "MM " + registered(YidongmmManager.class, "payCodeMap") + ", Aiyouxi " + registered(AiyouxiManager.class, "products")
				+ ", Qihoo " + registered(QihooPayManager.class, "products");
		System.out.println("start: products " + products);
		assertEquals("MM [21000, 21001, 21002, 21003], Aiyouxi [21000, 21001, 21002, 21003], Qihoo [21000, 21001, 21002, 21003, 21004, 21005, 21006]",
				products);

		// The first activity is torn down fully before the file is deleted. The second launch then
		// runs setup and teardown in one chain.
		first.pause().stop().destroy();
		assertTrue(database.delete());
		Robolectric.buildActivity(CrazyTalk.class, launch).setup().pause().stop().destroy();
		// The first-run preference saved by the first launch persists, so the deleted database is
		// not copied again.
		assertFalse("a second launch copies nothing", database.exists());
	}
}
