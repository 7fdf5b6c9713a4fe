package com.kwai.magic.engine.demo;

/**
 * View ids from layout XML, passed to findViewById. A lookup returns null when the searched
 * hierarchy holds no view with that id.
 */
public final class R$id {

    /**
     * Ids are unique per app, not per layout, so the same id in two layouts names two different
     * views. findViewById returns the first match in the subtree it searches.
     */
    public static final int adjust_seekbar = 2131296367;
    public static final int beautify_recycler_view = 2131296413;
    public static final int beautify_recycler_view2 = 2131296414;
    public static final int block = 2131296422;
    public static final int bottom_fragment_container = 2131296427;
    public static final int button_pause = 2131296519;
    public static final int button_reset = 2131296520;
    public static final int button_resource_1 = 2131296521;
    public static final int button_resource_2 = 2131296522;
    public static final int button_resume = 2131296523;
    public static final int camera_preview = 2131296529;
    /**
     * Generic names such as center, fill, none and wrap share this single id space with every view
     * id. A view declared with one of them collides with any other use of the same name.
     */
    public static final int center = 2131296541;
    public static final int con_bottom = 2131296687;
    public static final int con_qr = 2131296694;
    public static final int con_share_picture = 2131296696;
    public static final int container = 2131296711;
    public static final int container_layout = 2131296712;
    public static final int content_frame = 2131296718;
    public static final int drawable = 2131296846;
    public static final int empty_view = 2131296894;
    public static final int empty_view_container = 2131296895;
    public static final int error_msg = 2131296902;
    /**
     * fetch_img_url_tag can serve as a key for View.setTag(int, Object), which throws
     * IllegalArgumentException for a key that is not an application resource id.
     */
    public static final int fetch_img_url_tag = 2131296951;
    public static final int fill = 2131296966;
    public static final int fixed = 2131296977;
    public static final int fl_cover = 2131296986;
    public static final int fl_top = 2131296989;
    public static final int gift_renderView = 2131297049;
    public static final int homeItemRelativeLayout = 2131297173;
    public static final int home_banner_imageView = 2131297174;
    public static final int home_header_imageView = 2131297175;
    public static final int home_header_textView = 2131297176;
    public static final int home_item_imageView = 2131297177;
    public static final int home_item_pro_imageView = 2131297178;
    public static final int home_item_textView = 2131297179;
    public static final int horizontal = 2131297183;
    public static final int icon = 2131297190;
    public static final int imageView = 2131297203;
    public static final int image_container = 2131297209;
    public static final int item_root = 2131297344;
    public static final int ivCode = 2131297364;
    public static final int iv_back = 2131297390;
    public static final int iv_close = 2131297392;
    public static final int iv_download = 2131297396;
    public static final int iv_drag = 2131297397;
    public static final int iv_drag2 = 2131297398;
    public static final int iv_empty_view = 2131297399;
    public static final int iv_error_view = 2131297400;
    public static final int iv_goods = 2131297401;
    public static final int iv_item_adjust_beautify_icon = 2131297407;
    public static final int iv_item_bg = 2131297408;
    public static final int iv_item_sticker_download = 2131297409;
    public static final int iv_makeup_loading_view = 2131297412;
    public static final int iv_play = 2131297419;
    public static final int iv_qr = 2131297426;
    public static final int iv_record = 2131297428;
    public static final int iv_select = 2131297432;
    public static final int iv_select_2 = 2131297433;
    public static final int iv_server = 2131297434;
    public static final int iv_share_picture = 2131297435;
    public static final int iv_share_url = 2131297436;
    public static final int iv_share_video = 2131297437;
    public static final int iv_shoot = 2131297438;
    public static final int iv_sticker_loading_view = 2131297439;
    public static final int iv_thumb = 2131297440;
    public static final int iv_two_level_back = 2131297442;
    public static final int iv_wx_circle = 2131297444;
    public static final int iv_wx_friend = 2131297445;
    public static final int line = 2131297480;
    public static final int list_two_level = 2131297500;
    public static final int ll_container = 2131297530;
    public static final int ll_root_view = 2131297562;
    public static final int ll_seekbar = 2131297563;
    public static final int loading_rotate_ball = 2131297575;
    public static final int loading_state_view = 2131297576;
    public static final int loading_text = 2131297577;
    /**
     * loading_view_id can be assigned in code with View.setId. Any positive value is accepted
     * there, but a resource id cannot clash with ids from XML.
     */
    public static final int loading_view_id = 2131297578;
    public static final int menu_show_table = 2131297618;
    public static final int name_text_view = 2131297724;
    public static final int new_label = 2131297756;
    public static final int none = 2131297761;
    public static final int normal = 2131297762;
    public static final int progress_bar = 2131297865;
    public static final int reddot = 2131297937;
    public static final int retry_button = 2131297972;
    public static final int rl_container = 2131297987;
    public static final int root = 2131298015;
    public static final int rv_sticker = 2131298062;
    public static final int rvp_stick_viewpager = 2131298067;
    public static final int scrollable = 2131298081;
    public static final int select_flag_text_view = 2131298110;
    public static final int sticker_icon = 2131298205;
    /**
     * If an id like stub_empty belongs to a ViewStub, findViewById finds it only until the stub is
     * inflated, because the stub leaves the hierarchy after that.
     */
    public static final int stub_custom_loading = 2131298209;
    public static final int stub_empty = 2131298210;
    public static final int stub_error = 2131298211;
    public static final int switch_btn = 2131298226;
    public static final int switch_face = 2131298228;
    public static final int tab_layout = 2131298234;
    public static final int title = 2131298307;
    public static final int top_liner_layout = 2131298326;
    public static final int tv_cancel = 2131298729;
    public static final int tv_download = 2131298763;
    public static final int tv_error_prompt = 2131298770;
    public static final int tv_error_retry_connect = 2131298771;
    public static final int tv_fragment_title = 2131298779;
    public static final int tv_item_adjust_beautify_name = 2131298812;
    public static final int tv_loading = 2131298819;
    public static final int tv_price = 2131298866;
    public static final int tv_record_time = 2131298879;
    public static final int tv_share_text1 = 2131298906;
    public static final int tv_share_text2 = 2131298907;
    public static final int tv_share_text3 = 2131298908;
    public static final int tv_title = 2131298932;
    public static final int tv_wear_title = 2131298944;
    public static final int tv_wx_circle = 2131298946;
    public static final int tv_wx_friend = 2131298947;
    public static final int upgrade_text_view = 2131298969;
    public static final int v_selected_flag = 2131298989;
    public static final int vertical = 2131298993;
    public static final int view_pager = 2131299045;
    public static final int wrap = 2131299096;

    /**
     * Private constructor: the class only holds constants.
     */
    private R$id() {
    }
}
