package com.kwai.magic.engine.demo;

/**
 * Layout ids for setContentView or LayoutInflater.inflate; each inflate builds a new view tree.
 */
public final class R$layout {

    public static final int activity_edit_preview = 2131492912;
    public static final int activity_gift = 2131492919;
    public static final int activity_home = 2131492928;
    public static final int activity_preview = 2131492965;
    public static final int ext_layout_tab_icon = 2131493183;
    public static final int ext_layout_tab_text = 2131493184;
    public static final int ext_layout_tips_icon = 2131493185;
    public static final int fragment_gift = 2131493205;
    public static final int fragment_integrated_beauty = 2131493209;
    public static final int fragment_integrated_beauty_item = 2131493210;
    public static final int fragment_sticker = 2131493220;
    public static final int fragment_sticker_item = 2131493221;
    public static final int frg_preview = 2131493232;
    public static final int include_empty_layout = 2131493282;
    public static final int item_fragment_beauty = 2131493306;
    public static final int item_fragment_gift = 2131493307;
    public static final int item_fragment_sticker = 2131493308;
    public static final int layout_customer_camera = 2131493379;
    public static final int layout_customer_product = 2131493381;
    public static final int layout_home_list_banner = 2131493386;
    public static final int layout_home_list_header = 2131493387;
    /**
     * For a RecyclerView row, inflate with the parent and attachToRoot false. The parent supplies
     * the layout params, and the adapter, not the inflater, attaches the row.
     */
    public static final int layout_home_list_item = 2131493388;
    public static final int layout_share_item = 2131493396;
    public static final int layout_share_video = 2131493397;
    public static final int network_state_item = 2131493519;
    public static final int switch_layout = 2131493596;
    public static final int view_tips = 2131493690;
    public static final int widget_fix_image_txt_view_layout = 2131493697;
    public static final int widget_loading_view_layout = 2131493698;
    public static final int widget_loading_view_state_empty = 2131493699;
    public static final int widget_loading_view_state_loading = 2131493700;

    /**
     * Private constructor: the class only holds constants.
     */
    private R$layout() {
    }
}
