/*
 * Mirrors drawable resource ids from the generated R class as public int constants in this
 * package, so callers can use DrawableRes instead of R.drawable. Each field holds exactly the
 * value of the R field it names. Removing a resource from R stops this class from compiling.
 */
package com.mireto.game.res;

public final class DrawableRes {

	/**
	 * The two mmuikit button drawables come first, followed by the btn_style_one set with one
	 * constant per suffix.
	 */
	public static final int btn_mmuikit_timelineicon = com.mireto.game.R.drawable.btn_mmuikit_timelineicon;
	public static final int btn_mmuikit_wxicon = com.mireto.game.R.drawable.btn_mmuikit_wxicon;
	public static final int btn_style_one = com.mireto.game.R.drawable.btn_style_one;
	public static final int btn_style_one_disabled = com.mireto.game.R.drawable.btn_style_one_disabled;
	public static final int btn_style_one_focused = com.mireto.game.R.drawable.btn_style_one_focused;
	public static final int btn_style_one_normal = com.mireto.game.R.drawable.btn_style_one_normal;
	public static final int btn_style_one_pressed = com.mireto.game.R.drawable.btn_style_one_pressed;
	/**
	 * Alert dialog button, cancel, background and special drawables; several base names sit beside
	 * their _pressed or _normal variants.
	 */
	public static final int btn_style_alert_dialog_button_pressed = com.mireto.game.R.drawable.btn_style_alert_dialog_button_pressed;
	public static final int btn_style_alert_dialog_button_normal = com.mireto.game.R.drawable.btn_style_alert_dialog_button_normal;
	public static final int btn_style_alert_dialog_button = com.mireto.game.R.drawable.btn_style_alert_dialog_button;
	public static final int btn_style_alert_dialog_cancel = com.mireto.game.R.drawable.btn_style_alert_dialog_cancel;
	public static final int btn_style_alert_dialog_cancel_normal = com.mireto.game.R.drawable.btn_style_alert_dialog_cancel_normal;
	public static final int btn_style_alert_dialog_background = com.mireto.game.R.drawable.btn_style_alert_dialog_background;
	public static final int btn_style_alert_dialog_special_pressed = com.mireto.game.R.drawable.btn_style_alert_dialog_special_pressed;
	public static final int btn_style_alert_dialog_special_normal = com.mireto.game.R.drawable.btn_style_alert_dialog_special_normal;
	public static final int btn_style_alert_dialog_special = com.mireto.game.R.drawable.btn_style_alert_dialog_special;
	
	
	
	
	/**
	 * The mm_title_act_btn constants are split by ic_launcher but still map one to one onto
	 * R.drawable.
	 */
	public static final int mm_title_act_btn_disable = com.mireto.game.R.drawable.mm_title_act_btn_disable;
	public static final int mm_title_act_btn_focused = com.mireto.game.R.drawable.mm_title_act_btn_focused;
	public static final int ic_launcher = com.mireto.game.R.drawable.ic_launcher;
	public static final int mm_title_act_btn_normal = com.mireto.game.R.drawable.mm_title_act_btn_normal;
	public static final int mm_title_act_btn_pressed = com.mireto.game.R.drawable.mm_title_act_btn_pressed;
	/**
	 * The qike_game_thirdpart_wxsdk icons, with each of the two _sel constants placed next to its
	 * base name.
	 */
	public static final int qike_game_thirdpart_wxsdk_icon = com.mireto.game.R.drawable.qike_game_thirdpart_wxsdk_icon;
	public static final int qike_game_thirdpart_wxsdk_share_to_time_line_icon = com.mireto.game.R.drawable.qike_game_thirdpart_wxsdk_share_to_time_line_icon;
	public static final int qike_game_thirdpart_wxsdk_share_to_time_line_icon_sel = com.mireto.game.R.drawable.qike_game_thirdpart_wxsdk_share_to_time_line_icon_sel;
	public static final int qike_game_thirdpart_wxsdk_wxicon = com.mireto.game.R.drawable.qike_game_thirdpart_wxsdk_wxicon;
	public static final int qike_game_thirdpart_wxsdk_wxicon_sel = com.mireto.game.R.drawable.qike_game_thirdpart_wxsdk_wxicon_sel;
}
