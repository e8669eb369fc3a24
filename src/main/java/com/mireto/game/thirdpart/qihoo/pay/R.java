package com.mireto.game.thirdpart.qihoo.pay;

public final class R {
    public static final class anim {
        /**
         * Type byte 0x04 marks an animation resource, and the entry index is 5.
         */
        public static final int zsht_loading = 0x7f040005;
    }

    /**
     * Drawable ids for this package. Each value splits as 0xPPTTEEEE: package 0x7f, type 0x02 for
     * drawables, then a 16-bit entry index. These are compile-time constants, so javac copies the
     * number into every class that reads one, and editing a value here changes nothing in classes
     * already compiled against it.
     */
    public static final class drawable {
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

    /**
     * Layout ids use package 0x7f, type 0x03 and a 16-bit entry index, for APIs that take a layout
     * resource id. As compile-time constants they are copied into callers, so a value changed here
     * reaches only code recompiled with it.
     */
    public static final class layout {
        /**
         * createdeal is entry 6. The upomp_bypay layouts start at 0x11 = 17 and run in name order, one
         * apart.
         */
        public static final int createdeal = 0x7f030006;
        public static final int upomp_bypay_about = 0x7f030011;
        public static final int upomp_bypay_about_btn = 0x7f030012;
        public static final int upomp_bypay_activity_dialog = 0x7f030013;
        public static final int upomp_bypay_auth_bind_card = 0x7f030014;
        public static final int upomp_bypay_bindcard_credit = 0x7f030015;
        public static final int upomp_bypay_bindcard_debit = 0x7f030016;
        public static final int upomp_bypay_bindcard_pan = 0x7f030017;
        public static final int upomp_bypay_bindcard_result = 0x7f030018;
        public static final int upomp_bypay_cardlist_content = 0x7f030019;
        public static final int upomp_bypay_get_pass = 0x7f03001a;
        public static final int upomp_bypay_image_cvn2 = 0x7f03001b;
        public static final int upomp_bypay_keyboard_dialog = 0x7f03001c;
        public static final int upomp_bypay_keyboard_letter = 0x7f03001d;
        public static final int upomp_bypay_keyboard_num = 0x7f03001e;
        public static final int upomp_bypay_keyboard_symbol = 0x7f03001f;
        public static final int upomp_bypay_onuser_cardmanage = 0x7f030020;
        public static final int upomp_bypay_onuser_change_psw = 0x7f030021;
        public static final int upomp_bypay_onuser_change_tel = 0x7f030022;
        public static final int upomp_bypay_onuser_tel = 0x7f030023;
        public static final int upomp_bypay_onuser_usermanage = 0x7f030024;
        public static final int upomp_bypay_pay_main = 0x7f030025;
        public static final int upomp_bypay_pay_result = 0x7f030026;
        public static final int upomp_bypay_pay_result_lose = 0x7f030027;
        public static final int upomp_bypay_register = 0x7f030028;
        public static final int upomp_bypay_register2 = 0x7f030029;
        public static final int upomp_bypay_register_result = 0x7f03002a;
        public static final int upomp_bypay_splash = 0x7f03002b;
        public static final int upomp_bypay_support_card = 0x7f03002c;
        public static final int upomp_bypay_support_card_list = 0x7f03002d;
        public static final int upomp_bypay_user_credit = 0x7f03002e;
        public static final int upomp_bypay_user_debit = 0x7f03002f;
        public static final int upomp_bypay_userprotocal = 0x7f030030;
        /**
         * The zsht layouts follow directly at 0x31, after upomp_bypay_userprotocal at 0x30.
         */
        public static final int zsht_bankcard_agreement = 0x7f030031;
        public static final int zsht_bankcard_pay = 0x7f030032;
        public static final int zsht_griditems = 0x7f030033;
        public static final int zsht_loading_process_dialog_anim = 0x7f030034;
        public static final int zsht_success_page = 0x7f030035;
        public static final int zsht_user_message = 0x7f030036;
    }

    public static final class raw {
        /**
         * Type byte 0x05 marks a raw resource, which is read as an unprocessed stream. Its entry index
         * is 1.
         */
        public static final int upomp_bypay_click = 0x7f050001;
    }

	/**
	 * helper class to programmatically load those resources.
	 */
	public static final class string {
		/**
		 * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f for the
		 * app's own resources, type byte 0x08 for this string table, and a 16-bit entry index. So
		 * app_name, 0x7f080000, is entry 0. Every field is a compile-time constant, so classes
		 * compiled against it keep their own copy of the number. Changing a value here does not reach
		 * those classes until they are recompiled. A value must also exist in the string table
		 * packaged with the app, or Resources.getString throws Resources.NotFoundException.
		 */
		public static final int app_name = 0x7f080000;

