/*
 * Reads values from the application's manifest meta-data through PackageManager, using a static
 * context that callers must assign first.
 */
package com.mireto.game.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

public final class MetaDataUtil {
	public static Context context;
	public static String getMetaString(String key){
		PackageManager info = context.getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = info.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		Bundle metaData = appInfo.metaData;
		// If the key is absent from the meta-data, get returns null and the toString call throws
		// NullPointerException.
		return metaData.get(key).toString();
	}
	public static Boolean getMetaBoolean(String key){
		PackageManager info = context.getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = info.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		Bundle metaData = appInfo.metaData;
		// Bundle.getBoolean returns false for an absent or non-boolean key, so a missing flag
		// reads as false.
		return metaData.getBoolean(key);
	}
}
