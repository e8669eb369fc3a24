/*
 * Mirrors layout ids from R.layout as int constants in this package. Each field copies its R value
 * unchanged, so renaming a layout means updating both places.
 */
package com.mireto.game.res;

public final class LayoutRes {

	public static final int mmuikit_iconalert_dialog_menu_layout = com.mireto.game.R.layout.mmuikit_iconalert_dialog_menu_layout;
	public static final int mmuikit_iconalert_listitem = com.mireto.game.R.layout.mmuikit_iconalert_listitem;
	/**
	 * The alert_dialog_menu_list layouts share one prefix, with cancel, title and special suffixes
	 * beside the base layout.
	 */
	public static final int mmuikit_alert_dialog_menu_layout = com.mireto.game.R.layout.mmuikit_alert_dialog_menu_layout;
	public static final int alert_dialog_menu_list_layout = com.mireto.game.R.layout.alert_dialog_menu_list_layout;
	public static final int alert_dialog_menu_list_layout_cancel = com.mireto.game.R.layout.alert_dialog_menu_list_layout_cancel;
	public static final int alert_dialog_menu_list_layout_title = com.mireto.game.R.layout.alert_dialog_menu_list_layout_title;
	public static final int alert_dialog_menu_list_layout_special = com.mireto.game.R.layout.alert_dialog_menu_list_layout_special;
	public static final int activity_main = com.mireto.game.R.layout.activity_main;
}
