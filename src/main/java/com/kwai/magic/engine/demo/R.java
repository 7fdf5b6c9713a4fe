package com.kwai.magic.engine.demo;

/** Resource ids of this package, one nested class per resource type. */
public final class R {
    private R() {
    }

    /**
     * Ids of animation resources; each field is copied into callers at compile time.
     */
    public static final class anim {

        public static final int bottom_enter_anim = 2130771984;

        public static final int bottom_exit_anim = 2130771985;

        public static final int bottom_in_anim = 2130771986;

        public static final int bottom_out_anim = 2130771987;

        private anim() {
        }
    }

    /**
     * Ids of custom view attributes. Each value also appears inside an styleable array, so both
     * files must change together or a view will read the wrong slot.
     */
    public static final class attr {

        /**
         * These are compile-time constants, so javac copies the numbers into every class that reads
         * them. A class compiled against older values keeps the old number until it is rebuilt.
         */
        public static final int auto_fade = 2130968647;
        /**
         * backColor, 2130968648, is element 0 of styleable.CircularProgressView, which is why
         * CircularProgressView_backColor is 0.
         */
        public static final int backColor = 2130968648;
        public static final int backWidth = 2130968649;
        public static final int color1 = 2130968857;
        public static final int color2 = 2130968858;
        public static final int colorEnd = 2130968866;
        public static final int colorMid = 2130968869;
        public static final int colorStart = 2130968895;
        public static final int colorStroke = 2130968896;
        public static final int colorTotal = 2130968903;
        public static final int duration = 2130969056;
        public static final int empty_clickable = 2130969071;
        public static final int empty_layout = 2130969072;
        public static final int empty_text = 2130969073;
        public static final int error_layout = 2130969092;
        /**
         * fontFamily sits late in styleable.TabTextAppearance, at index 11, after the platform
         * attributes with smaller ids.
         */
        public static final int fontFamily = 2130969158;
        public static final int gap = 2130969172;
        public static final int gaps = 2130969174;
        public static final int iconDrawable = 2130969211;
        public static final int icon_size = 2130969223;
        public static final int indicatorMode = 2130969247;
        public static final int lib_loading_style = 2130969409;
        public static final int loading_layout = 2130969437;
        public static final int ltrScale = 2130969442;
        public static final int m2u_thumb = 2130969443;
        public static final int mixColor = 2130969509;
        public static final int needRedPoint = 2130969553;
        public static final int pauseDuration = 2130969590;
        public static final int progColor = 2130969633;
        public static final int progFirstColor = 2130969634;
        public static final int progStartColor = 2130969635;
        public static final int progWidth = 2130969636;
        public static final int progress = 2130969637;
        public static final int progressTextColor = 2130969640;
        public static final int radius1 = 2130969687;
        public static final int radius2 = 2130969688;
        public static final int reddotSize = 2130969698;
        public static final int rtlScale = 2130969722;
        public static final int scaleEndFraction = 2130969724;
        public static final int scaleStartFraction = 2130969726;
        public static final int shadow_progress_text = 2130969753;
        public static final int show_text = 2130969774;
        public static final int tabBackground = 2130969900;
        public static final int tabContentStart = 2130969901;
        public static final int tabIconTint = 2130969903;
        public static final int tabIndicatorAdditionalPadding = 2130969906;
        public static final int tabIndicatorBlockStyleHorizontalMargin = 2130969909;
        public static final int tabIndicatorColor = 2130969910;
        public static final int tabIndicatorCornerRadius = 2130969911;
        public static final int tabIndicatorDrawable = 2130969912;
        public static final int tabIndicatorFixedTop = 2130969913;
        public static final int tabIndicatorFixedWidth = 2130969914;
        public static final int tabIndicatorHeight = 2130969917;
        public static final int tabIndicatorMarginBottom = 2130969918;
        public static final int tabIndicatorMarginTop = 2130969919;
        public static final int tabIndicatorStyle = 2130969920;
        public static final int tabIndicatorWidthFixed = 2130969921;
        public static final int tabMaxWidth = 2130969923;
        public static final int tabMinWidth = 2130969924;
        public static final int tabOrientation = 2130969926;
        public static final int tabPadding = 2130969927;
        public static final int tabPaddingBottom = 2130969928;
        public static final int tabPaddingEnd = 2130969929;
        public static final int tabPaddingStart = 2130969930;
        public static final int tabPaddingTop = 2130969931;
        public static final int tabSelectedIconTint = 2130969934;
        public static final int tabSelectedTextColor = 2130969935;
        public static final int tabTextAppearance = 2130969937;
        public static final int tabTextColor = 2130969938;
        public static final int tabTextIconGap = 2130969939;
        /**
         * tab_gravity and tab_mode are the last two attributes of styleable.TabLayoutExt, at indexes
         * 29 and 30.
         */
        public static final int tab_gravity = 2130969941;
        public static final int tab_mode = 2130969942;
        public static final int textAllCaps = 2130969947;
        public static final int textStr = 2130970010;
        public static final int tips_backgroundColor = 2130970039;
        public static final int tips_cornerRadius = 2130970040;
        public static final int tips_isRadiusHalfHeight = 2130970041;
        public static final int tips_isWidthHeightEqual = 2130970042;
        public static final int tips_strokeColor = 2130970043;
        public static final int tips_strokeWidth = 2130970044;
        public static final int titleColor = 2130970048;
        public static final int titleSize = 2130970057;

