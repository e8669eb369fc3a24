package com.mireto.game.thirdpart.qihoo.pay;

/**
 * Drawable ids for this package. Each value splits as 0xPPTTEEEE: package 0x7f, type 0x02 for
 * drawables, then a 16-bit entry index. These are compile-time constants, so javac copies the
 * number into every class that reads one, and editing a value here changes nothing in classes
 * already compiled against it.
 */
public final class R$drawable {
    /**
     * ic_launcher and icon sit at entries 0x11 and 0x12 (17 and 18). Each id must match the
     * resource table packed with the same build, or a lookup returns another image or throws
     * Resources.NotFoundException.
     */
    public static final int ic_launcher = 0x7f020011;
    public static final int icon = 0x7f020012;
    /**
     * Worked example: 0x7f02004e gives package 0x7f, type 0x02 and entry 0x004e = 78. From here
     * the upomp_bypay entries run in name order, each id one higher than the last.
     */
    public static final int upomp_bypay_bank_list_icon1 = 0x7f02004e;
    public static final int upomp_bypay_bank_list_icon2 = 0x7f02004f;
    public static final int upomp_bypay_bank_list_icon3 = 0x7f020050;
    public static final int upomp_bypay_bank_list_title1 = 0x7f020051;
    public static final int upomp_bypay_bank_list_title2 = 0x7f020052;
    public static final int upomp_bypay_bg = 0x7f020053;
    public static final int upomp_bypay_bottom = 0x7f020054;
    public static final int upomp_bypay_bottom_about = 0x7f020055;
    public static final int upomp_bypay_bottom_line = 0x7f020056;
    public static final int upomp_bypay_btn1 = 0x7f020057;
    public static final int upomp_bypay_btn2 = 0x7f020058;
    public static final int upomp_bypay_btn3 = 0x7f020059;
    public static final int upomp_bypay_btn4 = 0x7f02005a;
    public static final int upomp_bypay_btn5 = 0x7f02005b;
    public static final int upomp_bypay_btn6 = 0x7f02005c;
    public static final int upomp_bypay_btn_card = 0x7f02005d;
    public static final int upomp_bypay_btn_change = 0x7f02005e;
    /**
     * Pairs such as btn_change and btn_change_click get separate ids. Code that swaps images on
     * touch must name both constants, since the two ints are not linked in any way.
     */
    public static final int upomp_bypay_btn_change_click = 0x7f02005f;
    public static final int upomp_bypay_btn_enter1 = 0x7f020060;
    public static final int upomp_bypay_btn_enter2 = 0x7f020061;
    public static final int upomp_bypay_btn_enter2_bg = 0x7f020062;
    public static final int upomp_bypay_btn_enter2_bg_click = 0x7f020063;
    public static final int upomp_bypay_btn_enter_bg = 0x7f020064;
    public static final int upomp_bypay_btn_enter_bg_click = 0x7f020065;
    public static final int upomp_bypay_btn_esc1 = 0x7f020066;
    public static final int upomp_bypay_btn_esc2 = 0x7f020067;
    public static final int upomp_bypay_btn_esc2_bg = 0x7f020068;
    public static final int upomp_bypay_btn_esc2_bg_click = 0x7f020069;
    public static final int upomp_bypay_btn_esc_bg = 0x7f02006a;
    public static final int upomp_bypay_btn_esc_bg_click = 0x7f02006b;
    public static final int upomp_bypay_btn_letter = 0x7f02006c;
    public static final int upomp_bypay_btn_member1 = 0x7f02006d;
    public static final int upomp_bypay_btn_member2 = 0x7f02006e;
    public static final int upomp_bypay_btn_month = 0x7f02006f;
    public static final int upomp_bypay_btn_newweb = 0x7f020070;
    public static final int upomp_bypay_btn_number = 0x7f020071;
    public static final int upomp_bypay_btn_set = 0x7f020072;
    public static final int upomp_bypay_btn_symbol = 0x7f020073;
    public static final int upomp_bypay_btn_title_esc = 0x7f020074;
    public static final int upomp_bypay_btn_year = 0x7f020075;
    public static final int upomp_bypay_card_btn1 = 0x7f020076;
    public static final int upomp_bypay_card_btn2 = 0x7f020077;
    public static final int upomp_bypay_card_btn3 = 0x7f020078;
    public static final int upomp_bypay_card_icon1 = 0x7f020079;
    public static final int upomp_bypay_card_on_bg = 0x7f02007a;
    public static final int upomp_bypay_card_on_icon = 0x7f02007b;
    public static final int upomp_bypay_card_select = 0x7f02007c;
    public static final int upomp_bypay_card_select1 = 0x7f02007d;
    public static final int upomp_bypay_card_select2 = 0x7f02007e;
    public static final int upomp_bypay_card_select_click = 0x7f02007f;
    public static final int upomp_bypay_checkbox = 0x7f020080;
    public static final int upomp_bypay_cvn2 = 0x7f020081;
    public static final int upomp_bypay_icon = 0x7f020082;
    public static final int upomp_bypay_icon_card = 0x7f020083;
    public static final int upomp_bypay_icon_jiantou = 0x7f020084;
    public static final int upomp_bypay_icon_pw = 0x7f020085;
    public static final int upomp_bypay_index_bot_bg = 0x7f020086;
    public static final int upomp_bypay_info_bg = 0x7f020087;
    public static final int upomp_bypay_info_bot1 = 0x7f020088;
    public static final int upomp_bypay_info_bot2 = 0x7f020089;
    public static final int upomp_bypay_info_bot3 = 0x7f02008a;
    public static final int upomp_bypay_info_bot4 = 0x7f02008b;
    public static final int upomp_bypay_info_btn1 = 0x7f02008c;
    public static final int upomp_bypay_info_btn1_click = 0x7f02008d;
    public static final int upomp_bypay_info_btn2 = 0x7f02008e;
    public static final int upomp_bypay_info_btn2_click = 0x7f02008f;
    public static final int upomp_bypay_info_btn3 = 0x7f020090;
    public static final int upomp_bypay_info_btn3_click = 0x7f020091;
    public static final int upomp_bypay_info_btn4 = 0x7f020092;
    public static final int upomp_bypay_info_btn4_click = 0x7f020093;
    public static final int upomp_bypay_info_btn5 = 0x7f020094;
    public static final int upomp_bypay_info_btn5_click = 0x7f020095;
    public static final int upomp_bypay_info_btn6 = 0x7f020096;
    public static final int upomp_bypay_info_btn6_click = 0x7f020097;
    public static final int upomp_bypay_info_icon1 = 0x7f020098;
    public static final int upomp_bypay_info_icon2 = 0x7f020099;
    public static final int upomp_bypay_info_icon3 = 0x7f02009a;
    public static final int upomp_bypay_info_icon4 = 0x7f02009b;
    public static final int upomp_bypay_info_icon5 = 0x7f02009c;
    public static final int upomp_bypay_info_icon6 = 0x7f02009d;
    public static final int upomp_bypay_info_icon7 = 0x7f02009e;
    public static final int upomp_bypay_info_left = 0x7f02009f;
    public static final int upomp_bypay_info_right = 0x7f0200a0;
    public static final int upomp_bypay_info_select_1 = 0x7f0200a1;
    public static final int upomp_bypay_info_select_2 = 0x7f0200a2;
    public static final int upomp_bypay_info_top1 = 0x7f0200a3;
    public static final int upomp_bypay_info_top2 = 0x7f0200a4;
    public static final int upomp_bypay_info_top3 = 0x7f0200a5;
    public static final int upomp_bypay_input_2 = 0x7f0200a6;
    public static final int upomp_bypay_input_bg = 0x7f0200a7;
    public static final int upomp_bypay_input_bg_on = 0x7f0200a8;
    public static final int upomp_bypay_input_btn2 = 0x7f0200a9;
    public static final int upomp_bypay_input_btn4 = 0x7f0200aa;
    public static final int upomp_bypay_input_btn_2 = 0x7f0200ab;
    public static final int upomp_bypay_input_btn_2_click = 0x7f0200ac;
    public static final int upomp_bypay_input_btn_4 = 0x7f0200ad;
    public static final int upomp_bypay_input_btn_4_click = 0x7f0200ae;
    public static final int upomp_bypay_input_btn_hq = 0x7f0200af;
    public static final int upomp_bypay_input_btn_hq_click = 0x7f0200b0;
    public static final int upomp_bypay_input_icon = 0x7f0200b1;
    public static final int upomp_bypay_keyboard_bg = 0x7f0200b2;
    /**
     * The keyboard pairs such as btn1_default and btn1_on follow the same pattern. They take
     * adjacent entries 0xb3 and 0xb4 and distinct values, and are chosen by name, not by adding
     * one.
     */
    public static final int upomp_bypay_keyboard_btn1_default = 0x7f0200b3;
    public static final int upomp_bypay_keyboard_btn1_on = 0x7f0200b4;
    public static final int upomp_bypay_keyboard_btn_clear = 0x7f0200b5;
    public static final int upomp_bypay_keyboard_btn_clear_default = 0x7f0200b6;
    public static final int upomp_bypay_keyboard_btn_clear_on = 0x7f0200b7;
    public static final int upomp_bypay_keyboard_btn_enter = 0x7f0200b8;
    public static final int upomp_bypay_keyboard_btn_enter_default = 0x7f0200b9;
    public static final int upomp_bypay_keyboard_btn_enter_on = 0x7f0200ba;
    public static final int upomp_bypay_keyboard_btn_l_clear = 0x7f0200bb;
    public static final int upomp_bypay_keyboard_fh_bg = 0x7f0200bc;
    public static final int upomp_bypay_keyboard_fh_bg_on = 0x7f0200bd;
    public static final int upomp_bypay_keyboard_input_bg = 0x7f0200be;
    public static final int upomp_bypay_keyboard_letter_a1 = 0x7f0200bf;
    public static final int upomp_bypay_keyboard_letter_a2 = 0x7f0200c0;
    public static final int upomp_bypay_keyboard_letter_bg = 0x7f0200c1;
    public static final int upomp_bypay_keyboard_letter_bg_on = 0x7f0200c2;
    public static final int upomp_bypay_keyboard_letter_clear_bg = 0x7f0200c3;
    public static final int upomp_bypay_keyboard_letter_clear_bg_on = 0x7f0200c4;
    public static final int upomp_bypay_keyboard_nav_bg = 0x7f0200c5;
    public static final int upomp_bypay_keyboard_number_bg = 0x7f0200c6;
    public static final int upomp_bypay_keyboard_number_bg_on = 0x7f0200c7;
    public static final int upomp_bypay_keyboard_pw_bg = 0x7f0200c8;
    public static final int upomp_bypay_loading_bg = 0x7f0200c9;
    public static final int upomp_bypay_loading_bg2 = 0x7f0200ca;
    public static final int upomp_bypay_loading_logo = 0x7f0200cb;
    public static final int upomp_bypay_loading_tag = 0x7f0200cc;
    public static final int upomp_bypay_login_open_bg = 0x7f0200cd;
    public static final int upomp_bypay_main_line = 0x7f0200ce;
    public static final int upomp_bypay_member_btn1 = 0x7f0200cf;
    public static final int upomp_bypay_member_btn1_click = 0x7f0200d0;
    public static final int upomp_bypay_member_btn2 = 0x7f0200d1;
    public static final int upomp_bypay_member_btn2_click = 0x7f0200d2;
    public static final int upomp_bypay_open_bg = 0x7f0200d3;
    public static final int upomp_bypay_open_bg2 = 0x7f0200d4;
    public static final int upomp_bypay_open_btn = 0x7f0200d5;
    public static final int upomp_bypay_open_btn_click = 0x7f0200d6;
    public static final int upomp_bypay_open_btn_enter = 0x7f0200d7;
    public static final int upomp_bypay_open_icon = 0x7f0200d8;
    public static final int upomp_bypay_progress = 0x7f0200d9;
    public static final int upomp_bypay_progress_init = 0x7f0200da;
    public static final int upomp_bypay_psw_bg = 0x7f0200db;
    public static final int upomp_bypay_select_card_add = 0x7f0200dc;
    public static final int upomp_bypay_select_card_bg = 0x7f0200dd;
    public static final int upomp_bypay_select_month = 0x7f0200de;
    public static final int upomp_bypay_select_month_on = 0x7f0200df;
    public static final int upomp_bypay_select_year = 0x7f0200e0;
    public static final int upomp_bypay_select_year_on = 0x7f0200e1;
    public static final int upomp_bypay_spinner = 0x7f0200e2;
    public static final int upomp_bypay_tips_bg = 0x7f0200e3;
    public static final int upomp_bypay_title_bg = 0x7f0200e4;
    public static final int upomp_bypay_title_btn = 0x7f0200e5;
    public static final int upomp_bypay_title_btn_click = 0x7f0200e6;
    public static final int upomp_bypay_toast_bg = 0x7f0200e7;
    public static final int upomp_bypay_view_xy = 0x7f0200e8;
    /**
     * The zsht entries continue straight after upomp_bypay_view_xy (0xe8, then 0xe9). Both name
     * groups share one drawable type space and none of their values repeat.
     */
    public static final int zsht_authcode_style = 0x7f0200e9;
    public static final int zsht_back = 0x7f0200ea;
    public static final int zsht_back_pressed = 0x7f0200eb;
    public static final int zsht_back_style = 0x7f0200ec;
    public static final int zsht_button = 0x7f0200ed;
    public static final int zsht_button_pressed = 0x7f0200ee;
    public static final int zsht_button_style = 0x7f0200ef;
    public static final int zsht_get_authcode_button = 0x7f0200f0;
    public static final int zsht_get_authcode_button_pressed = 0x7f0200f1;
    public static final int zsht_input = 0x7f0200f2;
    public static final int zsht_input_focused = 0x7f0200f3;
    public static final int zsht_input_style = 0x7f0200f4;
    public static final int zsht_keyboard_background = 0x7f0200f5;
    public static final int zsht_keyboard_button = 0x7f0200f6;
    public static final int zsht_keyboard_title = 0x7f0200f7;
    public static final int zsht_line = 0x7f0200f8;
    /**
     * Frames 01 to 07 hold the consecutive ids 0x7f0200f9 to 0x7f0200ff. The run comes from name
     * order, so a new drawable that sorts between them would shift the numbers. Reach each frame
     * through its constant, not by base id plus offset.
     */
    public static final int zsht_loading_01 = 0x7f0200f9;
    public static final int zsht_loading_02 = 0x7f0200fa;
    public static final int zsht_loading_03 = 0x7f0200fb;
    public static final int zsht_loading_04 = 0x7f0200fc;
    public static final int zsht_loading_05 = 0x7f0200fd;
    public static final int zsht_loading_06 = 0x7f0200fe;
    public static final int zsht_loading_07 = 0x7f0200ff;
    /**
     * zsht_loading_logo at entry 0x100 = 256 shows the entry index is 16 bits wide. 0xff plus one
     * carries into the next byte of the index, not into the type byte.
     */
    public static final int zsht_loading_logo = 0x7f020100;
    public static final int zsht_order_message = 0x7f020101;
    public static final int zsht_success = 0x7f020102;
    public static final int zsht_title = 0x7f020103;
    /**
     * This is the highest drawable entry here, 0x104 = 260.
     */
    public static final int zsht_title_image = 0x7f020104;
}
