package plat.szxingfang.com.common_lib;

/** Resource ids of this package, one nested class per resource type. */
public final class R {
    private R() {
    }

    /**
     * Holds only the int identifiers of animation resources. The int is a key for a resource lookup,
     * not a duration or any other animation setting.
     */
    public static final class anim {
        public static final int anim_top_in = 2130771980;
        public static final int anim_top_out = 2130771981;
        public static final int center_in = 2130772002;
        public static final int center_out = 2130772003;
        public static final int slide_in_bottom = 2130772046;
        public static final int slide_out_bottom = 2130772047;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private anim() {
        }
    }

    /**
     * Attribute identifiers. Several of them are gathered into the int arrays in styleable. There,
     * each attribute's position in the array is what the index constants point at, not its value.
     */
    public static final class attr {
        public static final int animDirection = 2130968627;
        public static final int background = 2130968650;
        public static final int bottomLineVisible = 2130968695;
        public static final int cursorDrawable = 2130968996;
        public static final int defaultColor = 2130969013;
        public static final int ellipsize = 2130969066;
        public static final int fitsSystemWindows = 2130969124;
        public static final int focusColor = 2130969156;
        public static final int inputCount = 2130969250;
        public static final int inputSpace = 2130969251;
        public static final int leftIcon = 2130969401;
        public static final int leftVisible = 2130969404;
        public static final int mTextSize = 2130969444;
        public static final int maxLines = 2130969493;
        public static final int middleText = 2130969501;
        public static final int middleTextBold = 2130969502;
        public static final int middleTextColor = 2130969503;
        public static final int rightText = 2130969706;
        public static final int rightTextBold = 2130969707;
        public static final int rightTextColor = 2130969708;
        public static final int rightTextSize = 2130969709;
        public static final int rightVisible = 2130969712;
        public static final int showDividerLine = 2130969765;
        /**
         * textColor and textSize here are this library's own attributes. MyTextSwitcherStyle lists
         * them by these identifiers.
         */
        public static final int textColor = 2130969990;
        public static final int textSize = 2130970008;
        public static final int textStyle = 2130970011;
        public static final int triangle_left_color = 2130970091;
        public static final int triangle_left_text = 2130970092;
        public static final int triangle_left_text_color = 2130970093;
        public static final int triangle_left_text_size = 2130970094;
        public static final int underlineHeight = 2130970115;
        public static final int underlineSpace = 2130970116;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private attr() {
        }
    }

    /**
     * Color resource identifiers, not ARGB values. Each field is a static final int, so Java copies
     * the value into every class that reads it when that class is compiled. A changed value therefore
     * reaches callers only after they are compiled again.
     */
    public static final class color {
        public static final int black = 2131099684;
        public static final int black_222 = 2131099697;
        public static final int black_222_70 = 2131099699;
        public static final int black_3838 = 2131099701;
        public static final int black_color = 2131099702;
        public static final int black_hint = 2131099704;
        public static final int black_text = 2131099705;
        public static final int blue_service = 2131099706;
        public static final int ccc = 2131099724;
        public static final int colorAccent = 2131099810;
        public static final int colorDefault = 2131099811;
        public static final int colorPrimary = 2131099813;
        public static final int colorPrimaryDark = 2131099814;
        public static final int color_f0f2f4 = 2131099829;
        public static final int color_f8 = 2131099830;
        public static final int gray1 = 2131100019;
        public static final int gray2 = 2131100020;
        public static final int gray3 = 2131100021;
        public static final int gray_999 = 2131100024;
        public static final int gray_a6 = 2131100025;
        public static final int gray_text = 2131100027;
        public static final int green1 = 2131100029;
        public static final int main_pressed = 2131100385;
        public static final int orange = 2131100548;
        public static final int purple_200 = 2131100634;
        public static final int purple_500 = 2131100635;
        public static final int purple_700 = 2131100636;
        public static final int selector_metal_colors = 2131100654;
        public static final int teal_200 = 2131100665;
        public static final int teal_700 = 2131100666;
        public static final int transparent = 2131100686;
        public static final int white = 2131100764;
        public static final int yellow = 2131100780;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private color() {
        }
    }

