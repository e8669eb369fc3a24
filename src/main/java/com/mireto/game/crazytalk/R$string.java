package com.mireto.game.crazytalk;

/**
 * Integer handles for this application's string resources. They are passed to calls such as
 * Context.getString(int) or TextView.setText(int), which return the text for the device's current
 * configuration. Every field is static final and set to a constant, so javac copies the number
 * into each class that reads it. If these values change, every class that refers to them must be
 * recompiled as well. Otherwise it keeps the old number and gets either a different string or a
 * Resources.NotFoundException.
 */
public final class R$string {
	/**
	 * Each value packs three parts as 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry
	 * index. For example, 0x7f0801a2 splits into package 0x7f, type 0x08 and entry 0x01a2, which
	 * is 418. Every field in this class shares 0x7f08, so only the low 16 bits tell the strings
	 * apart. The fields are listed by name, but the entry index is the string's position in the
	 * compiled table, which is why the numbers jump around.
	 */
	public static final int UMAppUpdate = 0x7f0801a2;
	public static final int UMBreak_Network = 0x7f08019a;
	/**
	 * 0x01a6, which is 422, is the highest entry here, and 0x0000 is the lowest. That range covers
	 * 423 positions, which matches the 423 fields in this class.
	 */
	public static final int UMDialog_InstallAPK = 0x7f0801a6;
	public static final int UMGprsCondition = 0x7f0801a0;
	public static final int UMIgnore = 0x7f0801a4;
	public static final int UMNewVersion = 0x7f08019c;
	public static final int UMNotNow = 0x7f0801a3;
	public static final int UMTargetSize = 0x7f08019f;
	public static final int UMToast_IsUpdating = 0x7f0801a5;
	public static final int UMUpdateContent = 0x7f08019d;
	public static final int UMUpdateNow = 0x7f0801a1;
	public static final int UMUpdateSize = 0x7f08019e;
	public static final int UMUpdateTitle = 0x7f08019b;
	/**
	 * The names without a prefix hold the lowest entries. They run from 0x0000 to 0x0010,
	 * seventeen entries, matching the seventeen fields from action_settings to hello_world.
	 */
	public static final int action_settings = 0x7f080001;
	public static final int app_back = 0x7f080003;
	public static final int app_cancel = 0x7f080005;
	public static final int app_continue = 0x7f080006;
	public static final int app_delete = 0x7f08000b;
	public static final int app_edit = 0x7f080010;
	public static final int app_find = 0x7f08000f;
	public static final int app_finish = 0x7f08000e;
	/**
	 * This is entry 0, so its full ID is 0x7f080000. It is still a valid ID.
	 * Resources.getIdentifier returns the plain int 0, not this value, when a name has no
	 * resource, so test for 0 rather than for a zero low half.
	 */
	public static final int app_name = 0x7f080000;
	public static final int app_nextstep = 0x7f08000c;
	public static final int app_ok = 0x7f080004;
	public static final int app_prevstep = 0x7f08000d;
	public static final int app_save = 0x7f08000a;
	public static final int app_send = 0x7f080008;
	public static final int app_set = 0x7f080009;
	public static final int app_tip = 0x7f080007;
	public static final int hello_world = 0x7f080002;
	/**
	 * The umeng_common_* names hold 0x0180 to 0x018b, twelve entries, and the umeng_fb_* names
	 * follow at 0x018c to 0x0199, fourteen entries. The UM* fields above continue straight on at
	 * 0x019a. They are listed before action_settings only because the list is sorted with
	 * uppercase letters ahead of lowercase.
	 */
	public static final int umeng_common_action_cancel = 0x7f080184;
	public static final int umeng_common_action_continue = 0x7f080183;
	public static final int umeng_common_action_info_exist = 0x7f080180;
	public static final int umeng_common_action_pause = 0x7f080182;
	public static final int umeng_common_download_failed = 0x7f080189;
	public static final int umeng_common_download_finish = 0x7f08018a;
	public static final int umeng_common_download_notification_prefix = 0x7f080185;
	public static final int umeng_common_info_interrupt = 0x7f080181;
	public static final int umeng_common_network_break_alert = 0x7f080188;
	public static final int umeng_common_patch_finish = 0x7f08018b;
	public static final int umeng_common_start_download_notification = 0x7f080186;
	public static final int umeng_common_start_patch_notification = 0x7f080187;
	public static final int umeng_fb_back = 0x7f08018e;
	public static final int umeng_fb_contact_info = 0x7f080191;
	public static final int umeng_fb_contact_info_hint = 0x7f08018c;
	public static final int umeng_fb_contact_title = 0x7f080190;
	public static final int umeng_fb_contact_update_at = 0x7f08018d;
	public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f080199;
	public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f080198;
	public static final int umeng_fb_notification_ticker_text = 0x7f080197;
	public static final int umeng_fb_powered_by = 0x7f080196;
	public static final int umeng_fb_reply_content_default = 0x7f080194;
	public static final int umeng_fb_reply_content_hint = 0x7f080192;
	public static final int umeng_fb_reply_date_default = 0x7f080195;
	public static final int umeng_fb_send = 0x7f080193;
	public static final int umeng_fb_title = 0x7f08018f;
	/**
	 * The upomp_bypa* names hold 0x0011 to 0x015c, which is 17 to 348, or 332 entries. That
	 * matches the 332 fields from here through upomp_bypay_yuan. This run begins right after the
	 * unprefixed block and ends right before the zsht_* block.
	 */
	public static final int upomp_bypa_cvn2 = 0x7f080025;
	public static final int upomp_bypay_about1 = 0x7f080155;
	public static final int upomp_bypay_about2 = 0x7f080156;
	public static final int upomp_bypay_about3 = 0x7f080157;
	public static final int upomp_bypay_about4 = 0x7f080158;
	public static final int upomp_bypay_about5 = 0x7f080159;
	public static final int upomp_bypay_about6 = 0x7f08015a;
	public static final int upomp_bypay_about7 = 0x7f08015b;
	public static final int upomp_bypay_about8 = 0x7f08015c;
	public static final int upomp_bypay_accountmain_email = 0x7f08006e;
	public static final int upomp_bypay_accountmain_myinfo = 0x7f08006c;
	public static final int upomp_bypay_accountmain_username = 0x7f08006d;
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
	 * The zsht_* names hold 0x015d to 0x017f, which is 349 to 383, or 35 entries, one for each
	 * field from here to the end of the class. Entry 0x0180, the next one, is the first of the
	 * umeng_common_* names.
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