		/**
		 * Resources are bound by value, not by field name. Renaming this or any other field changes
		 * only Java references; the string it resolves to stays the same.
		 */
		public static final int upomp_bypa_cvn2 = 0x7f080025;

	
		/**
		 * The eight about entries are consecutive, 0x7f080155 through 0x7f08015c, which is entry 341
		 * through 348. That adjacency comes from the values themselves, so any code that steps from
		 * about1 by an offset depends on them staying consecutive.
		 */
		public static final int upomp_bypay_about1 = 0x7f080155;
		public static final int upomp_bypay_about2 = 0x7f080156;
		public static final int upomp_bypay_about3 = 0x7f080157;
		public static final int upomp_bypay_about4 = 0x7f080158;
		public static final int upomp_bypay_about5 = 0x7f080159;
		public static final int upomp_bypay_about6 = 0x7f08015a;
		public static final int upomp_bypay_about7 = 0x7f08015b;
		public static final int upomp_bypay_about8 = 0x7f08015c;

		/**
		 * Declaration order is not ID order. accountmain_email is 0x7f08006e, yet accountmain_myinfo
		 * below it is 0x7f08006c. Sorting or regrouping these lines changes nothing at runtime, but no
		 * value may be edited during such a move.
		 */
		public static final int upomp_bypay_accountmain_email = 0x7f08006e;

		public static final int upomp_bypay_accountmain_myinfo = 0x7f08006c;

		public static final int upomp_bypay_accountmain_username = 0x7f08006d;
		/**
		 * Every value in this class must be distinct. If two fields share a number, both names resolve
		 * to the same text and one of the two strings can no longer be reached through this class.
		 */
		public static final int upomp_bypay_accountmainactivity_header = 0x7f08006b;
		public static final int upomp_bypay_addcard = 0x7f08014b;
		public static final int upomp_bypay_addcard_binduser = 0x7f08006f;
		public static final int upomp_bypay_addcard_cvn2 = 0x7f080070;
		public static final int upomp_bypay_addcard_selectdefultcard = 0x7f080071;

		public static final int upomp_bypay_affirm = 0x7f080116;
		public static final int upomp_bypay_affirmchangedefultcard = 0x7f080062;

		public static final int upomp_bypay_affirmremovecard = 0x7f080060;

		public static final int upomp_bypay_backnum = 0x7f080059;

		public static final int upomp_bypay_balance = 0x7f080066;

		public static final int upomp_bypay_balanceresult_balance = 0x7f080072;

		public static final int upomp_bypay_balanceresult_balancefail = 0x7f080074;
		public static final int upomp_bypay_balanceresult_balancenumber = 0x7f080075;
		public static final int upomp_bypay_balanceresult_balancesucceed = 0x7f080073;
		public static final int upomp_bypay_balanceresult_yuan = 0x7f080076;
		public static final int upomp_bypay_bankrestlt_cardid = 0x7f080079;
		public static final int upomp_bypay_bankrestlt_continuebank = 0x7f08007a;
		public static final int upomp_bypay_bankrestlt_fail = 0x7f080078;
		public static final int upomp_bypay_bankrestlt_succeed = 0x7f080077;
		/**
		 * upomp_bypay_bind_card (0x7f080042) and upomp_bypay_bindcard (0x7f080141) are separate
		 * entries with separate values. Mixing up the two names in a lookup silently shows the other
		 * string rather than failing.
		 */
		public static final int upomp_bypay_bind_card = 0x7f080042;
		public static final int upomp_bypay_bindcard = 0x7f080141;
		public static final int upomp_bypay_bindcard_help = 0x7f080146;
		public static final int upomp_bypay_bindcard_hint = 0x7f080147;
		public static final int upomp_bypay_bindcard_lose = 0x7f08014d;
		public static final int upomp_bypay_bindcard_win = 0x7f08014c;
		public static final int upomp_bypay_bindcardlength = 0x7f080142;
		public static final int upomp_bypay_cancel = 0x7f08005c;
		public static final int upomp_bypay_card_btn1 = 0x7f080148;
		public static final int upomp_bypay_card_btn2 = 0x7f080149;
		public static final int upomp_bypay_card_btn3 = 0x7f08014a;
		public static final int upomp_bypay_carddialog_seecardinfo = 0x7f0800cf;
		public static final int upomp_bypay_carddialog_select = 0x7f0800ce;
		public static final int upomp_bypay_cardinfo = 0x7f08007e;
		public static final int upomp_bypay_cardinfo_hint = 0x7f080122;
		public static final int upomp_bypay_cardinfo_hint1 = 0x7f08007b;
		public static final int upomp_bypay_cardinfo_hint2 = 0x7f08007c;
		public static final int upomp_bypay_cardinfo_issuercard = 0x7f080120;
		public static final int upomp_bypay_cardinfo_removecardsucceed = 0x7f08007d;
		public static final int upomp_bypay_cardmain_hint1 = 0x7f080088;
		public static final int upomp_bypay_cardmain_hint2 = 0x7f080089;
		public static final int upomp_bypay_cardmain_norelevancecard = 0x7f080087;
		public static final int upomp_bypay_cardmain_relevancecard = 0x7f080086;
		public static final int upomp_bypay_cardmainactivity_cancelbanksucced = 0x7f080081;
		public static final int upomp_bypay_cardmainactivity_cardid = 0x7f080084;
		public static final int upomp_bypay_cardmainactivity_cardtype = 0x7f080083;
		public static final int upomp_bypay_cardmainactivity_close = 0x7f080085;
		public static final int upomp_bypay_cardmainactivity_defultcard = 0x7f080080;
		public static final int upomp_bypay_cardmainactivity_firstlogin = 0x7f08007f;
		public static final int upomp_bypay_cardmainactivity_issuedcard = 0x7f080082;
		public static final int upomp_bypay_cardmanage = 0x7f08005a;
		public static final int upomp_bypay_cardtype = 0x7f080121;
		public static final int upomp_bypay_cardunknown = 0x7f08005e;