    /**
     * Dimension identifiers. The number in a name such as margin_10dp is only part of the name. The
     * size itself is not held here, and the int is a lookup key, not a pixel or dp count.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int adjust_item_height = 2131165268;
        public static final int adjust_item_icon_width = 2131165269;
        public static final int adjust_item_text_height = 2131165270;
        public static final int adjust_item_width = 2131165271;
        public static final int dimen_8dp = 2131165445;
        public static final int dimen_size_dp_1 = 2131165446;
        public static final int dimen_size_dp_10 = 2131165447;
        public static final int dimen_size_dp_100 = 2131165448;
        public static final int dimen_size_dp_12 = 2131165449;
        public static final int dimen_size_dp_120 = 2131165450;
        public static final int dimen_size_dp_14 = 2131165451;
        public static final int dimen_size_dp_16 = 2131165452;
        public static final int dimen_size_dp_18 = 2131165453;
        public static final int dimen_size_dp_2 = 2131165454;
        public static final int dimen_size_dp_20 = 2131165455;
        public static final int dimen_size_dp_3 = 2131165456;
        public static final int dimen_size_dp_30 = 2131165457;
        public static final int dimen_size_dp_4 = 2131165458;
        public static final int dimen_size_dp_40 = 2131165459;
        public static final int dimen_size_dp_46 = 2131165460;
        public static final int dimen_size_dp_5 = 2131165461;
        public static final int dimen_size_dp_50 = 2131165462;
        public static final int dimen_size_dp_6 = 2131165463;
        public static final int dimen_size_dp_60 = 2131165464;
        public static final int dimen_size_dp_7 = 2131165465;
        public static final int dimen_size_dp_70 = 2131165466;
        public static final int dimen_size_dp_8 = 2131165467;
        public static final int dimen_size_dp_80 = 2131165468;
        public static final int dimen_size_dp_9 = 2131165469;
        public static final int dimen_size_dp_90 = 2131165470;
        public static final int dimen_size_sp_10 = 2131165471;
        public static final int dimen_size_sp_12 = 2131165472;
        public static final int dimen_size_sp_14 = 2131165473;
        public static final int dimen_size_sp_15 = 2131165474;
        public static final int dimen_size_sp_16 = 2131165475;
        public static final int dimen_size_sp_18 = 2131165476;
        public static final int dimen_size_sp_20 = 2131165477;
        public static final int dimen_size_sp_22 = 2131165478;
        public static final int dimen_size_sp_24 = 2131165479;
        public static final int dimen_size_sp_26 = 2131165480;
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
        public static final int margin_2dp = 2131165702;
        public static final int margin_3dp = 2131165703;
        public static final int margin_4dp = 2131165704;
        public static final int margin_5dp = 2131165705;
        public static final int margin_6dp = 2131165706;
        public static final int margin_7dp = 2131165707;
        public static final int margin_8dp = 2131165708;
        public static final int margin_9dp = 2131165709;
        /**
         * margin_dp_10 and margin_10dp are separate identifiers with different values. Swapping one
         * for the other changes which resource is fetched, even if the names read alike.
         */
        public static final int margin_dp_10 = 2131165710;
        public static final int margin_dp_16 = 2131165711;
        public static final int margin_dp_8 = 2131165712;
        /**
         * The rseek_bar_* group is a set of independent identifiers. Nothing here ties one padding to
         * another, so each must be looked up by its own name.
         */
        public static final int rseek_bar_ll_padding_left = 2131165990;
        public static final int rseek_bar_ll_seekbar_padding = 2131165991;
        public static final int rseek_bar_ll_seekbar_padding_left_s = 2131165992;
        public static final int rseek_bar_ll_seekbar_padding_right = 2131165993;
        public static final int rseek_bar_ll_seekbar_padding_right_l = 2131165994;
        public static final int rseek_bar_ll_seekbar_padding_right_s = 2131165995;
        public static final int rseek_bar_ll_text_margin_left = 2131165996;
        public static final int size_big = 2131166002;
        public static final int size_default = 2131166003;
        public static final int size_small = 2131166004;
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
        public static final int text_size_20sp = 2131166044;
        public static final int text_size_24sp = 2131166045;
        public static final int text_size_26sp = 2131166046;
        public static final int text_size_32sp = 2131166047;
        public static final int text_size_34sp = 2131166048;
        public static final int text_size_4sp = 2131166049;
        public static final int text_size_5sp = 2131166050;
        public static final int text_size_6sp = 2131166051;
        public static final int text_size_7sp = 2131166052;
        public static final int text_size_9sp = 2131166053;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private dimen() {
        }
    }

    /**
     * Drawable identifiers. Pass them to resource lookups only; the int is not a size, a color or a
     * list index.
     */
    public static final class drawable {
        public static final int arrow_down = 2131230814;
        public static final int test_p1 = 2131232065;
        public static final int arrow_gray = 2131230815;
        public static final int back = 2131230820;
        public static final int bg_login_btn_selector = 2131230840;
        public static final int bg_switch_status_shape = 2131230854;
        public static final int cart_empty = 2131230872;
        public static final int cb_checked3 = 2131230874;
        public static final int cb_uncheck3 = 2131230875;
        /**
         * check1, check2 and check3 have neighbouring values here, but nothing in this class promises
         * that. Fetch each one by name instead of adding an offset to check1.
         */
        public static final int check1 = 2131231029;
        public static final int check2 = 2131231030;
        public static final int check3 = 2131231031;
        public static final int check_box_change_way_selector = 2131231032;
        public static final int check_box_selector = 2131231034;
        public static final int check_un = 2131231036;
        public static final int common_layout_click_shape = 2131231060;
        public static final int common_toast_bg = 2131231063;
        public static final int cus_service = 2131231213;
        public static final int del = 2131231215;
        public static final int demo_permission_icon_camera = 2131231217;
        public static final int demo_permission_icon_mic = 2131231218;
        public static final int detail_icon = 2131231224;
        public static final int dialog_loading_bg = 2131231225;
        public static final int drawable_splash = 2131231227;
        public static final int edit_cursor_shape = 2131231258;
        public static final int error_default = 2131231266;
        public static final int his_dialog_back = 2131231326;
        public static final int ic_add = 2131231341;
        public static final int ic_ai_logo = 2131231344;
        public static final int ic_close = 2131231356;
        public static final int ic_mine = 2131231369;
        public static final int ic_open = 2131231378;
        public static final int ic_shop = 2131231392;
        public static final int icon_ar = 2131231417;
        public static final int icon_arrow_gray = 2131231418;
        public static final int icon_arrow_right = 2131231419;
        public static final int icon_back = 2131231420;
        public static final int icon_business = 2131231422;
        public static final int icon_cancel_black = 2131231423;
        public static final int icon_cancel_gray = 2131231424;
        public static final int icon_car_black = 2131231427;
        public static final int icon_chat = 2131231430;
        public static final int icon_chat_white = 2131231431;
        public static final int icon_close_gray = 2131231432;
        public static final int icon_consumer = 2131231434;
        public static final int icon_delete = 2131231436;
        /**
         * icon_down here is a drawable identifier. It has a different value from mipmap.icon_down,
         * so the two are not interchangeable.
         */
        public static final int icon_down = 2131231437;
        public static final int icon_down_black = 2131231438;
        public static final int icon_head = 2131231447;
        public static final int icon_modify_unpressed = 2131231452;
        public static final int icon_more = 2131231453;
        public static final int icon_next_gray = 2131231454;
        public static final int icon_not_data = 2131231457;
        public static final int icon_search_black = 2131231462;
        public static final int icon_service = 2131231464;
        public static final int icon_service_gray = 2131231465;
        public static final int icon_share_black = 2131231467;
        public static final int icon_success_white = 2131231470;
        /**
         * icon_top1 to icon_top5 are consecutive in this listing. Code that picks one by rank should
         * still map each rank to its own field, not compute icon_top1 plus an offset.
         */
        public static final int icon_top1 = 2131231473;
        public static final int icon_top2 = 2131231474;
        public static final int icon_top3 = 2131231475;
        public static final int icon_top4 = 2131231476;
        public static final int icon_top5 = 2131231477;
        public static final int icon_up_black = 2131231478;
        public static final int icon_video = 2131231479;
        public static final int left_right_icon = 2131231541;
        public static final int logo = 2131231543;
        public static final int pic_share_icon = 2131231605;
        public static final int play = 2131231606;
        public static final int pub_share_icon = 2131231727;
        public static final int reservation_icon = 2131231735;
        public static final int rotate_icon = 2131231737;
        public static final int search = 2131231738;
        public static final int search_tag_bg_selected = 2131231746;
        public static final int search_tag_bg_selector = 2131231747;
        public static final int search_tag_bg_unselect = 2131231748;
        public static final int search_tag_tv_selector = 2131231749;
        public static final int select_name_shape = 2131231751;
        public static final int selector_guide_bg = 2131231756;
        public static final int service = 2131231758;
        public static final int shape_black_small_radius = 2131231765;
        public static final int shape_blue_big_line = 2131231766;
        public static final int shape_blue_big_radius = 2131231767;
        public static final int shape_blue_line = 2131231768;
        public static final int shape_blue_line2 = 2131231769;
        public static final int shape_blue_radius = 2131231770;
        public static final int shape_car_bg = 2131231772;
        public static final int shape_customer_bg = 2131231776;
        public static final int shape_dialog_bottom_bg = 2131231778;
        public static final int shape_gray_big_radius = 2131231781;
        public static final int shape_gray_line = 2131231783;
        public static final int shape_gray_line2 = 2131231784;
        public static final int shape_gray_radius = 2131231785;
        public static final int shape_gray_radius2 = 2131231786;
        public static final int shape_gray_small_radius = 2131231788;
        public static final int shape_gray_small_radius2 = 2131231789;
        public static final int shape_green_radius = 2131231790;
        public static final int shape_logout = 2131231791;
        public static final int shape_normal = 2131231793;
        public static final int shape_normal_white = 2131231794;
        public static final int shape_orange_radius = 2131231795;
        public static final int shape_red_line = 2131231801;
        public static final int shape_selected = 2131231804;
        public static final int shape_selected2 = 2131231805;
        public static final int shape_selected_white = 2131231806;
        public static final int shape_share_bg = 2131231807;
        public static final int shape_white_big_radius = 2131231821;
        public static final int shape_white_ra = 2131231824;
        public static final int shape_white_radius = 2131231825;
        public static final int shape_white_small = 2131231826;
        public static final int shape_wx_service = 2131231827;
        public static final int shape_yellow_radius = 2131231828;
        public static final int shop_cart = 2131231830;
        public static final int success_icon = 2131231837;
        public static final int up_down_icon = 2131232031;
        public static final int url_share_icon = 2131232033;
        public static final int video_share_icon = 2131232045;
        public static final int wechat_share = 2131232054;
        public static final int wxcircle_share = 2131232064;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private drawable() {
        }
    }

    /**
     * View identifiers, as used with findViewById. Two layouts may reuse the same id, so a lookup is
     * only as specific as the view it starts from.
     */
    public static final class id {
        public static final int bottom2top = 2131296426;
        public static final int btnGoto = 2131296452;
        public static final int btn_open_wx = 2131296502;
        /**
         * click_debounce_action and click_time_stamp are entries in this id table just like view ids.
         * Their values differ from every other id shown, so they cannot collide with a view id in this
         * class.
         */
        public static final int click_debounce_action = 2131296647;
        public static final int click_time_stamp = 2131296648;
        public static final int divider_line = 2131296834;
        public static final int end = 2131296897;
        public static final int fl_empty = 2131296987;
        public static final int immersion_status_bar_view = 2131297306;
        public static final int ivCart = 2131297357;
        public static final int ivIcon = 2131297376;
        public static final int iv_back = 2131297390;
        public static final int iv_close = 2131297392;
        public static final int iv_left_icon = 2131297410;
        public static final int line = 2131297480;
        public static final int line2 = 2131297482;
        public static final int line_horizontal = 2131297493;
        public static final int marquee = 2131297585;
        public static final int middle = 2131297640;
        public static final int nav_status_bar = 2131297727;
        public static final int none = 2131297761;
        public static final int recyclerView = 2131297935;
        public static final int rl_main = 2131297998;
        public static final int root = 2131298015;
        public static final int rv_list = 2131298058;
        public static final int start = 2131298190;
        public static final int top2bottom = 2131298323;
        public static final int tvCancel = 2131298431;
        public static final int tvOpenAlbum = 2131298555;
        public static final int tvOpenCamera = 2131298556;
        /**
         * tvView1 to tvView3 have neighbouring values. Refer to each by name rather than deriving one
         * from another.
         */
        public static final int tvView1 = 2131298698;
        public static final int tvView2 = 2131298699;
        public static final int tvView3 = 2131298700;
        public static final int tv_agree = 2131298711;
        public static final int tv_cancel = 2131298729;
        public static final int tv_commit = 2131298741;
        public static final int tv_content = 2131298746;
        public static final int tv_desc = 2131298758;
        public static final int tv_disagree = 2131298761;
        public static final int tv_empty = 2131298765;
        public static final int tv_message = 2131298827;
        public static final int tv_middle = 2131298829;
        public static final int tv_msg = 2131298833;
        public static final int tv_name = 2131298835;
        public static final int tv_right = 2131298889;
        public static final int tv_title = 2131298932;
        public static final int tv_wx_circle = 2131298946;
        public static final int tv_wx_friend = 2131298947;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout identifiers to be passed to an inflater. Each int names one layout resource.
     */
    public static final class layout {
        public static final int base_title_layout = 2131492996;
        public static final int cart_empty_view = 2131493000;
        public static final int custom_dialog_title_one_button = 2131493145;
        public static final int custom_dialog_title_two_button = 2131493146;
        public static final int custom_privacy_rights = 2131493150;
        public static final int custom_share_platform = 2131493152;
        public static final int custom_success_tip = 2131493153;
        public static final int custom_wx_service = 2131493154;
        public static final int dialog_loading = 2131493179;
        public static final int dialog_pay_way_layout = 2131493181;
        public static final int item_label = 2131493325;
        public static final int layout_common_toast = 2131493378;
        public static final int layout_title_bar = 2131493399;
        public static final int pop_picture_selection = 2131493548;
        /**
         * recycler_empty_view, recycler_empty_view2 and recycler_match_empty_view are three distinct
         * layouts with distinct identifiers. Choosing the wrong one inflates a different view tree.
         */
        public static final int recycler_empty_view = 2131493578;
        public static final int recycler_empty_view2 = 2131493579;
        public static final int recycler_match_empty_view = 2131493580;
        public static final int recycler_view = 2131493581;
        public static final int recycler_view_layout = 2131493582;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private layout() {
        }
    }

    public static final class mipmap {
        /**
         * This icon_down is the mipmap entry. It shares its name with drawable.icon_down but holds a
         * different value, so the resource type decides which image is loaded.
         */
        public static final int icon_down = 2131623947;
        public static final int icon_password = 2131623954;
        public static final int icon_phone = 2131623955;
        public static final int icon_server_gray = 2131623958;
        public static final int icon_up = 2131623961;
        public static final int icon_vip = 2131623962;
        public static final int icon_wrong = 2131623964;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private mipmap() {
        }
    }

    /**
     * String identifiers. The text itself is not stored here, so the int must go through a resource
     * lookup before display.
     */
    public static final class string {
        public static final int agree_hint = 2131820882;
        public static final int agree_text = 2131820885;
        public static final int agreement_hint = 2131820886;
        public static final int agreement_text = 2131820887;
        public static final int album = 2131820906;
        public static final int app_name = 2131820913;
        public static final int cancel = 2131820988;
        public static final int commit = 2131821092;
        public static final int contact_service_text = 2131821260;
        /**
         * The permission strings come in threes for camera, mic and storage: dialog_alert, reason and
         * reason_title. Code showing one of these groups reads all three names, so a new permission
         * needs the full set.
         */
        public static final int demo_permission_camera_dialog_alert = 2131821374;
        public static final int demo_permission_camera_reason = 2131821375;
        public static final int demo_permission_camera_reason_title = 2131821376;
        public static final int demo_permission_mic_dialog_alert = 2131821377;
        public static final int demo_permission_mic_reason = 2131821378;
        public static final int demo_permission_mic_reason_title = 2131821379;
        public static final int demo_permission_storage_dialog_alert = 2131821380;
        public static final int demo_permission_storage_reason = 2131821381;
        public static final int demo_permission_storage_reason_title = 2131821382;
        public static final int disagree_close = 2131821393;
        public static final int disagree_hint = 2131821394;
        public static final int disagree_txt = 2131821395;
        public static final int edit_input_phone_tips = 2131821411;
        public static final int edit_password_hint = 2131821412;
        public static final int enter_detail = 2131821422;
        public static final int exit_app = 2131821429;
        public static final int forum_img_position = 2131821460;
        public static final int goto_agree = 2131821497;
        public static final int goto_play_hint = 2131821502;
        public static final int last_search = 2131821677;
        public static final int login_register_hint = 2131821702;
        public static final int low_version = 2131821709;
        public static final int next = 2131821858;
        public static final int not_data_hint = 2131821868;
        public static final int open_camera = 2131821877;
        public static final int other_login_hint = 2131821890;
        public static final int repeat_login_tip = 2131822151;
        public static final int save_picture = 2131822174;
        public static final int search = 2131822182;
        public static final int search_hint = 2131822187;
        public static final int secret_text = 2131822199;
        public static final int share_text = 2131822233;
        public static final int skip = 2131822239;
        public static final int sure = 2131822293;
        public static final int title_category = 2131822326;
        public static final int title_dashboard = 2131822328;
        public static final int title_home = 2131822329;
        public static final int title_notifications = 2131822330;
        /**
         * The two payment labels are separate entries. Each payment option resolves to its own
         * identifier, never to a shared one with a suffix.
         */
        public static final int tv_pay_by_alipay = 2131822562;
        public static final int tv_pay_by_wechat = 2131822563;
        public static final int txt_basic_service = 2131822566;
        public static final int txt_bind_phone_num = 2131822567;
        public static final int txt_bind_phone_title = 2131822568;
        public static final int txt_collect = 2131822569;
        public static final int txt_count_down_time_send_code = 2131822570;
        public static final int txt_coupon = 2131822571;
        public static final int txt_distribution_center = 2131822572;
        public static final int txt_exclusive_feature = 2131822573;
        public static final int txt_feast_feature = 2131822574;
        public static final int txt_gold_change_record = 2131822575;
        public static final int txt_input_message_code = 2131822576;
        public static final int txt_location_manager = 2131822577;
        public static final int txt_login = 2131822578;
        public static final int txt_logout = 2131822580;
        public static final int txt_my_order_feature = 2131822581;
        public static final int txt_order_all = 2131822582;
        public static final int txt_order_obligation = 2131822583;
        public static final int txt_register = 2131822584;
        public static final int txt_scan = 2131822585;
        public static final int txt_search_feature = 2131822586;
        public static final int txt_send_verify_code_tips = 2131822588;
        public static final int txt_to_evaluate = 2131822589;
        public static final int txt_to_purchase = 2131822590;
        public static final int txt_user_wechat = 2131822591;
        public static final int txt_vip_center = 2131822592;
        public static final int wen_desc = 2131822642;
        public static final int wx_circle = 2131822645;
        public static final int wx_friend = 2131822646;
        public static final int wx_service_hint = 2131822648;
        public static final int zi_xun = 2131822683;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private string() {
        }
    }

    /**
     * Style and theme identifiers, for use where a style resource is expected.
     */
    public static final class style {
        public static final int AppTheme = 2131886089;
        public static final int AppTheme_Splash = 2131886090;
        public static final int ClubToolbar = 2131886370;
        public static final int Dialog = 2131886380;
        public static final int MyCheckBox = 2131886410;
        public static final int Theme_XingFangApp = 2131886784;
        public static final int ai_text_desc = 2131887235;
        public static final int ai_text_view = 2131887236;
        public static final int bottomDialog = 2131887237;
        /**
         * customDialog_dim and customDialog_not_dim are distinct styles. Picking one over the other
         * selects a different style resource.
         */
        public static final int customDialog_dim = 2131887240;
        public static final int customDialog_not_dim = 2131887241;
        public static final int customerDialog = 2131887243;
        /**
         * The three dialogAnim_* entries are styles, not animations. They are separate from the
         * identifiers in anim and cannot be passed where an animation resource is expected.
         */
        public static final int dialogAnim_bottom = 2131887244;
        public static final int dialogAnim_center = 2131887245;
        public static final int dialogAnim_top = 2131887246;
        public static final int line_horizontal = 2131887249;
        public static final int line_vertical = 2131887250;
        public static final int metal_tab = 2131887251;
        public static final int openCameraDialogStyle = 2131887253;

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private style() {
        }
    }

    /**
     * Each int array below lists attribute identifiers. Each index constant gives the position of one
     * attribute in its array. For example, TitleBar_rightTextSize = 11 refers to the twelfth element
     * of TitleBar, which is attr.rightTextSize.
     */
    public static final class styleable {
        /**
         * MyTextSwitcherStyle indices run from 0 to 5 for the six entries of the MyTextSwitcherStyle
         * array. For example, MyTextSwitcherStyle_textSize = 4 matches attr.textSize, the fifth
         * element.
         */
        public static final int MyTextSwitcherStyle_animDirection = 0;
        public static final int MyTextSwitcherStyle_ellipsize = 1;
        public static final int MyTextSwitcherStyle_maxLines = 2;
        public static final int MyTextSwitcherStyle_textColor = 3;
        public static final int MyTextSwitcherStyle_textSize = 4;
        public static final int MyTextSwitcherStyle_textStyle = 5;
        /**
         * TitleBar indices run from 0 to 13, one for each of the fourteen attributes in the TitleBar
         * array, in the same order.
         */
        public static final int TitleBar_background = 0;
        public static final int TitleBar_bottomLineVisible = 1;
        public static final int TitleBar_fitsSystemWindows = 2;
        public static final int TitleBar_leftIcon = 3;
        public static final int TitleBar_leftVisible = 4;
        public static final int TitleBar_middleText = 5;
        public static final int TitleBar_middleTextBold = 6;
        public static final int TitleBar_middleTextColor = 7;
        public static final int TitleBar_rightText = 8;
        public static final int TitleBar_rightTextBold = 9;
        public static final int TitleBar_rightTextColor = 10;
        public static final int TitleBar_rightTextSize = 11;
        public static final int TitleBar_rightVisible = 12;
        public static final int TitleBar_showDividerLine = 13;
        /**
         * TriangleLeftView indices run from 0 to 3 and follow the four entries of the TriangleLeftView
         * array.
         */
        public static final int TriangleLeftView_triangle_left_color = 0;
        public static final int TriangleLeftView_triangle_left_text = 1;
        public static final int TriangleLeftView_triangle_left_text_color = 2;
        public static final int TriangleLeftView_triangle_left_text_size = 3;
        /**
         * VerifyEditText indices run from 0 to 7 and follow the eight entries of the VerifyEditText
         * array. VerifyEditText_inputCount = 3 points at attr.inputCount.
         */
        public static final int VerifyEditText_cursorDrawable = 0;
        public static final int VerifyEditText_defaultColor = 1;
        public static final int VerifyEditText_focusColor = 2;
        public static final int VerifyEditText_inputCount = 3;
        public static final int VerifyEditText_inputSpace = 4;
        public static final int VerifyEditText_mTextSize = 5;
        public static final int VerifyEditText_underlineHeight = 6;
        public static final int VerifyEditText_underlineSpace = 7;
        /**
         * The order of each array must match its index constants. Reordering an array without
         * renumbering the constants makes an index read another attribute's value, and an index at or
         * past the array length has no attribute behind it.
         */
        public static final int[] MyTextSwitcherStyle = {attr.animDirection, attr.ellipsize, attr.maxLines, attr.textColor, attr.textSize, attr.textStyle};
        public static final int[] TitleBar = {attr.background, attr.bottomLineVisible, attr.fitsSystemWindows, attr.leftIcon, attr.leftVisible, attr.middleText, attr.middleTextBold, attr.middleTextColor, attr.rightText, attr.rightTextBold, attr.rightTextColor, attr.rightTextSize, attr.rightVisible, attr.showDividerLine};
        public static final int[] TriangleLeftView = {attr.triangle_left_color, attr.triangle_left_text, attr.triangle_left_text_color, attr.triangle_left_text_size};
        public static final int[] VerifyEditText = {attr.cursorDrawable, attr.defaultColor, attr.focusColor, attr.inputCount, attr.inputSpace, attr.mTextSize, attr.underlineHeight, attr.underlineSpace};

        /**
         * A private constructor keeps this constant holder from being instantiated.
         */
        private styleable() {
        }
    }
}
