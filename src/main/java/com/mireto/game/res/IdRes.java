/*
 * Mirrors view id resources from R.id as public int constants, so view lookups can go through
 * IdRes. Each constant copies one R.id value unchanged. Names match R exactly, including mixed
 * case such as sharesoundtoWX.
 */
package com.mireto.game.res;

public final class IdRes {

	public static final int action_settings = com.mireto.game.R.id.action_settings;
	public static final int popup_layout = com.mireto.game.R.id.popup_layout;
	public static final int popup_text = com.mireto.game.R.id.popup_text;
	public static final int sharesoundto = com.mireto.game.R.id.sharesoundto;
	public static final int sharesoundtoWX = com.mireto.game.R.id.sharesoundtoWX;
	/**
	 * Ids for the iconalert dialog: title, cancel, the menu linear layout, content_list and the
	 * content container.
	 */
	public static final int tv_qike_mobile_mmuikit_iconalert_title = com.mireto.game.R.id.tv_qike_mobile_mmuikit_iconalert_title;
	public static final int tv_qike_mobile_mmuikit_iconalert_cancel = com.mireto.game.R.id.tv_qike_mobile_mmuikit_iconalert_cancel;
	public static final int mmuikit_iconalert_dialog_menu_linearlayout = com.mireto.game.R.id.mmuikit_iconalert_dialog_menu_linearlayout;
	public static final int content_list = com.mireto.game.R.id.content_list;
	public static final int ll_qike_mobile_mmuikit_iconalert_content = com.mireto.game.R.id.ll_qike_mobile_mmuikit_iconalert_content; 
	/**
	 * Per-item ids for the iconalert list item, each ibtn constant followed by its tv constant:
	 * toWX, toTL, then the icon and name pair.
	 */
	public static final int ibtn_qike_mobile_mmuikit_iconalert_item_toWX = com.mireto.game.R.id.ibtn_qike_mobile_mmuikit_iconalert_item_toWX; 
	public static final int tv_qike_mobile_mmuikit_iconalert_item_toWXname = com.mireto.game.R.id.tv_qike_mobile_mmuikit_iconalert_item_toWXname; 
	public static final int ibtn_qike_mobile_mmuikit_iconalert_item_toTL = com.mireto.game.R.id.ibtn_qike_mobile_mmuikit_iconalert_item_toTL; 
	public static final int tv_qike_mobile_mmuikit_iconalert_item_toTLname = com.mireto.game.R.id.tv_qike_mobile_mmuikit_iconalert_item_toTLname; 
	public static final int ibtn_qike_mobile_mmuikit_iconalert_item_icon = com.mireto.game.R.id.ibtn_qike_mobile_mmuikit_iconalert_item_icon; 
	public static final int tv_qike_mobile_mmuikit_iconalert_item_name = com.mireto.game.R.id.tv_qike_mobile_mmuikit_iconalert_item_name; 
}