		public static final int upomp_bypay_changedefultcard = 0x7f080061;

		public static final int upomp_bypay_changepswsucceed = 0x7f080067;

		public static final int upomp_bypay_checkcode = 0x7f080057;

		public static final int upomp_bypay_creditcard = 0x7f080036;



		public static final int upomp_bypay_date = 0x7f080056;

		public static final int upomp_bypay_debitcard = 0x7f080035;

		public static final int upomp_bypay_defaultcard = 0x7f080127;

		public static final int upomp_bypay_editinfo = 0x7f080054;
		public static final int upomp_bypay_editinfo_hint = 0x7f080092;
		public static final int upomp_bypay_editinfo_newtel = 0x7f080144;
		public static final int upomp_bypay_editinfo_newtelhint = 0x7f080091;
		public static final int upomp_bypay_editinfo_oldtel = 0x7f080143;
		public static final int upomp_bypay_editinfo_oldtelhint = 0x7f080090;
		public static final int upomp_bypay_editinfo_registertel = 0x7f08008f;
		public static final int upomp_bypay_editinfoactivity_changetelfail = 0x7f08008d;
		public static final int upomp_bypay_editinfoactivity_changetelsucceed = 0x7f08008e;
		public static final int upomp_bypay_editinfoactivity_inputtelnum = 0x7f08008b;
		public static final int upomp_bypay_editinfoactivity_inputtelnum1 = 0x7f08008c;
		public static final int upomp_bypay_editinfoactivity_nochange = 0x7f08008a;
		public static final int upomp_bypay_editpass = 0x7f080053;
		public static final int upomp_bypay_editpass_oldpsw = 0x7f080094;
		public static final int upomp_bypay_editpass_oldpswhint = 0x7f080095;
		public static final int upomp_bypay_editpassactivity_inputoldpsw = 0x7f080093;
		public static final int upomp_bypay_editpassactivity_inputoldpsw_hint = 0x7f080105;
		public static final int upomp_bypay_enternewpsw = 0x7f080069;

		public static final int upomp_bypay_error = 0x7f080044;


		public static final int upomp_bypay_esc_pay = 0x7f080014;

		public static final int upomp_bypay_fae = 0x7f08012d;

		public static final int upomp_bypay_failcause = 0x7f08002a;

		public static final int upomp_bypay_fileerror = 0x7f080046;
		public static final int upomp_bypay_finish = 0x7f080129;
		public static final int upomp_bypay_firstcardid = 0x7f080050;
		public static final int upomp_bypay_firstmobilenum = 0x7f080123;
		public static final int upomp_bypay_firstshortmessagesecuritycode = 0x7f080145;

		public static final int upomp_bypay_gantan = 0x7f08005b;

