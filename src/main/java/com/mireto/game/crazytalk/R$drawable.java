package com.mireto.game.crazytalk;

/**
 * Drawable ids. Each value splits into package byte 0x7f, type byte 0x02 and a 16-bit entry index.
 * For example, 0x7f0200e9 is package 0x7f, type 0x02, entry 233. The fields are static final int
 * constants, so any class compiled against them holds the number itself, not a reference to the
 * field. Changing a value here without rebuilding those classes leaves them on the old entry. The
 * numbers must also match the resource table packaged with the app, because lookups at run time go
 * by id, not by name.
 */
public final class R$drawable {
    /**
     * Entries start at index 0 and rise by one per field with no gaps through 0x104, giving 261
     * drawables in all.
     */
    public static final int btn_confirm_selector=0x7f020000;
    public static final int btn_mmuikit_timelineicon=0x7f020001;
    public static final int btn_mmuikit_wxicon=0x7f020002;
    public static final int btn_style_alert_dialog_background=0x7f020003;
    public static final int btn_style_alert_dialog_button=0x7f020004;
    public static final int btn_style_alert_dialog_button_normal=0x7f020005;
    public static final int btn_style_alert_dialog_button_pressed=0x7f020006;
    public static final int btn_style_alert_dialog_cancel=0x7f020007;
    public static final int btn_style_alert_dialog_cancel_normal=0x7f020008;
    public static final int btn_style_alert_dialog_special=0x7f020009;
    public static final int btn_style_alert_dialog_special_normal=0x7f02000a;
    public static final int btn_style_alert_dialog_special_pressed=0x7f02000b;
    public static final int btn_style_one=0x7f02000c;
    public static final int btn_style_one_disabled=0x7f02000d;
    public static final int btn_style_one_focused=0x7f02000e;
    public static final int btn_style_one_normal=0x7f02000f;
    public static final int btn_style_one_pressed=0x7f020010;
    /**
     * ic_launcher and icon are separate entries, 0x11 and 0x12. Referring to one never yields the
     * other.
     */
    public static final int ic_launcher=0x7f020011;
    public static final int icon=0x7f020012;
    public static final int mm_title_act_btn_disable=0x7f020013;
    public static final int mm_title_act_btn_focused=0x7f020014;
    public static final int mm_title_act_btn_normal=0x7f020015;
    public static final int mm_title_act_btn_pressed=0x7f020016;
    public static final int ok_normal=0x7f020017;
    public static final int ok_selected=0x7f020018;
    /**
     * The qike_game_thirdpart_wxsdk drawables hold entries 0x19 to 0x1d. After the first, each
     * image is followed by a _sel variant with the next index.
     */
    public static final int qike_game_thirdpart_wxsdk_icon=0x7f020019;
    public static final int qike_game_thirdpart_wxsdk_share_to_time_line_icon=0x7f02001a;
    public static final int qike_game_thirdpart_wxsdk_share_to_time_line_icon_sel=0x7f02001b;
    public static final int qike_game_thirdpart_wxsdk_wxicon=0x7f02001c;
    public static final int qike_game_thirdpart_wxsdk_wxicon_sel=0x7f02001d;
    /**
     * The umeng_ drawables run from 0x1e to 0x4d. All drawable names share one id space, so each
     * name may appear only once in this class, whichever prefix it carries.
     */
    public static final int umeng_common_gradient_green=0x7f02001e;
    public static final int umeng_common_gradient_orange=0x7f02001f;
    public static final int umeng_common_gradient_red=0x7f020020;
    public static final int umeng_fb_arrow_right=0x7f020021;
    public static final int umeng_fb_back_normal=0x7f020022;
    public static final int umeng_fb_back_selected=0x7f020023;
    /**
     * A name ending in _selector has its own id, apart from its _normal and _selected neighbours.
     * Code using the selector gets a different entry than code using either plain image.
     */
    public static final int umeng_fb_back_selector=0x7f020024;
    public static final int umeng_fb_bar_bg=0x7f020025;
    public static final int umeng_fb_btn_bg_selector=0x7f020026;
    public static final int umeng_fb_conversation_bg=0x7f020027;
    public static final int umeng_fb_gradient_green=0x7f020028;
    public static final int umeng_fb_gradient_orange=0x7f020029;
    public static final int umeng_fb_gray_frame=0x7f02002a;
    public static final int umeng_fb_list_item=0x7f02002b;
    public static final int umeng_fb_list_item_pressed=0x7f02002c;
    public static final int umeng_fb_list_item_selector=0x7f02002d;
    public static final int umeng_fb_logo=0x7f02002e;
    public static final int umeng_fb_point_new=0x7f02002f;
    public static final int umeng_fb_point_normal=0x7f020030;
    public static final int umeng_fb_reply_left_bg=0x7f020031;
    public static final int umeng_fb_reply_right_bg=0x7f020032;
    public static final int umeng_fb_see_list_normal=0x7f020033;
    public static final int umeng_fb_see_list_pressed=0x7f020034;
    public static final int umeng_fb_see_list_selector=0x7f020035;
    public static final int umeng_fb_statusbar_icon=0x7f020036;
    public static final int umeng_fb_submit_selector=0x7f020037;
    public static final int umeng_fb_tick_normal=0x7f020038;
    public static final int umeng_fb_tick_selected=0x7f020039;
    public static final int umeng_fb_tick_selector=0x7f02003a;
    public static final int umeng_fb_top_banner=0x7f02003b;
    public static final int umeng_fb_user_bubble=0x7f02003c;
    public static final int umeng_fb_write_normal=0x7f02003d;
    public static final int umeng_fb_write_pressed=0x7f02003e;
    public static final int umeng_fb_write_selector=0x7f02003f;
    public static final int umeng_update_button_cancel_bg_focused=0x7f020040;
    public static final int umeng_update_button_cancel_bg_normal=0x7f020041;
    public static final int umeng_update_button_cancel_bg_selector=0x7f020042;
    public static final int umeng_update_button_cancel_bg_tap=0x7f020043;
    public static final int umeng_update_button_close_bg_selector=0x7f020044;
    public static final int umeng_update_button_ok_bg_focused=0x7f020045;
    public static final int umeng_update_button_ok_bg_normal=0x7f020046;
    public static final int umeng_update_button_ok_bg_selector=0x7f020047;
    public static final int umeng_update_button_ok_bg_tap=0x7f020048;
    public static final int umeng_update_close_bg_normal=0x7f020049;
    public static final int umeng_update_close_bg_tap=0x7f02004a;
    public static final int umeng_update_dialog_bg=0x7f02004b;
    public static final int umeng_update_title_bg=0x7f02004c;
    public static final int umeng_update_wifi_disable=0x7f02004d;
    /**
     * The upomp_bypay_ block is the largest, from 0x4e to 0xe8: 155 entries.
     */
    public static final int upomp_bypay_bank_list_icon1=0x7f02004e;
    public static final int upomp_bypay_bank_list_icon2=0x7f02004f;
    public static final int upomp_bypay_bank_list_icon3=0x7f020050;
    public static final int upomp_bypay_bank_list_title1=0x7f020051;
    public static final int upomp_bypay_bank_list_title2=0x7f020052;
    public static final int upomp_bypay_bg=0x7f020053;
    public static final int upomp_bypay_bottom=0x7f020054;
    public static final int upomp_bypay_bottom_about=0x7f020055;
    public static final int upomp_bypay_bottom_line=0x7f020056;
    public static final int upomp_bypay_btn1=0x7f020057;
    public static final int upomp_bypay_btn2=0x7f020058;
    public static final int upomp_bypay_btn3=0x7f020059;
    public static final int upomp_bypay_btn4=0x7f02005a;
    public static final int upomp_bypay_btn5=0x7f02005b;
    public static final int upomp_bypay_btn6=0x7f02005c;
    public static final int upomp_bypay_btn_card=0x7f02005d;
    public static final int upomp_bypay_btn_change=0x7f02005e;
    public static final int upomp_bypay_btn_change_click=0x7f02005f;
    public static final int upomp_bypay_btn_enter1=0x7f020060;
    public static final int upomp_bypay_btn_enter2=0x7f020061;
    public static final int upomp_bypay_btn_enter2_bg=0x7f020062;
    public static final int upomp_bypay_btn_enter2_bg_click=0x7f020063;
    public static final int upomp_bypay_btn_enter_bg=0x7f020064;
    public static final int upomp_bypay_btn_enter_bg_click=0x7f020065;
    public static final int upomp_bypay_btn_esc1=0x7f020066;
    public static final int upomp_bypay_btn_esc2=0x7f020067;
    public static final int upomp_bypay_btn_esc2_bg=0x7f020068;
    public static final int upomp_bypay_btn_esc2_bg_click=0x7f020069;
    public static final int upomp_bypay_btn_esc_bg=0x7f02006a;
    public static final int upomp_bypay_btn_esc_bg_click=0x7f02006b;
    public static final int upomp_bypay_btn_letter=0x7f02006c;
    public static final int upomp_bypay_btn_member1=0x7f02006d;
    public static final int upomp_bypay_btn_member2=0x7f02006e;
    public static final int upomp_bypay_btn_month=0x7f02006f;
    public static final int upomp_bypay_btn_newweb=0x7f020070;
    public static final int upomp_bypay_btn_number=0x7f020071;
    public static final int upomp_bypay_btn_set=0x7f020072;
    public static final int upomp_bypay_btn_symbol=0x7f020073;
    public static final int upomp_bypay_btn_title_esc=0x7f020074;
    public static final int upomp_bypay_btn_year=0x7f020075;
    public static final int upomp_bypay_card_btn1=0x7f020076;
    public static final int upomp_bypay_card_btn2=0x7f020077;
    public static final int upomp_bypay_card_btn3=0x7f020078;
    public static final int upomp_bypay_card_icon1=0x7f020079;
    public static final int upomp_bypay_card_on_bg=0x7f02007a;
    public static final int upomp_bypay_card_on_icon=0x7f02007b;
    public static final int upomp_bypay_card_select=0x7f02007c;
    public static final int upomp_bypay_card_select1=0x7f02007d;
    public static final int upomp_bypay_card_select2=0x7f02007e;
    public static final int upomp_bypay_card_select_click=0x7f02007f;
    public static final int upomp_bypay_checkbox=0x7f020080;
    public static final int upomp_bypay_cvn2=0x7f020081;
    public static final int upomp_bypay_icon=0x7f020082;
    public static final int upomp_bypay_icon_card=0x7f020083;
    public static final int upomp_bypay_icon_jiantou=0x7f020084;
    public static final int upomp_bypay_icon_pw=0x7f020085;
    public static final int upomp_bypay_index_bot_bg=0x7f020086;
    public static final int upomp_bypay_info_bg=0x7f020087;
    public static final int upomp_bypay_info_bot1=0x7f020088;
    public static final int upomp_bypay_info_bot2=0x7f020089;
    public static final int upomp_bypay_info_bot3=0x7f02008a;
    public static final int upomp_bypay_info_bot4=0x7f02008b;
    public static final int upomp_bypay_info_btn1=0x7f02008c;
    public static final int upomp_bypay_info_btn1_click=0x7f02008d;
    public static final int upomp_bypay_info_btn2=0x7f02008e;
    public static final int upomp_bypay_info_btn2_click=0x7f02008f;
    public static final int upomp_bypay_info_btn3=0x7f020090;
    public static final int upomp_bypay_info_btn3_click=0x7f020091;
    public static final int upomp_bypay_info_btn4=0x7f020092;
    public static final int upomp_bypay_info_btn4_click=0x7f020093;
    public static final int upomp_bypay_info_btn5=0x7f020094;
    public static final int upomp_bypay_info_btn5_click=0x7f020095;
    public static final int upomp_bypay_info_btn6=0x7f020096;
    public static final int upomp_bypay_info_btn6_click=0x7f020097;
    public static final int upomp_bypay_info_icon1=0x7f020098;
    public static final int upomp_bypay_info_icon2=0x7f020099;
    public static final int upomp_bypay_info_icon3=0x7f02009a;
    public static final int upomp_bypay_info_icon4=0x7f02009b;
    public static final int upomp_bypay_info_icon5=0x7f02009c;
    public static final int upomp_bypay_info_icon6=0x7f02009d;
    public static final int upomp_bypay_info_icon7=0x7f02009e;
    public static final int upomp_bypay_info_left=0x7f02009f;
    public static final int upomp_bypay_info_right=0x7f0200a0;
    public static final int upomp_bypay_info_select_1=0x7f0200a1;
    public static final int upomp_bypay_info_select_2=0x7f0200a2;
    public static final int upomp_bypay_info_top1=0x7f0200a3;
    public static final int upomp_bypay_info_top2=0x7f0200a4;
    public static final int upomp_bypay_info_top3=0x7f0200a5;
    public static final int upomp_bypay_input_2=0x7f0200a6;
    public static final int upomp_bypay_input_bg=0x7f0200a7;
    public static final int upomp_bypay_input_bg_on=0x7f0200a8;
    public static final int upomp_bypay_input_btn2=0x7f0200a9;
    public static final int upomp_bypay_input_btn4=0x7f0200aa;
    public static final int upomp_bypay_input_btn_2=0x7f0200ab;
    public static final int upomp_bypay_input_btn_2_click=0x7f0200ac;
    public static final int upomp_bypay_input_btn_4=0x7f0200ad;
    public static final int upomp_bypay_input_btn_4_click=0x7f0200ae;
    public static final int upomp_bypay_input_btn_hq=0x7f0200af;
    public static final int upomp_bypay_input_btn_hq_click=0x7f0200b0;
    public static final int upomp_bypay_input_icon=0x7f0200b1;
    public static final int upomp_bypay_keyboard_bg=0x7f0200b2;
    public static final int upomp_bypay_keyboard_btn1_default=0x7f0200b3;
    public static final int upomp_bypay_keyboard_btn1_on=0x7f0200b4;
    public static final int upomp_bypay_keyboard_btn_clear=0x7f0200b5;
    public static final int upomp_bypay_keyboard_btn_clear_default=0x7f0200b6;
    public static final int upomp_bypay_keyboard_btn_clear_on=0x7f0200b7;
    public static final int upomp_bypay_keyboard_btn_enter=0x7f0200b8;
    public static final int upomp_bypay_keyboard_btn_enter_default=0x7f0200b9;
    public static final int upomp_bypay_keyboard_btn_enter_on=0x7f0200ba;
    public static final int upomp_bypay_keyboard_btn_l_clear=0x7f0200bb;
    public static final int upomp_bypay_keyboard_fh_bg=0x7f0200bc;
    public static final int upomp_bypay_keyboard_fh_bg_on=0x7f0200bd;
    public static final int upomp_bypay_keyboard_input_bg=0x7f0200be;
    public static final int upomp_bypay_keyboard_letter_a1=0x7f0200bf;
    public static final int upomp_bypay_keyboard_letter_a2=0x7f0200c0;
    public static final int upomp_bypay_keyboard_letter_bg=0x7f0200c1;
    public static final int upomp_bypay_keyboard_letter_bg_on=0x7f0200c2;
    public static final int upomp_bypay_keyboard_letter_clear_bg=0x7f0200c3;
    public static final int upomp_bypay_keyboard_letter_clear_bg_on=0x7f0200c4;
    public static final int upomp_bypay_keyboard_nav_bg=0x7f0200c5;
    public static final int upomp_bypay_keyboard_number_bg=0x7f0200c6;
    public static final int upomp_bypay_keyboard_number_bg_on=0x7f0200c7;
    public static final int upomp_bypay_keyboard_pw_bg=0x7f0200c8;
    public static final int upomp_bypay_loading_bg=0x7f0200c9;
    public static final int upomp_bypay_loading_bg2=0x7f0200ca;
    public static final int upomp_bypay_loading_logo=0x7f0200cb;
    public static final int upomp_bypay_loading_tag=0x7f0200cc;
    public static final int upomp_bypay_login_open_bg=0x7f0200cd;
    public static final int upomp_bypay_main_line=0x7f0200ce;
    public static final int upomp_bypay_member_btn1=0x7f0200cf;
    public static final int upomp_bypay_member_btn1_click=0x7f0200d0;
    public static final int upomp_bypay_member_btn2=0x7f0200d1;
    public static final int upomp_bypay_member_btn2_click=0x7f0200d2;
    public static final int upomp_bypay_open_bg=0x7f0200d3;
    public static final int upomp_bypay_open_bg2=0x7f0200d4;
    public static final int upomp_bypay_open_btn=0x7f0200d5;
    public static final int upomp_bypay_open_btn_click=0x7f0200d6;
    public static final int upomp_bypay_open_btn_enter=0x7f0200d7;
    public static final int upomp_bypay_open_icon=0x7f0200d8;
    public static final int upomp_bypay_progress=0x7f0200d9;
    public static final int upomp_bypay_progress_init=0x7f0200da;
    public static final int upomp_bypay_psw_bg=0x7f0200db;
    public static final int upomp_bypay_select_card_add=0x7f0200dc;
    public static final int upomp_bypay_select_card_bg=0x7f0200dd;
    public static final int upomp_bypay_select_month=0x7f0200de;
    public static final int upomp_bypay_select_month_on=0x7f0200df;
    public static final int upomp_bypay_select_year=0x7f0200e0;
    public static final int upomp_bypay_select_year_on=0x7f0200e1;
    public static final int upomp_bypay_spinner=0x7f0200e2;
    public static final int upomp_bypay_tips_bg=0x7f0200e3;
    public static final int upomp_bypay_title_bg=0x7f0200e4;
    public static final int upomp_bypay_title_btn=0x7f0200e5;
    public static final int upomp_bypay_title_btn_click=0x7f0200e6;
    public static final int upomp_bypay_toast_bg=0x7f0200e7;
    public static final int upomp_bypay_view_xy=0x7f0200e8;
    /**
     * The zsht_ block fills 0xe9 to 0x104, the last 28 drawable entries.
     */
    public static final int zsht_authcode_style=0x7f0200e9;
    public static final int zsht_back=0x7f0200ea;
    public static final int zsht_back_pressed=0x7f0200eb;
    public static final int zsht_back_style=0x7f0200ec;
    public static final int zsht_button=0x7f0200ed;
    public static final int zsht_button_pressed=0x7f0200ee;
    public static final int zsht_button_style=0x7f0200ef;
    public static final int zsht_get_authcode_button=0x7f0200f0;
    public static final int zsht_get_authcode_button_pressed=0x7f0200f1;
    public static final int zsht_input=0x7f0200f2;
    public static final int zsht_input_focused=0x7f0200f3;
    public static final int zsht_input_style=0x7f0200f4;
    public static final int zsht_keyboard_background=0x7f0200f5;
    public static final int zsht_keyboard_button=0x7f0200f6;
    public static final int zsht_keyboard_title=0x7f0200f7;
    public static final int zsht_line=0x7f0200f8;
    /**
     * The seven numbered frames zsht_loading_01 to _07 hold consecutive entries 0xf9 to 0xff.
     * Frame n therefore equals the first frame's id plus n - 1, but only while that run stays
     * unbroken.
     */
    public static final int zsht_loading_01=0x7f0200f9;
    public static final int zsht_loading_02=0x7f0200fa;
    public static final int zsht_loading_03=0x7f0200fb;
    public static final int zsht_loading_04=0x7f0200fc;
    public static final int zsht_loading_05=0x7f0200fd;
    public static final int zsht_loading_06=0x7f0200fe;
    public static final int zsht_loading_07=0x7f0200ff;
    public static final int zsht_loading_logo=0x7f020100;
    public static final int zsht_order_message=0x7f020101;
    public static final int zsht_success=0x7f020102;
    public static final int zsht_title=0x7f020103;
    /**
     * Entry 0x104 (260) is the highest drawable index in use.
     */
    public static final int zsht_title_image=0x7f020104;
}
