package com.kwai.magic.engine.demo;

/**
 * Ids of dimension resources. Read them with getDimensionPixelSize or getDimension to get pixels
 * for the current screen density; the int here is never a size.
 */
public final class R$dimen {

    public static final int adjust_item_height = 2131165268;
    public static final int adjust_item_icon_width = 2131165269;
    public static final int adjust_item_text_height = 2131165270;
    public static final int adjust_item_width = 2131165271;
    /**
     * The dp or sp count in a name like margin_10dp or text_size_10sp is not checked against the
     * stored dimension, so go by the resource value, not the name.
     */
    public static final int dimen_8dp = 2131165445;
    public static final int filter_item_img_width = 2131165489;
    public static final int gift_item_width = 2131165492;
    public static final int makeup_item_img_width = 2131165687;
    public static final int margin_10dp = 2131165688;
    public static final int margin_11dp = 2131165689;
    public static final int margin_12dp = 2131165690;
    public static final int margin_13dp = 2131165691;
    public static final int margin_14dp = 2131165692;
    public static final int margin_15dp = 2131165693;
    public static final int margin_16dp = 2131165694;
    public static final int margin_17dp = 2131165695;
    public static final int margin_18dp = 2131165696;
    public static final int margin_19dp = 2131165697;
    public static final int margin_20dp = 2131165698;
    public static final int margin_21dp = 2131165699;
    public static final int margin_22dp = 2131165700;
    public static final int margin_24dp = 2131165701;
    /**
     * Names sort as strings, so margin_2dp follows margin_24dp and has the larger id, though its
     * name suggests a smaller size.
     */
    public static final int margin_2dp = 2131165702;
    public static final int margin_3dp = 2131165703;
    public static final int margin_4dp = 2131165704;
    public static final int margin_5dp = 2131165705;
    public static final int margin_6dp = 2131165706;
    public static final int margin_7dp = 2131165707;
    public static final int margin_8dp = 2131165708;
    public static final int margin_9dp = 2131165709;
    public static final int rseek_bar_ll_padding_left = 2131165990;
    public static final int rseek_bar_ll_seekbar_padding = 2131165991;
    public static final int rseek_bar_ll_seekbar_padding_left_s = 2131165992;
    public static final int rseek_bar_ll_seekbar_padding_right = 2131165993;
    public static final int rseek_bar_ll_seekbar_padding_right_l = 2131165994;
    public static final int rseek_bar_ll_seekbar_padding_right_s = 2131165995;
    public static final int rseek_bar_ll_text_margin_left = 2131165996;
    public static final int sticker_item_image_size = 2131166006;
    public static final int sticker_item_round_corner = 2131166007;
    public static final int sticker_panel_height = 2131166008;
    public static final int tab_max_width = 2131166018;
    public static final int tab_scrollable_min_width = 2131166019;
    public static final int tab_text_size = 2131166020;
    public static final int tab_text_size_2line = 2131166021;
    public static final int text_size_10sp = 2131166035;
    public static final int text_size_11sp = 2131166036;
    public static final int text_size_12sp = 2131166037;
    public static final int text_size_13sp = 2131166038;
    public static final int text_size_14sp = 2131166039;
    public static final int text_size_15sp = 2131166040;
    public static final int text_size_16sp = 2131166041;
    public static final int text_size_17sp = 2131166042;
    public static final int text_size_18sp = 2131166043;
    public static final int text_size_24sp = 2131166045;
    public static final int text_size_26sp = 2131166046;
    public static final int text_size_32sp = 2131166047;
    public static final int text_size_34sp = 2131166048;
    /**
     * The same ordering puts text_size_4sp after text_size_34sp.
     */
    public static final int text_size_4sp = 2131166049;
    public static final int text_size_7sp = 2131166052;
    public static final int text_size_9sp = 2131166053;

    /**
     * Private constructor: the class only holds constants.
     */
    private R$dimen() {
    }
}