		public static final int upomp_bypay_get = 0x7f080021;
		public static final int upomp_bypay_getmac = 0x7f08013d;
		public static final int upomp_bypay_getpass = 0x7f080039;
		public static final int upomp_bypay_getpass_name = 0x7f08003f;
		public static final int upomp_bypay_getpass_name_hint = 0x7f08003a;
		public static final int upomp_bypay_getpass_psw1_hint = 0x7f08003d;
		public static final int upomp_bypay_getpass_psw2_hint = 0x7f08003e;
		public static final int upomp_bypay_getpass_questionkey_hint = 0x7f08003c;
		public static final int upomp_bypay_getpass_tel_hint = 0x7f08003b;
		public static final int upomp_bypay_getpassactivity_updatepsw = 0x7f080096;
		public static final int upomp_bypay_head_addcard = 0x7f080134;
		public static final int upomp_bypay_head_addresult = 0x7f080135;
		public static final int upomp_bypay_head_cardmanage = 0x7f080137;
		public static final int upomp_bypay_head_change = 0x7f080131;
		public static final int upomp_bypay_head_changepsw = 0x7f080139;
		public static final int upomp_bypay_head_changetel = 0x7f080138;
		public static final int upomp_bypay_head_onuser = 0x7f080133;
		public static final int upomp_bypay_head_payresult = 0x7f08013a;
		public static final int upomp_bypay_head_registerresult = 0x7f08013b;
		public static final int upomp_bypay_head_user = 0x7f080132;
		public static final int upomp_bypay_head_usermanage = 0x7f080136;
		public static final int upomp_bypay_hint = 0x7f080052;

		public static final int upomp_bypay_image_validate = 0x7f08001b;

		public static final int upomp_bypay_inputtel = 0x7f08013c;
		public static final int upomp_bypay_ispreauth_lose = 0x7f080150;
		public static final int upomp_bypay_ispreauth_win = 0x7f080151;
		public static final int upomp_bypay_keyboard_clear = 0x7f0800d0;
		public static final int upomp_bypay_keyboard_letter = 0x7f0800d2;
		public static final int upomp_bypay_keyboard_number = 0x7f0800d1;
		public static final int upomp_bypay_keyboard_symbol = 0x7f0800d3;

