package com.mireto.game.crazytalk;

/**
 * Layout ids use type byte 0x03, with entries 0x00 to 0x36 and no gaps: 55 layouts. As with the
 * other id classes, the values are inlined into callers at compile time and must agree with the
 * packaged resource table.
 */
public final class R$layout {
    /**
     * activity_main and activity_notice take the first two indices, 0 and 1.
     */
    public static final int activity_main=0x7f030000;
    public static final int activity_notice=0x7f030001;
    public static final int alert_dialog_menu_list_layout=0x7f030002;
    public static final int alert_dialog_menu_list_layout_cancel=0x7f030003;
    public static final int alert_dialog_menu_list_layout_special=0x7f030004;
    public static final int alert_dialog_menu_list_layout_title=0x7f030005;
    public static final int createdeal=0x7f030006;
    public static final int mmuikit_alert_dialog_menu_layout=0x7f030007;
    public static final int mmuikit_iconalert_dialog_menu_layout=0x7f030008;
    public static final int mmuikit_iconalert_listitem=0x7f030009;
    /**
     * The umeng_ layouts cover 0x0a to 0x10, seven entries.
     */
    public static final int umeng_common_download_notification=0x7f03000a;
    public static final int umeng_fb_activity_contact=0x7f03000b;
    public static final int umeng_fb_activity_conversation=0x7f03000c;
    public static final int umeng_fb_list_header=0x7f03000d;
    public static final int umeng_fb_list_item=0x7f03000e;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f03000f;
    public static final int umeng_update_dialog=0x7f030010;
    /**
     * The upomp_bypay_ layouts cover 0x11 to 0x30, thirty-two entries.
     */
    public static final int upomp_bypay_about=0x7f030011;
    public static final int upomp_bypay_about_btn=0x7f030012;
    public static final int upomp_bypay_activity_dialog=0x7f030013;
    public static final int upomp_bypay_auth_bind_card=0x7f030014;
    public static final int upomp_bypay_bindcard_credit=0x7f030015;
    public static final int upomp_bypay_bindcard_debit=0x7f030016;
    public static final int upomp_bypay_bindcard_pan=0x7f030017;
    public static final int upomp_bypay_bindcard_result=0x7f030018;
    public static final int upomp_bypay_cardlist_content=0x7f030019;
    public static final int upomp_bypay_get_pass=0x7f03001a;
    public static final int upomp_bypay_image_cvn2=0x7f03001b;
    public static final int upomp_bypay_keyboard_dialog=0x7f03001c;
    public static final int upomp_bypay_keyboard_letter=0x7f03001d;
    public static final int upomp_bypay_keyboard_num=0x7f03001e;
    public static final int upomp_bypay_keyboard_symbol=0x7f03001f;
    public static final int upomp_bypay_onuser_cardmanage=0x7f030020;
    public static final int upomp_bypay_onuser_change_psw=0x7f030021;
    public static final int upomp_bypay_onuser_change_tel=0x7f030022;
    public static final int upomp_bypay_onuser_tel=0x7f030023;
    public static final int upomp_bypay_onuser_usermanage=0x7f030024;
    public static final int upomp_bypay_pay_main=0x7f030025;
    public static final int upomp_bypay_pay_result=0x7f030026;
    public static final int upomp_bypay_pay_result_lose=0x7f030027;
    public static final int upomp_bypay_register=0x7f030028;
    public static final int upomp_bypay_register2=0x7f030029;
    public static final int upomp_bypay_register_result=0x7f03002a;
    public static final int upomp_bypay_splash=0x7f03002b;
    public static final int upomp_bypay_support_card=0x7f03002c;
    public static final int upomp_bypay_support_card_list=0x7f03002d;
    public static final int upomp_bypay_user_credit=0x7f03002e;
    public static final int upomp_bypay_user_debit=0x7f03002f;
    public static final int upomp_bypay_userprotocal=0x7f030030;
    /**
     * The zsht_ layouts fill the last six entries, 0x31 to 0x36.
     */
    public static final int zsht_bankcard_agreement=0x7f030031;
    public static final int zsht_bankcard_pay=0x7f030032;
    public static final int zsht_griditems=0x7f030033;
    public static final int zsht_loading_process_dialog_anim=0x7f030034;
    public static final int zsht_success_page=0x7f030035;
    public static final int zsht_user_message=0x7f030036;
}
