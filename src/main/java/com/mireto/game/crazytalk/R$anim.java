package com.mireto.game.crazytalk;

/**
 * Animation ids: every value carries type byte 0x04, and the entries run from 0 to 5 without a
 * gap.
 */
public final class R$anim {
    public static final int push_up_in=0x7f040000;
    public static final int umeng_fb_slide_in_from_left=0x7f040001;
    public static final int umeng_fb_slide_in_from_right=0x7f040002;
    public static final int umeng_fb_slide_out_from_left=0x7f040003;
    public static final int umeng_fb_slide_out_from_right=0x7f040004;
    public static final int zsht_loading=0x7f040005;
}