		public static final int upomp_bypay_linkerror = 0x7f080045;
		public static final int upomp_bypay_loading = 0x7f08004d;
		public static final int upomp_bypay_loading1dialog_loading = 0x7f0800d4;
		public static final int upomp_bypay_login_hint = 0x7f08009d;
		public static final int upomp_bypay_login_psw = 0x7f08009b;
		public static final int upomp_bypay_login_username = 0x7f08009a;
		public static final int upomp_bypay_login_webvalidcode = 0x7f08009c;
		public static final int upomp_bypay_loginactivity_loginfail = 0x7f080099;
		public static final int upomp_bypay_loginactivity_loginsucceed = 0x7f080098;
		public static final int upomp_bypay_loginactivity_userlogin = 0x7f080097;
		public static final int upomp_bypay_logined = 0x7f08006a;
		public static final int upomp_bypay_message_validation = 0x7f08010a;
		public static final int upomp_bypay_mobilenum = 0x7f080140;
		public static final int upomp_bypay_newpsw = 0x7f080068;
		public static final int upomp_bypay_next = 0x7f08002b;
		public static final int upomp_bypay_no_bindcard_hint = 0x7f08013f;
		public static final int upomp_bypay_note_validate = 0x7f08001c;
		public static final int upomp_bypay_onuser_tel_in = 0x7f080153;
		public static final int upomp_bypay_pan = 0x7f080017;
		public static final int upomp_bypay_pay = 0x7f080024;
		public static final int upomp_bypay_pay_btn_hint1 = 0x7f080015;
		public static final int upomp_bypay_pay_btn_hint2 = 0x7f080016;
		public static final int upomp_bypay_pay_it_bankmobilenum = 0x7f0800a1;
		public static final int upomp_bypay_pay_it_cardid = 0x7f0800ab;
		public static final int upomp_bypay_pay_it_cardpsw = 0x7f0800ac;
		public static final int upomp_bypay_pay_it_changecard = 0x7f0800b2;
		public static final int upomp_bypay_pay_it_choosevalueacrdtype = 0x7f0800a7;
		public static final int upomp_bypay_pay_it_cvn2 = 0x7f0800aa;
		public static final int upomp_bypay_pay_it_defultcard = 0x7f0800b1;
		public static final int upomp_bypay_pay_it_getlistfail = 0x7f0800af;
		public static final int upomp_bypay_pay_it_getmac = 0x7f0800ad;
		public static final int upomp_bypay_pay_it_hint_auth = 0x7f0800b7;
		public static final int upomp_bypay_pay_it_hint_normal = 0x7f0800b6;
		public static final int upomp_bypay_pay_it_hint_valuecard = 0x7f0800b8;
		public static final int upomp_bypay_pay_it_inputtel = 0x7f080040;
		public static final int upomp_bypay_pay_it_macfail = 0x7f0800ae;
		public static final int upomp_bypay_pay_it_other = 0x7f0800a5;
		public static final int upomp_bypay_pay_it_paycardnum = 0x7f0800a4;
		public static final int upomp_bypay_pay_it_pleaseaddcard = 0x7f0800a3;
		public static final int upomp_bypay_pay_it_preventfish = 0x7f0800a0;
		public static final int upomp_bypay_pay_it_previewdifferent = 0x7f08009e;
		public static final int upomp_bypay_pay_it_secondcheckcode = 0x7f08012e;
		public static final int upomp_bypay_pay_it_securitycode = 0x7f0800a2;
		public static final int upomp_bypay_pay_it_selectcard = 0x7f0800b0;
		public static final int upomp_bypay_pay_it_selectmm = 0x7f0800b4;
		public static final int upomp_bypay_pay_it_selectyy = 0x7f0800b5;
		public static final int upomp_bypay_pay_it_valueacrdcode = 0x7f0800a9;
		public static final int upomp_bypay_pay_it_valueacrdnum = 0x7f0800a8;
		public static final int upomp_bypay_pay_it_valueacrdtype = 0x7f0800a6;
		public static final int upomp_bypay_pay_it_valuecardpay = 0x7f08009f;
		public static final int upomp_bypay_pay_it_yesornopay = 0x7f0800b3;
		public static final int upomp_bypay_pay_main_cancelpay = 0x7f08011a;
		public static final int upomp_bypay_pay_main_checkinfocarefully = 0x7f0800bf;
		public static final int upomp_bypay_pay_main_immediatelypay = 0x7f0800be;
		public static final int upomp_bypay_pay_main_merchantname = 0x7f08010f;
		public static final int upomp_bypay_pay_main_moneytype = 0x7f0800bc;
		public static final int upomp_bypay_pay_main_onuser = 0x7f080117;
		public static final int upomp_bypay_pay_main_onuser_btn = 0x7f080119;
		public static final int upomp_bypay_pay_main_onuser_info = 0x7f080118;
		public static final int upomp_bypay_pay_main_orderdata = 0x7f08011e;
		public static final int upomp_bypay_pay_main_orderinfo = 0x7f08011f;
		public static final int upomp_bypay_pay_main_ordernum = 0x7f08011d;
		public static final int upomp_bypay_pay_main_secondexchangetime = 0x7f0800bb;
		public static final int upomp_bypay_pay_main_secondindentnum = 0x7f0800ba;
		public static final int upomp_bypay_pay_main_secondpayamount = 0x7f080110;
		public static final int upomp_bypay_pay_main_tradetype = 0x7f0800bd;
		public static final int upomp_bypay_pay_main_tradeverify = 0x7f0800b9;
		public static final int upomp_bypay_pay_main_user = 0x7f080112;
		public static final int upomp_bypay_pay_main_user_btn = 0x7f080114;
		public static final int upomp_bypay_pay_main_user_info = 0x7f080113;
		public static final int upomp_bypay_pay_main_user_name = 0x7f08011b;
		public static final int upomp_bypay_pay_main_user_pan = 0x7f080115;
		public static final int upomp_bypay_pay_main_user_password = 0x7f08011c;
		public static final int upomp_bypay_pay_normal_2 = 0x7f08010d;
		public static final int upomp_bypay_pay_normal_2_1 = 0x7f08010b;
		public static final int upomp_bypay_pay_normal_2_2 = 0x7f08010c;
		public static final int upomp_bypay_pay_result = 0x7f080125;
		public static final int upomp_bypay_pay_result_exchangetime = 0x7f0800c1;
		public static final int upomp_bypay_pay_result_failinfo = 0x7f0800c4;
		public static final int upomp_bypay_pay_result_indentnum = 0x7f0800c0;
		public static final int upomp_bypay_pay_result_newpay = 0x7f080029;
		public static final int upomp_bypay_pay_result_paysucceed = 0x7f080026;
		public static final int upomp_bypay_pay_result_returnmerchant = 0x7f080028;
		public static final int upomp_bypay_pay_result_traderesult_maohao = 0x7f0800c2;
		public static final int upomp_bypay_pay_result_tradeturnover = 0x7f0800c3;
		public static final int upomp_bypay_payamount = 0x7f080058;
		public static final int upomp_bypay_payfail = 0x7f080027;
		public static final int upomp_bypay_pin = 0x7f080124;
		public static final int upomp_bypay_please = 0x7f080047;
		public static final int upomp_bypay_prompt = 0x7f08010e;
		public static final int upomp_bypay_pswname = 0x7f080043;
		public static final int upomp_bypay_register = 0x7f08004e;
		public static final int upomp_bypay_register_bind_card = 0x7f080041;
		public static final int upomp_bypay_register_box_hint = 0x7f080126;
		public static final int upomp_bypay_register_customquestion = 0x7f0800c8;
		public static final int upomp_bypay_register_email = 0x7f0800c5;
		public static final int upomp_bypay_register_emailhint = 0x7f0800c6;
		public static final int upomp_bypay_register_hint = 0x7f08002f;
		public static final int upomp_bypay_register_iagreewithuserdeal = 0x7f0800c9;
		public static final int upomp_bypay_register_makesurepassword = 0x7f080031;
		public static final int upomp_bypay_register_password = 0x7f080030;
		public static final int upomp_bypay_register_setsecuritypromptquestion = 0x7f0800c7;
		public static final int upomp_bypay_register_succeed = 0x7f08012a;
		public static final int upomp_bypay_register_title_hint = 0x7f080128;
		public static final int upomp_bypay_register_win = 0x7f080033;
		public static final int upomp_bypay_register_win_hint = 0x7f080034;
		public static final int upomp_bypay_registeractivity_register = 0x7f08014e;
		public static final int upomp_bypay_registeractivity_usernamerepeat = 0x7f0800cb;
		public static final int upomp_bypay_registeractivity_yes = 0x7f0800ca;
		public static final int upomp_bypay_removecard = 0x7f08005f;
		public static final int upomp_bypay_retry = 0x7f080022;
		public static final int upomp_bypay_return = 0x7f080023;
		public static final int upomp_bypay_returnlist = 0x7f08005d;