        /**
         * The private constructor keeps the class a holder of constants that is never instantiated.
         */
        private attr() {
        }
    }

    /**
     * Ids of color resources. Resolve them to an ARGB value through the resources before drawing,
     * since the id itself is not a color.
     */
    public static final class color {

        /**
         * If this entry is a state list, read it as a ColorStateList rather than as a single color.
         */
        public static final int bg_black_title_text_color_selector = 2131099681;
        public static final int black = 2131099684;
        public static final int black00 = 2131099685;
        public static final int black02 = 2131099686;
        public static final int black10 = 2131099687;
        public static final int black12 = 2131099688;
        public static final int black20 = 2131099689;
        public static final int black25 = 2131099690;
        public static final int black30 = 2131099691;
        public static final int black40 = 2131099692;
        public static final int black50 = 2131099693;
        public static final int black60 = 2131099694;
        public static final int black70 = 2131099695;
        public static final int black80 = 2131099696;
        public static final int black_24 = 2131099700;
        public static final int colorAccent = 2131099810;
        /**
         * The hex digits in names such as color_4C000000 are only part of the name. The color the id
         * resolves to is set in the resource table, not here.
         */
        public static final int color_4C000000 = 2131099816;
        public static final int color_575757 = 2131099817;
        public static final int color_949494 = 2131099818;
        public static final int color_99E5CBE0 = 2131099819;
        public static final int color_ACEDFF = 2131099820;
        public static final int color_ACFFFF = 2131099821;
        public static final int color_D6D6D6 = 2131099822;
        public static final int color_E1E1E1 = 2131099823;
        public static final int color_E3D2FB = 2131099824;
        public static final int color_EDEDED = 2131099825;
        public static final int color_FF79B5 = 2131099826;
        public static final int color_FF79B5_80 = 2131099827;
        public static final int color_blue = 2131099828;
        public static final int color_green = 2131099831;
        public static final int color_home_item_back = 2131099832;
        public static final int color_panel_bg = 2131099834;
        public static final int color_panel_bg2 = 2131099835;
        public static final int color_red = 2131099836;
        public static final int ic_launcher_background = 2131100058;
        public static final int purple_200 = 2131100634;
        public static final int purple_500 = 2131100635;
        public static final int purple_700 = 2131100636;
        public static final int sticker_adjust_text_color_selector = 2131100658;
        public static final int teal_200 = 2131100665;
        public static final int teal_700 = 2131100666;
        public static final int translucence = 2131100685;
        public static final int transparent = 2131100686;
        public static final int white = 2131100764;
        public static final int white00 = 2131100765;
        public static final int white20 = 2131100766;
        public static final int white25 = 2131100767;
        public static final int white30 = 2131100768;
        public static final int white40 = 2131100769;
        public static final int white50 = 2131100770;
        public static final int white60 = 2131100771;
        public static final int white80 = 2131100772;
        public static final int white90 = 2131100773;
        public static final int white96 = 2131100774;

        /**
         * Private constructor: the class only holds constants.
         */
        private color() {
        }
    }

    /**
     * Ids of dimension resources. Read them with getDimensionPixelSize or getDimension to get pixels
     * for the current screen density; the int here is never a size.
     */
    public static final class dimen {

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
        private dimen() {
        }
    }

    /**
     * Ids of drawable resources, for setImageResource, setBackgroundResource or
     * ContextCompat.getDrawable. Each value is copied into calling classes at compile time, so a
     * changed id only reaches them after they are rebuilt.
     */
    public static final class drawable {

