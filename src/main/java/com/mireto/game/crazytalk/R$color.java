package com.mireto.game.crazytalk;

/**
 * Color ids use type byte 0x06. Fields are listed by name, but entry indices follow another order:
 * white is entry 0, black entry 1.
 */
public final class R$color {
    public static final int black=0x7f060001;
    public static final int blue=0x7f060002;
    public static final int darkgrey=0x7f060004;
    public static final int grey=0x7f060003;
    public static final int lightgrey=0x7f060006;
    public static final int lightransparent=0x7f060008;
    /**
     * The mm_ colors take indices 0x0d to 0x18 in one unbroken run.
     */
    public static final int mm_actbtn_text=0x7f06000d;
    public static final int mm_btn_text=0x7f06000e;
    public static final int mm_choice_text_color=0x7f06000f;
    public static final int mm_hyper_text=0x7f060010;
    public static final int mm_list_textcolor_one=0x7f060011;
    public static final int mm_list_textcolor_time=0x7f060012;
    public static final int mm_list_textcolor_two=0x7f060013;
    public static final int mm_pref_summary=0x7f060014;
    public static final int mm_pref_title=0x7f060015;
    public static final int mm_style_one_btn_text=0x7f060016;
    public static final int mm_style_two_btn_text=0x7f060017;
    public static final int mm_title_btn_text=0x7f060018;
    public static final int navpage=0x7f06000a;
    public static final int semitransparent=0x7f060007;
    public static final int toasterro=0x7f060005;
    public static final int transparent=0x7f060009;
    public static final int umeng_fb_color_btn_normal=0x7f06000c;
    public static final int umeng_fb_color_btn_pressed=0x7f06000b;
    public static final int white=0x7f060000;
}