		public static final int upomp_bypay_safety_info = 0x7f08001e;
		public static final int upomp_bypay_secondcardid = 0x7f080051;
		public static final int upomp_bypay_secondcardpsw = 0x7f080020;
		public static final int upomp_bypay_secondmobilenum = 0x7f08004c;
		public static final int upomp_bypay_secondshortmessagesecuritycode = 0x7f08001f;
		public static final int upomp_bypay_securityissue = 0x7f08002d;
		public static final int upomp_bypay_securityquestionanswer = 0x7f08002e;
		public static final int upomp_bypay_selectcard = 0x7f08004f;
		public static final int upomp_bypay_selectdate = 0x7f080055;
		public static final int upomp_bypay_selectfail = 0x7f080064;
		public static final int upomp_bypay_selectsucceed = 0x7f080063;
		/**
		 * Resource names are case-sensitive, and this one is the only mixed-case name in the class. A
		 * by-name lookup such as Resources.getIdentifier must match its case exactly.
		 */
		public static final int upomp_bypay_sendMac = 0x7f080048;
		public static final int upomp_bypay_sessionhint = 0x7f080011;


		public static final int upomp_bypay_sixtotwelve = 0x7f08004a;

		public static final int upomp_bypay_sixtotwenty = 0x7f080049;

		public static final int upomp_bypay_splash_cn = 0x7f080152;

		public static final int upomp_bypay_splash_hint1 = 0x7f080012;
		public static final int upomp_bypay_splash_hint2 = 0x7f080013;
		public static final int upomp_bypay_splash_info = 0x7f0800cd;
		public static final int upomp_bypay_splash_loading = 0x7f08001d;
		public static final int upomp_bypay_splash_version = 0x7f0800cc;
		public static final int upomp_bypay_splashactivity_custom = 0x7f0800d9;

		public static final int upomp_bypay_splashactivity_initfail = 0x7f0800d5;

		public static final int upomp_bypay_splashactivity_pay = 0x7f0800d8;
		public static final int upomp_bypay_splashactivity_quit = 0x7f0800d6;
		public static final int upomp_bypay_splashactivity_rmb = 0x7f0800d7;
		public static final int upomp_bypay_supportcard = 0x7f080038;
		public static final int upomp_bypay_symbol = 0x7f080154;
		public static final int upomp_bypay_tel = 0x7f080018;