        /**
         * Resource ids are not stable across builds. Store names, not these numbers, anywhere that
         * outlives the build.
         */
        public static final int beauty_filter_renxiang_bg = 2131230821;
        public static final int beauty_filter_shenghuo_bg = 2131230822;
        public static final int beauty_filter_xinrui_bg = 2131230823;
        public static final int beauty_item_selected_shape = 2131230824;
        public static final int beauty_list_back = 2131230825;
        public static final int beauty_makeup_huzi = 2131230826;
        public static final int beauty_makeup_jiemao = 2131230827;
        public static final int beauty_makeup_kouhong = 2131230828;
        public static final int beauty_makeup_meimao = 2131230829;
        public static final int beauty_makeup_meitong = 2131230830;
        public static final int beauty_makeup_saihong = 2131230831;
        public static final int beauty_makeup_xiurong = 2131230832;
        public static final int beauty_makeup_yanxian = 2131230833;
        public static final int beauty_makeup_yanying = 2131230834;
        public static final int bg_btn_select = 2131230835;
        public static final int bg_circle_black = 2131230836;
        public static final int bg_circle_white = 2131230837;
        public static final int bg_ff79b5_80_radius6 = 2131230838;
        public static final int bg_filter_placeholder = 2131230839;
        /**
         * bg_pannel_top_shape keeps this spelling, and a lookup by name through getIdentifier must use
         * it exactly.
         */
        public static final int bg_pannel_top_shape = 2131230843;
        public static final int bg_radius_share = 2131230844;
        public static final int bg_record_idle = 2131230846;
        public static final int bg_record_idle2 = 2131230847;
        public static final int bg_reddot_radius = 2131230848;
        public static final int bg_sticker_five_placeholder_shape = 2131230849;
        public static final int bg_sticker_item = 2131230850;
        public static final int bg_sticker_item_black20 = 2131230851;
        public static final int bg_sticker_item_selected = 2131230852;
        /**
         * Short names such as camera, download and share live in one namespace with every drawable of
         * the app and its libraries. A library drawable with the same name is overridden by the app's
         * own.
         */
        public static final int camera = 2131230870;
        public static final int common_reduction_black = 2131231061;
        public static final int common_reduction_white = 2131231062;
        public static final int download = 2131231226;
        public static final int edit_beauty_beauty_skin = 2131231228;
        public static final int edit_beauty_big_eyes = 2131231229;
        public static final int edit_beauty_chin = 2131231230;
        public static final int edit_beauty_darkcircles = 2131231231;
        public static final int edit_beauty_decree = 2131231232;
        public static final int edit_beauty_evenskin = 2131231233;
        public static final int edit_beauty_eye_corners = 2131231234;
        public static final int edit_beauty_facelifting = 2131231235;
        public static final int edit_beauty_hairline = 2131231236;
        public static final int edit_beauty_lip_shape = 2131231237;
        public static final int edit_beauty_long_nose = 2131231238;
        public static final int edit_beauty_narrow_face = 2131231239;
        public static final int edit_beauty_pointed_chin = 2131231240;
        public static final int edit_beauty_skinny_humerus = 2131231241;
        public static final int edit_beauty_small_face = 2131231242;
        public static final int edit_beauty_thick_lip = 2131231243;
        public static final int edit_beauty_thin_jaw = 2131231244;
        public static final int edit_beauty_thin_nose = 2131231245;
        public static final int edit_beauty_white_teeth = 2131231246;
        public static final int edit_beauty_whitening = 2131231247;
        public static final int edit_beautymodel_lip_position = 2131231248;
        public static final int edit_beautymodel_lip_smile = 2131231249;
        public static final int edit_body_beautifulhip = 2131231250;
        public static final int edit_body_longleg = 2131231251;
        public static final int edit_body_slimming = 2131231252;
        public static final int edit_body_smallhead = 2131231253;
        public static final int edit_body_swanneck = 2131231254;
        public static final int edit_body_thinwaist = 2131231255;
        /**
         * Renaming an entry changes the field name and breaks every caller that refers to it, which
         * the compiler reports.
         */
        public static final int edit_closed = 2131231256;
        public static final int edit_detail_definition = 2131231259;
        public static final int edit_detail_lightness_white = 2131231260;
        public static final int edit_makeups_bright_eyes = 2131231261;
        public static final int edit_slippage_pink = 2131231262;
        public static final int edit_slippage_white = 2131231263;
        public static final int home_arrow_up = 2131231327;
        public static final int home_banner = 2131231328;
        public static final int home_beautify = 2131231329;
        public static final int home_beautify_basic = 2131231330;
        public static final int home_beautify_ultimate = 2131231331;
        public static final int home_bg_bottom = 2131231332;
        public static final int home_effect_animoji = 2131231333;
        public static final int home_effect_game = 2131231334;
        public static final int home_effect_gift = 2131231335;
        public static final int home_effect_regular = 2131231336;
        public static final int home_navigation_turn = 2131231337;
        public static final int home_pro = 2131231339;
        public static final int home_smart_effect = 2131231340;
        public static final int ic_chat_play = 2131231353;
        /**
         * ic_lanucher_png must likewise be referred to by this exact name.
         */
        public static final int ic_lanucher_png = 2131231365;
        public static final int ic_oval_tips = 2131231380;
        public static final int ic_shop2 = 2131231393;
        public static final int icon_home_reddot = 2131231448;
        public static final int icon_wear_play = 2131231480;
        public static final int icon_wear_play2 = 2131231481;
        public static final int model_image = 2131231575;
        public static final int play_icon = 2131231607;
        public static final int preview_close = 2131231664;
        public static final int seek_arc_control_selector = 2131231750;
        public static final int share = 2131231829;
        public static final int splash_bg = 2131231834;
        public static final int subscript_sticker_download = 2131231836;
        public static final int white_loading = 2131232055;
        public static final int white_progress_circle = 2131232056;

