package com.mireto.game.crazytalk;

/**
 * Resource ids for styles. Each value must match the id the resource table assigns to that style,
 * so editing or reordering a number makes style lookups resolve to the wrong style or fail. The
 * numbers are not in declaration order, for example MMLineActionButton is below MMButton.
 */
public final class R$style
    {
        public static final int DataSheetAnimation = 2131361792;
        public static final int MMButton = 2131361795;
        public static final int MMLineActionButton = 2131361793;
        public static final int MMLineButton = 2131361794;
        public static final int MMTheme_DataSheet = 2131361797;
        public static final int ActivityAsDialog = 2131361798;
        public static final int AppTheme = 2131361799;

        public static final int AppBaseTheme = 2131361796;

        public static final int zsht_BackgroundScrollViewStyle = 2131361800;
        public static final int zsht_ConfirmButtonStyle = 2131361818;
        public static final int zsht_InputEditTextStyle = 2131361817;
        public static final int zsht_InputLayoutStyle = 2131361815;
        public static final int zsht_InputTitleStyle = 2131361816;
        public static final int zsht_InvisibleLineStyle = 2131361808;
        public static final int zsht_OrderAmtTextViewStyle = 2131361814;
        public static final int zsht_OrderInfoLineStyle = 2131361813;
        public static final int zsht_OrderInfoTextViewStyle = 2131361812;
        public static final int zsht_OrderLayoutStyle = 2131361811;
        public static final int zsht_OutmostLinearLayoutStyle = 2131361801;
        public static final int zsht_TitleBackButtonStyle = 2131361802;
        public static final int zsht_TitleBackgroundStyle = 2131361807;
        public static final int zsht_TitleFramLayoutStyle = 2131361810;
        public static final int zsht_TitleImageStyle = 2131361804;
        public static final int zsht_TitleLayoutStyle = 2131361809;
        public static final int zsht_TitleStyle = 2131361806;
        public static final int zsht_TitleTextStyle = 2131361803;
        public static final int zsht_TitleTextViewStyle = 2131361805;

        public static final int dialogAct = 2131361819;
        public static final int upomp_bypay_MyDialog = 2131361820;
        public static final int Activity_MyDialog = 2131361821;

        // 排行榜样式
        public static final int qike_sdk_rank_DialogTheme = 2131361822;

    }
