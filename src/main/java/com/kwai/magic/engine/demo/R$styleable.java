package com.kwai.magic.engine.demo;

/**
 * Attribute sets for obtainStyledAttributes. The returned TypedArray holds values in the order of
 * the array passed in, so each Name_attr constant is an index into that array, not an attribute
 * id. Call recycle on the TypedArray when done.
 */
public final class R$styleable {

    /**
     * Each array lists attribute ids in ascending order. Element 0 here is 2130968648,
     * R$attr.backColor, hence CircularProgressView_backColor = 0.
     */
    public static final int[] CircularProgressView = new int[]{2130968648, 2130968649, 2130969633, 2130969634,
            2130969635, 2130969636, 2130969637};
    /**
     * Index constants must equal the position of their attribute in the array above. A mismatch
     * makes getColor or getDimension read a different attribute without any error.
     */
    public static final int CircularProgressView_backColor = 0;
    public static final int CircularProgressView_backWidth = 1;
    public static final int CircularProgressView_progColor = 2;
    public static final int CircularProgressView_progFirstColor = 3;
    public static final int CircularProgressView_progStartColor = 4;
    public static final int CircularProgressView_progWidth = 5;
    public static final int CircularProgressView_progress = 6;
    public static final int[] FixImageTextView = new int[]{2130969172, 2130969211, 2130969223, 2130969553,
            2130969698, 2130970010, 2130970048, 2130970057};
    public static final int FixImageTextView_gap = 0;
    public static final int FixImageTextView_iconDrawable = 1;
    public static final int FixImageTextView_icon_size = 2;
    public static final int FixImageTextView_needRedPoint = 3;
    public static final int FixImageTextView_reddotSize = 4;
    public static final int FixImageTextView_textStr = 5;
    public static final int FixImageTextView_titleColor = 6;
    public static final int FixImageTextView_titleSize = 7;
    public static final int[] LoadingStateView = new int[]{2130969071, 2130969072, 2130969073, 2130969092,
            2130969409, 2130969437};
    public static final int LoadingStateView_empty_clickable = 0;
    public static final int LoadingStateView_empty_layout = 1;
    public static final int LoadingStateView_empty_text = 2;
    public static final int LoadingStateView_error_layout = 3;
    public static final int LoadingStateView_lib_loading_style = 4;
    public static final int LoadingStateView_loading_layout = 5;
    public static final int[] RSeekBar = new int[]{2130968647, 2130968866, 2130968869, 2130968895, 2130968896,
            2130968903, 2130969443, 2130969640, 2130969753, 2130969774};
    public static final int RSeekBar_auto_fade = 0;
    public static final int RSeekBar_colorEnd = 1;
    public static final int RSeekBar_colorMid = 2;
    public static final int RSeekBar_colorStart = 3;
    public static final int RSeekBar_colorStroke = 4;
    public static final int RSeekBar_colorTotal = 5;
    public static final int RSeekBar_m2u_thumb = 6;
    public static final int RSeekBar_progressTextColor = 7;
    public static final int RSeekBar_shadow_progress_text = 8;
    public static final int RSeekBar_show_text = 9;
    /**
     * Twelve attributes give indexes 0 to 11; an index of 12 or more is outside the array.
     */
    public static final int[] RotateBallLoadingView = new int[]{2130968857, 2130968858, 2130969056, 2130969174,
            2130969442, 2130969509, 2130969590, 2130969687, 2130969688, 2130969722, 2130969724, 2130969726};
    public static final int RotateBallLoadingView_color1 = 0;
    public static final int RotateBallLoadingView_color2 = 1;
    public static final int RotateBallLoadingView_duration = 2;
    public static final int RotateBallLoadingView_gaps = 3;
    public static final int RotateBallLoadingView_ltrScale = 4;
    public static final int RotateBallLoadingView_mixColor = 5;
    public static final int RotateBallLoadingView_pauseDuration = 6;
    public static final int RotateBallLoadingView_radius1 = 7;
    public static final int RotateBallLoadingView_radius2 = 8;
    public static final int RotateBallLoadingView_rtlScale = 9;
    public static final int RotateBallLoadingView_scaleEndFraction = 10;
    public static final int RotateBallLoadingView_scaleStartFraction = 11;
    /**
     * These three ids come from the platform android namespace, as the android_ prefix of the
     * index names shows. They are read with the same index scheme.
     */
    public static final int[] TabItemExt = new int[]{16842754, 16842994, 16843087};
    public static final int TabItemExt_android_icon = 0;
    public static final int TabItemExt_android_layout = 1;
    public static final int TabItemExt_android_text = 2;
    /**
     * Thirty-one attributes, indexes 0 to 30.
     */
    public static final int[] TabLayoutExt = new int[]{2130969247, 2130969900, 2130969901, 2130969903, 2130969906,
            2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969917, 2130969918,
            2130969919, 2130969920, 2130969921, 2130969923, 2130969924, 2130969926, 2130969927, 2130969928,
            2130969929, 2130969930, 2130969931, 2130969934, 2130969935, 2130969937, 2130969938, 2130969939,
            2130969941, 2130969942};
    public static final int TabLayoutExt_indicatorMode = 0;
    public static final int TabLayoutExt_tabBackground = 1;
    public static final int TabLayoutExt_tabContentStart = 2;
    public static final int TabLayoutExt_tabIconTint = 3;
    public static final int TabLayoutExt_tabIndicatorAdditionalPadding = 4;
    public static final int TabLayoutExt_tabIndicatorBlockStyleHorizontalMargin = 5;
    public static final int TabLayoutExt_tabIndicatorColor = 6;
    public static final int TabLayoutExt_tabIndicatorCornerRadius = 7;
    public static final int TabLayoutExt_tabIndicatorDrawable = 8;
    public static final int TabLayoutExt_tabIndicatorFixedTop = 9;
    public static final int TabLayoutExt_tabIndicatorFixedWidth = 10;
    public static final int TabLayoutExt_tabIndicatorHeight = 11;
    public static final int TabLayoutExt_tabIndicatorMarginBottom = 12;
    public static final int TabLayoutExt_tabIndicatorMarginTop = 13;
    public static final int TabLayoutExt_tabIndicatorStyle = 14;
    public static final int TabLayoutExt_tabIndicatorWidthFixed = 15;
    public static final int TabLayoutExt_tabMaxWidth = 16;
    public static final int TabLayoutExt_tabMinWidth = 17;
    public static final int TabLayoutExt_tabOrientation = 18;
    public static final int TabLayoutExt_tabPadding = 19;
    public static final int TabLayoutExt_tabPaddingBottom = 20;
    public static final int TabLayoutExt_tabPaddingEnd = 21;
    public static final int TabLayoutExt_tabPaddingStart = 22;
    public static final int TabLayoutExt_tabPaddingTop = 23;
    public static final int TabLayoutExt_tabSelectedIconTint = 24;
    public static final int TabLayoutExt_tabSelectedTextColor = 25;
    public static final int TabLayoutExt_tabTextAppearance = 26;
    public static final int TabLayoutExt_tabTextColor = 27;
    public static final int TabLayoutExt_tabTextIconGap = 28;
    public static final int TabLayoutExt_tab_gravity = 29;
    public static final int TabLayoutExt_tab_mode = 30;
    /**
     * Platform ids come first because they are smaller, then fontFamily and textAllCaps from
     * R$attr. The index constants below are listed by name, not by position: android_textSize is
     * 0, android_fontFamily is 10 and the app's own fontFamily is 11.
     */
    public static final int[] TabTextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906,
            16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130969158, 2130969947};
    /**
     * Two fontFamily indexes exist, 10 for the platform attribute and 11 for the app's. A view
     * that reads only one ignores a value set through the other.
     */
    public static final int TabTextAppearance_android_fontFamily = 10;
    public static final int TabTextAppearance_android_shadowColor = 6;
    public static final int TabTextAppearance_android_shadowDx = 7;
    public static final int TabTextAppearance_android_shadowDy = 8;
    public static final int TabTextAppearance_android_shadowRadius = 9;
    public static final int TabTextAppearance_android_textColor = 3;
    public static final int TabTextAppearance_android_textColorHint = 4;
    public static final int TabTextAppearance_android_textColorLink = 5;
    public static final int TabTextAppearance_android_textSize = 0;
    public static final int TabTextAppearance_android_textStyle = 2;
    public static final int TabTextAppearance_android_typeface = 1;
    public static final int TabTextAppearance_fontFamily = 11;
    public static final int TabTextAppearance_textAllCaps = 12;
    /**
     * Six attributes, indexes 0 to 5.
     */
    public static final int[] TipsMsgView = new int[]{2130970039, 2130970040, 2130970041, 2130970042, 2130970043,
            2130970044};
    public static final int TipsMsgView_tips_backgroundColor = 0;
    public static final int TipsMsgView_tips_cornerRadius = 1;
    public static final int TipsMsgView_tips_isRadiusHalfHeight = 2;
    public static final int TipsMsgView_tips_isWidthHeightEqual = 3;
    public static final int TipsMsgView_tips_strokeColor = 4;
    public static final int TipsMsgView_tips_strokeWidth = 5;

    /**
     * Private constructor: the class only holds constants.
     */
    private R$styleable() {
    }
}