        /**
         * Private constructor: the class only holds constants.
         */
        private drawable() {
        }
    }

    /**
     * View ids from layout XML, passed to findViewById. A lookup returns null when the searched
     * hierarchy holds no view with that id.
     */
    public static final class id {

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
        private id() {
        }
    }

    /**
     * Layout ids for setContentView or LayoutInflater.inflate; each inflate builds a new view tree.
     */
    public static final class layout {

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
        private layout() {
        }
    }

    public static final class raw {

        /**
         * Raw files; read their bytes with openRawResource and close the stream afterwards.
         */
        public static final int in_ca = 2131755009;
        public static final int out_ca = 2131755010;
        public static final int root_ca = 2131755015;

        private raw() {
        }
    }

    /**
     * String ids, resolved with getString for the current locale. An int passed to setText(int) is
     * read as an id, so a number must be turned into a String before it is shown.
     */
    public static final class string {

        public static final int app_name = 2131820913;
        public static final int beauty = 2131820965;
        public static final int click_to_retry = 2131821088;
        public static final int code_loading_text = 2131821090;
        public static final int deform = 2131821368;
        public static final int edit_wear_hint = 2131821414;
        public static final int loading_state_empty = 2131821693;
        public static final int loading_txt = 2131821695;
        public static final int lookup = 2131821708;
        public static final int makeup = 2131821732;
        public static final int menu_adjust = 2131821764;
        public static final int menu_filter = 2131821765;
        public static final int menu_makeup = 2131821766;
        public static final int menu_sticker = 2131821767;
        public static final int network_failure = 2131821854;
        public static final int pic_share_text = 2131821916;
        public static final int qr_code_hint = 2131822095;
        public static final int qr_code_hint2 = 2131822096;
        public static final int save_video = 2131822177;
        public static final int slimming = 2131822240;
        public static final int url_share_text = 2131822611;
        public static final int video_share_text = 2131822620;
        public static final int w_text = 2131822626;
        public static final int weak = 2131822632;

        /**
         * Private constructor: the class only holds constants.
         */
        private string() {
        }
    }

    /**
     * Style and theme ids. A theme passed to setTheme must be applied before setContentView to affect
     * the inflated views.
     */
    public static final class style {

        public static final int CustomProgressBar = 2131886379;
        public static final int DialogActBgStyle = 2131886381;
        public static final int EDEDEDTabLayoutStyle = 2131886389;
        public static final int StickerTabTextAppearance = 2131886502;
        public static final int TabLayoutExt = 2131886542;
        public static final int TextAppearance_TabLayoutExt_Tab = 2131886674;
        public static final int Theme_Ksmagicandroid = 2131886709;
        public static final int Theme_Preview = 2131886783;
        public static final int White30TabLayoutStyle = 2131886886;
        public static final int customerDialog = 2131887243;

        private style() {
        }
    }

    /**
     * Attribute sets for obtainStyledAttributes. The returned TypedArray holds values in the order of
     * the array passed in, so each Name_attr constant is an index into that array, not an attribute
     * id. Call recycle on the TypedArray when done.
     */
    public static final class styleable {

        /**
         * Each array lists attribute ids in ascending order. Element 0 here is 2130968648,
         * attr.backColor, hence CircularProgressView_backColor = 0.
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
         * attr. The index constants below are listed by name, not by position: android_textSize is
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
        private styleable() {
        }
    }

    /**
     * XML resource ids; parse with getXml, which returns an XmlResourceParser to close after use.
     */
    public static final class xml {

        public static final int network_security_config = 2132017158;

        private xml() {
        }
    }
}
