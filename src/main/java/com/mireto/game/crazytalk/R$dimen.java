package com.mireto.game.crazytalk;

/**
 * Dimension ids use type byte 0x07. Indices 0x00 to 0x0b are all taken, twelve entries, and they
 * do not follow name order.
 */
public final class R$dimen {
    public static final int BasicTextSize=0x7f070001;
    public static final int ChattingContentMinHeight=0x7f070007;
    public static final int ChattingTextSize=0x7f070006;
    public static final int ConversationItemHeight=0x7f070009;
    public static final int LargeAvatarSize=0x7f07000a;
    public static final int LargeTextSize=0x7f070000;
    public static final int LargestTextSize=0x7f070005;
    public static final int PreferenceItemHeight=0x7f070008;
    public static final int SmallTextSize=0x7f070003;
    public static final int SmallerTextSize=0x7f070004;
    public static final int TitleTextSize=0x7f070002;
    public static final int activity_horizontal_margin=0x7f07000b;
}