		public static final int upomp_bypay_twotosixteen = 0x7f08004b;
		public static final int upomp_bypay_updatelist = 0x7f080065;
		public static final int upomp_bypay_user_name = 0x7f080019;
		public static final int upomp_bypay_user_psw = 0x7f08001a;
		public static final int upomp_bypay_username = 0x7f080032;
		public static final int upomp_bypay_utils_cardid = 0x7f08012f;
		public static final int upomp_bypay_utils_cardidfail = 0x7f080130;
		public static final int upomp_bypay_utils_cardpsw = 0x7f0800fc;
		public static final int upomp_bypay_utils_cardpsw_hint = 0x7f080104;
		public static final int upomp_bypay_utils_cardpswfail = 0x7f0800fd;
		public static final int upomp_bypay_utils_change_tel_mac = 0x7f08014f;
		public static final int upomp_bypay_utils_cvn2 = 0x7f080102;
		public static final int upomp_bypay_utils_cvn2_hint = 0x7f08012b;
		public static final int upomp_bypay_utils_cvn2fail = 0x7f080103;
		public static final int upomp_bypay_utils_enterquit = 0x7f0800de;
		public static final int upomp_bypay_utils_inputemail = 0x7f0800f2;
		public static final int upomp_bypay_utils_inputemailfail = 0x7f0800f3;
		public static final int upomp_bypay_utils_inputenternewpsw = 0x7f0800ea;
		public static final int upomp_bypay_utils_inputenternewpsw_hint = 0x7f080107;
		public static final int upomp_bypay_utils_inputenterpsw = 0x7f0800e5;
		public static final int upomp_bypay_utils_inputenterpsw_hint = 0x7f080109;
		public static final int upomp_bypay_utils_inputloginpsw = 0x7f0800e2;
		public static final int upomp_bypay_utils_inputloginpswinfo = 0x7f0800e3;
		public static final int upomp_bypay_utils_inputloginusername = 0x7f0800df;
		public static final int upomp_bypay_utils_inputloginusernamefail = 0x7f0800e0;
		public static final int upomp_bypay_utils_inputmac = 0x7f0800ef;
		public static final int upomp_bypay_utils_inputmacfail = 0x7f08013e;
		public static final int upomp_bypay_utils_inputnewpsw = 0x7f0800e8;
		public static final int upomp_bypay_utils_inputnewpsw_hint = 0x7f080106;
		public static final int upomp_bypay_utils_inputnewpswfail = 0x7f0800e9;
		public static final int upomp_bypay_utils_inputnewtel = 0x7f0800ed;
		public static final int upomp_bypay_utils_inputnewtelfail = 0x7f0800ee;
		public static final int upomp_bypay_utils_inputpsw = 0x7f0800dc;
		public static final int upomp_bypay_utils_inputpsw_hint = 0x7f08012c;
		public static final int upomp_bypay_utils_inputpswfail = 0x7f0800e4;
		public static final int upomp_bypay_utils_inputpswinfo = 0x7f0800dd;
		public static final int upomp_bypay_utils_inputtel = 0x7f0800eb;
		public static final int upomp_bypay_utils_inputtelfail = 0x7f0800ec;
		public static final int upomp_bypay_utils_inputusername = 0x7f0800da;
		public static final int upomp_bypay_utils_inputusernamefail = 0x7f0800db;
		public static final int upomp_bypay_utils_inputusernameinfo = 0x7f0800e1;
		public static final int upomp_bypay_utils_inputwebvalidcode = 0x7f0800f0;
		public static final int upomp_bypay_utils_inputwebvalidcodefail = 0x7f0800f1;
		public static final int upomp_bypay_utils_myquestion = 0x7f0800f8;
		public static final int upomp_bypay_utils_myquestionfail = 0x7f0800f9;
		public static final int upomp_bypay_utils_question = 0x7f0800f6;
		public static final int upomp_bypay_utils_questionfail = 0x7f0800f7;
		public static final int upomp_bypay_utils_questionresult = 0x7f0800fa;
		public static final int upomp_bypay_utils_questionresultfail = 0x7f0800fb;


		public static final int upomp_bypay_utils_twonewpswfail = 0x7f0800e7;
		public static final int upomp_bypay_utils_twopswfail = 0x7f0800e6;
		public static final int upomp_bypay_utils_valuecardid = 0x7f0800fe;
		public static final int upomp_bypay_utils_valuecardidfail = 0x7f0800ff;
		public static final int upomp_bypay_utils_valuecardpsw = 0x7f080100;
		public static final int upomp_bypay_utils_valuecardpsw_hint = 0x7f080108;
		public static final int upomp_bypay_utils_valuecardpswfail = 0x7f080101;
		public static final int upomp_bypay_utils_welcome = 0x7f0800f4;
		public static final int upomp_bypay_utils_welcomefail = 0x7f0800f5;

		public static final int upomp_bypay_valuecard = 0x7f080037;

		public static final int upomp_bypay_welcome = 0x7f08002c;

		public static final int upomp_bypay_yuan = 0x7f080111;






		/**
		 * The 35 zsht fields cover 0x7f08015d through 0x7f08017f with no gap or repeat: 0x17f - 0x15d
		 * + 1 = 35. They start directly after the highest upomp_bypay value, 0x7f08015c (about8).
		 * 0x7f08017f, entry 383, is the largest value in this class.
		 */
		public static final int zsht_360pay = 0x7f080160;
		public static final int zsht_agreement = 0x7f08017f;

