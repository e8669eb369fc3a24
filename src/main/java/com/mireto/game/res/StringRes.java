/*
 * Mirrors string resource ids from R.string as int constants, so text lookups can use StringRes
 * instead of R. Each value is an id, not the text itself. The string must be resolved through a
 * Context or Resources.
 */
package com.mireto.game.res;

public final class StringRes {

	public static final int app_cancel = com.mireto.game.R.string.app_cancel;
	public static final int app_ok = com.mireto.game.R.string.app_ok;
	public static final int app_back = com.mireto.game.R.string.app_back;
	public static final int app_name = com.mireto.game.R.string.app_name;
	public static final int action_settings = com.mireto.game.R.string.action_settings;
	public static final int hello_world = com.mireto.game.R.string.hello_world;
	/**
	 * The app_ prefixed ids continue through app_edit, while action_settings and hello_world sit
	 * among them with the same one-to-one mapping.
	 */
	public static final int app_continue = com.mireto.game.R.string.app_continue;
	public static final int app_tip = com.mireto.game.R.string.app_tip;
	public static final int app_send = com.mireto.game.R.string.app_send;
	public static final int app_set = com.mireto.game.R.string.app_set;
	public static final int app_save = com.mireto.game.R.string.app_save;
	public static final int app_delete = com.mireto.game.R.string.app_delete;
	public static final int app_prevstep = com.mireto.game.R.string.app_prevstep;
	public static final int app_nextstep = com.mireto.game.R.string.app_nextstep;
	public static final int app_finish = com.mireto.game.R.string.app_finish;
	public static final int app_find = com.mireto.game.R.string.app_find;
	public static final int app_edit = com.mireto.game.R.string.app_edit;
}
