/*
 * Shared static Context, null until assigned; CpsManager.report reads it for telephony and
 * settings lookups.
 */
package com.mireto.game.util;

import android.content.Context;

public final class AppContext {
	public static Context context;
}
