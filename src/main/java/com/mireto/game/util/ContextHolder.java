/*
 * Holds one shared Context in a public static field, null until assigned.
 */
package com.mireto.game.util;

import android.content.Context;

public final class ContextHolder {

	public static Context context = null;
}