		public static final int zsht_agreement_title = 0x7f080165;
		public static final int zsht_authcode = 0x7f08016f;
		public static final int zsht_authcode_six = 0x7f080170;
		public static final int zsht_back = 0x7f080163;
		public static final int zsht_bankcard_message_input = 0x7f080171;
		public static final int zsht_bankcard_number_input = 0x7f080173;
		public static final int zsht_bt_get_authcode = 0x7f080164;
		public static final int zsht_checkout_counter = 0x7f080162;
		public static final int zsht_credit_pointout_text = 0x7f08017b;
		public static final int zsht_hint_bankcard_number = 0x7f080172;
		public static final int zsht_hint_id_number_input = 0x7f080166;
		public static final int zsht_hint_security_code = 0x7f080178;
		public static final int zsht_hint_validity = 0x7f080177;
		public static final int zsht_id_number = 0x7f080167;
		public static final int zsht_not_send_authcode = 0x7f08017d;
		/**
		 * zsht_ok (0x7f08015f) and zsht_pay_cancel (0x7f08015d) are separate entries from
		 * upomp_bypay_affirm and upomp_bypay_cancel. Switching a screen from one set to the other
		 * changes which table entry is read.
		 */
		public static final int zsht_ok = 0x7f08015f;
		public static final int zsht_password_safe_keyboard = 0x7f080161;
		public static final int zsht_pay_back = 0x7f08015e;
		public static final int zsht_pay_bankcard_number = 0x7f080174;
		public static final int zsht_pay_cancel = 0x7f08015d;
		public static final int zsht_pay_password = 0x7f080176;
		public static final int zsht_pay_password_six = 0x7f080175;
		public static final int zsht_phone_input = 0x7f08016e;
		public static final int zsht_phone_number_xml = 0x7f08016d;
		public static final int zsht_pointout_title = 0x7f080179;
		public static final int zsht_read_agree = 0x7f08017c;
		public static final int zsht_real_name = 0x7f080168;
		public static final int zsht_real_name_input = 0x7f080169;
		public static final int zsht_security_code = 0x7f08016c;
		public static final int zsht_support_banks = 0x7f08017e;
		public static final int zsht_user_name = 0x7f08016a;
		public static final int zsht_usermessage_pointout_text = 0x7f08017a;
		public static final int zsht_validity = 0x7f08016b;
	}

    /**
     * Style ids carry type byte 0x0a. The fields are listed alphabetically but their values are not in
     * that order: AppBaseTheme is entry 4 and Activity_MyDialog is entry 0x1d = 29.
     */
    public static final class style {
        public static final int Activity_MyDialog = 0x7f0a001d;
        public static final int AppBaseTheme = 0x7f0a0004;
        public static final int AppTheme = 0x7f0a0007;
        /**
         * dialogAct, upomp_bypay_MyDialog and Activity_MyDialog hold adjacent entries 0x1b, 0x1c and
         * 0x1d. Lookups go by value, so field order carries no meaning.
         */
        public static final int dialogAct = 0x7f0a001b;
        public static final int upomp_bypay_MyDialog = 0x7f0a001c;
        public static final int zsht_BackgroundScrollViewStyle = 0x7f0a0008;
        public static final int zsht_ConfirmButtonStyle = 0x7f0a001a;
        public static final int zsht_InputEditTextStyle = 0x7f0a0019;
        public static final int zsht_InputLayoutStyle = 0x7f0a0017;
        public static final int zsht_InputTitleStyle = 0x7f0a0018;
        public static final int zsht_InvisibleLineStyle = 0x7f0a0010;
        public static final int zsht_OrderAmtTextViewStyle = 0x7f0a0016;
        public static final int zsht_OrderInfoLineStyle = 0x7f0a0015;
        public static final int zsht_OrderInfoTextViewStyle = 0x7f0a0014;
        public static final int zsht_OrderLayoutStyle = 0x7f0a0013;
        public static final int zsht_OutmostLinearLayoutStyle = 0x7f0a0009;
        public static final int zsht_TitleBackButtonStyle = 0x7f0a000a;
        public static final int zsht_TitleBackgroundStyle = 0x7f0a000f;
        public static final int zsht_TitleFramLayoutStyle = 0x7f0a0012;
        public static final int zsht_TitleImageStyle = 0x7f0a000c;
        public static final int zsht_TitleLayoutStyle = 0x7f0a0011;
        public static final int zsht_TitleStyle = 0x7f0a000e;
        public static final int zsht_TitleTextStyle = 0x7f0a000b;
        public static final int zsht_TitleTextViewStyle = 0x7f0a000d;
    }
}
