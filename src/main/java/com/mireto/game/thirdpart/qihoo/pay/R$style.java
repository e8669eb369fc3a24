package com.mireto.game.thirdpart.qihoo.pay;

/**
 * Style ids carry type byte 0x0a. The fields are listed alphabetically but their values are not in
 * that order: AppBaseTheme is entry 4 and Activity_MyDialog is entry 0x1d = 29.
 */
public final class R$style {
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
