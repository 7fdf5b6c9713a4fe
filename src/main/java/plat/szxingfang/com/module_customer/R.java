package plat.szxingfang.com.module_customer;

/** Resource ids of this package, one nested class per resource type. */
public final class R {
    private R() {
    }

    /**
     * These ints are compile-time constants that javac inlines into callers, so a changed value needs
     * callers recompiled.
     */
    public static final class attr {
        public static final int autoClose = 2130968638;
        public static final int designer = 2130969021;
        public static final int enableTouchAlways = 2130969075;
        public static final int leftBottomRadius = 2130969399;
        public static final int leftTopRadius = 2130969402;
        public static final int point_color = 2130969608;
        public static final int preview = 2130969632;
        public static final int radius = 2130969686;
        public static final int rightBottomRadius = 2130969704;
        public static final int rightTopRadius = 2130969710;

        private attr() {
        }
    }

    /**
     * Values rise in name order but skip numbers, e.g. black 2131099684 then black_222222 2131099698;
     * always read a color by its field, never by offset from another id.
     */
    public static final class color {
        public static final int black = 2131099684;
        public static final int black_222222 = 2131099698;
        public static final int black_color = 2131099702;
        public static final int black_hint = 2131099704;
        public static final int black_text = 2131099705;
        public static final int blue_service = 2131099706;
        public static final int blue_shallow = 2131099707;
        public static final int colorAccent = 2131099810;
        public static final int colorPrimary = 2131099813;
        public static final int colorPrimaryDark = 2131099814;
        public static final int color_38 = 2131099815;
        public static final int color_f0f2f4 = 2131099829;
        public static final int color_orange = 2131099833;
        public static final int gray1 = 2131100019;
        public static final int gray2 = 2131100020;
        public static final int gray_999 = 2131100024;
        public static final int gray_space = 2131100026;
        public static final int main_checked = 2131100384;
        public static final int orange = 2131100548;
        public static final int orange2 = 2131100549;
        public static final int orange3 = 2131100550;
        public static final int purple_200 = 2131100634;
        public static final int purple_500 = 2131100635;
        public static final int purple_700 = 2131100636;
        public static final int red = 2131100639;
        public static final int teal_200 = 2131100665;
        public static final int teal_700 = 2131100666;
        public static final int themes_bg = 2131100680;
        public static final int transparent = 2131100686;
        public static final int white = 2131100764;

        /**
         * The class only holds constants; the private constructor keeps it from being instantiated.
         */
        private color() {
        }
    }

    /**
     * Each field is a static final int, so javac copies the value into every class that reads it, and
     * callers must be recompiled when a value changes. Ids rise in the same order as the names, but
     * the steps between them vary, so no id may be computed from another.
     */
    public static final class drawable {
        public static final int ai_bg = 2131230810;
        public static final int ai_default = 2131230811;
        public static final int ai_picture = 2131230812;
        public static final int design_bg = 2131233280;
        public static final int arrow_up_white = 2131230817;
        public static final int bg_circle_black = 2131230836;
        public static final int bg_look_3d = 2131230841;
        public static final int bg_new_goods = 2131230842;
        public static final int bg_ranking = 2131230845;
        public static final int bg_try_wear = 2131230855;
        public static final int car_selector = 2131230871;
        public static final int category_selector = 2131230873;
        /**
         * collect1 2131231039 and collect2 2131231040 are adjacent, yet the next id, del, is
         * 2131231215. A step of one from a pair member is only valid inside the pair.
         */
        public static final int collect1 = 2131231039;
        public static final int collect2 = 2131231040;
        public static final int del = 2131231215;
        public static final int evaluate_back_img = 2131231267;
        public static final int gallery_selector = 2131231270;
        public static final int gif_ai_loading = 2131231271;
        public static final int gradient_me_top = 2131231274;
        public static final int home_picture_bg = 2131231338;
        /**
         * ic_ai1 2131231342 and ic_ai2 2131231343 are consecutive, but ic_ai_model is 2131231345,
         * skipping 2131231344. Adding one to ic_ai2 does not reach ic_ai_model.
         */
        public static final int ic_ai1 = 2131231342;
        public static final int ic_ai2 = 2131231343;
        public static final int ic_ai_model = 2131231345;
        public static final int ic_arrow_down = 2131231346;
        public static final int ic_arrow_up = 2131231347;
        public static final int ic_chat1 = 2131231351;
        public static final int ic_chat2 = 2131231352;
        public static final int ic_home1 = 2131231362;
        public static final int ic_home2 = 2131231363;
        public static final int ic_rectangle_right = 2131231388;
        public static final int ic_user1 = 2131231395;
        public static final int ic_user2 = 2131231396;
        public static final int ic_work1 = 2131231408;
        public static final int ic_work2 = 2131231409;
        public static final int icon_add = 2131231410;
        public static final int icon_add_white = 2131231411;
        public static final int icon_address = 2131231412;
        public static final int icon_after_sales = 2131231413;
        public static final int icon_ai_create = 2131231414;
        public static final int icon_ai_pic = 2131231415;
        public static final int icon_all_order = 2131231416;
        public static final int icon_blue_arrow_up = 2131231421;
        public static final int icon_car1 = 2131231425;
        public static final int icon_car2 = 2131231426;
        public static final int icon_category1 = 2131231428;
        public static final int icon_category2 = 2131231429;
        public static final int icon_complain = 2131231433;
        public static final int icon_course = 2131231435;
        public static final int icon_drag = 2131231439;
        public static final int icon_expand_order = 2131231440;
        public static final int icon_express = 2131231441;
        public static final int icon_finished = 2131231442;
        public static final int icon_gallery = 2131231443;
        public static final int icon_goods = 2131231444;
        public static final int icon_goto_pay = 2131231445;
        public static final int icon_gray_arrow_down = 2131231446;
        public static final int icon_home_unpress = 2131231449;
        public static final int icon_model = 2131231450;
        public static final int icon_modify_pressed = 2131231451;
        public static final int icon_next_gray = 2131231454;
        public static final int icon_next_org = 2131231455;
        public static final int icon_next_white = 2131231456;
        public static final int icon_notice = 2131231458;
        public static final int icon_qr = 2131231459;
        public static final int icon_save_pressed = 2131231460;
        public static final int icon_scanner = 2131231461;
        public static final int icon_send_goods = 2131231463;
        public static final int icon_setting_black = 2131231466;
        public static final int icon_sounds = 2131231468;
        public static final int icon_success = 2131231469;
        public static final int icon_time = 2131231471;
        public static final int icon_tip = 2131231472;
        public static final int icon_video = 2131231479;
        /**
         * icon_workbench_1 to icon_workbench_6 are the six consecutive ids 2131231483 to 2131231488.
         * First plus index, for index 0 to 5, holds only while no name sorts between them; referencing
         * each field stays correct either way.
         */
        public static final int icon_workbench_1 = 2131231483;
        public static final int icon_workbench_2 = 2131231484;
        public static final int icon_workbench_3 = 2131231485;
        public static final int icon_workbench_4 = 2131231486;
        public static final int icon_workbench_5 = 2131231487;
        public static final int icon_workbench_6 = 2131231488;
        /**
         * index_switch_close 2131231489 follows icon_workbench_6 directly, so index 6 past
         * icon_workbench_1 would return this drawable instead of failing.
         */
        public static final int index_switch_close = 2131231489;
        public static final int index_switch_open = 2131231490;
        public static final int jz_play_normal = 2131231526;
        public static final int message_selector = 2131231562;
        public static final int mine_selector = 2131231565;
        public static final int move_icon = 2131231576;
        public static final int search = 2131231738;
        public static final int selector_bottom_tab = 2131231753;
        public static final int selector_check_btn = 2131231754;
        public static final int service = 2131231758;
        public static final int settings = 2131231759;
        public static final int shape_agree_refund = 2131231760;
        /**
         * Sorting by name places shape_appoint_bg_selector between its pressed and unpressed variants,
         * 2131231761, 2131231762 and 2131231763. Their order carries no meaning about state.
         */
        public static final int shape_appoint_bg_pressed = 2131231761;
        public static final int shape_appoint_bg_selector = 2131231762;
        public static final int shape_appoint_bg_unpressed = 2131231763;
        public static final int shape_b_appoint_price = 2131231764;
        public static final int shape_brown_corner = 2131231771;
        public static final int shape_contact_store = 2131231774;
        public static final int shape_corner_white_bg = 2131231775;
        public static final int shape_dialog_more_bg = 2131231779;
        public static final int shape_gray_corner_bg = 2131231782;
        public static final int shape_gray_search_bg = 2131231787;
        public static final int shape_more_bg = 2131231792;
        public static final int shape_poster_design_bg = 2131231798;
        public static final int shape_puzzle_bg = 2131231799;
        public static final int shape_red_corner_bg = 2131231800;
        public static final int shape_refuse_refund = 2131231802;
        public static final int shape_simple_graphical_bg = 2131231809;
        public static final int shape_solid_blue = 2131231810;
        public static final int shape_stroke_bg = 2131231811;
        public static final int shape_stroke_blue = 2131231812;
        public static final int shape_stroke_blue_bg = 2131231813;
        public static final int shape_stroke_gray = 2131231814;
        public static final int shape_stroke_gray_corner_bg = 2131231815;
        public static final int shape_stroke_gray_no_corner = 2131231816;
        public static final int shape_stroke_gray_no_corner_a6 = 2131231817;
        public static final int shape_video_design_bg = 2131231819;
        public static final int shape_vip_center_select_card = 2131231820;
        public static final int shape_white_corner = 2131231822;
        public static final int shape_white_corner_8 = 2131231823;
        public static final int shop_default = 2131231831;
        public static final int shop_selected = 2131231832;
        public static final int shop_selector = 2131231833;
        public static final int switch_custom_thumb_off = 2131231838;
        public static final int switch_custom_thumb_on = 2131231839;
        public static final int switch_custom_thumb_selector = 2131231840;
        public static final int switch_custom_track_off = 2131231841;
        public static final int switch_custom_track_on = 2131231842;
        public static final int switch_custom_track_selector = 2131231843;
        public static final int tab_bg = 2131231850;
        public static final int tab_indicator = 2131231851;
        /**
         * update_app_info_bg is 2131232032, 181 above tab_indicator at 2131231851, so closeness of
         * names says nothing about closeness of ids.
         */
        public static final int update_app_info_bg = 2131232032;
        public static final int user1 = 2131232034;
        public static final int user2 = 2131232035;
        public static final int user_center_item_bg_shape = 2131232036;
        public static final int vector_puzzle = 2131232040;
        public static final int vector_search = 2131232041;
        public static final int vector_simple_graphical = 2131232042;
        public static final int vector_start_video = 2131232043;
        public static final int vector_video_design = 2131232044;
        public static final int wear_default = 2131232051;
        public static final int wear_selected = 2131232052;
        public static final int wear_selector = 2131232053;
        public static final int wit_default = 2131232058;
        public static final int wit_selected = 2131232059;
        public static final int wit_selector = 2131232060;
        public static final int workbench_selector = 2131232061;

        /**
         * The class only holds constants; the private constructor keeps it from being instantiated.
         */
        private drawable() {
        }
    }

    /**
     * Each field is a view id, a compile-time int constant that layouts and code share. Because every
     * field is static final and set from a literal, javac copies the value into any class that reads
     * it. A class compiled against an older value keeps that older value until it is recompiled. The
     * same property lets these ids appear as case labels in a switch statement.
     */
    public static final class id {
        /**
         * Each value packs three parts as 0xPPTTEEEE. For example, 2131296266 is 0x7F09000A, which
         * splits into package byte 0x7F, type byte 0x09 and entry index 0x000A. Every value in this
         * class starts with 0x7F09, so they all share one type. The top bit is clear, so every id is a
         * positive int.
         */
        public static final int CommoditySpecifyTips = 2131296266;
        public static final int CustomerInfo = 2131296267;
        /**
         * The numbering is not contiguous. CustomerInfo is 2131296267 and the next field is
         * 2131296274, a jump of 7. Never derive one id from another by adding or subtracting an
         * offset.
         */
        public static final int MasterImageUpload = 2131296274;
        public static final int RefundInfoTips = 2131296279;
        public static final int SpecifyDetailTips = 2131296288;
        public static final int applyTimeTips = 2131296380;
        public static final int appointWayTips = 2131296381;
        public static final int arrow_up = 2131296384;
        public static final int avator = 2131296397;
        public static final int bannerLayout = 2131296403;
        public static final int barrier = 2131296409;
        public static final int btnAdd = 2131296440;
        public static final int btnAgreeRefund = 2131296441;
        public static final int btnAppoint = 2131296442;
        public static final int btnAppointInstant = 2131296443;
        public static final int btnCancel = 2131296444;
        public static final int btnCar = 2131296445;
        public static final int btnConfirm = 2131296447;
        public static final int btnContactCustomer = 2131296448;
        public static final int btnDelete = 2131296449;
        public static final int btnDetail = 2131296450;
        public static final int btnEdit = 2131296451;
        public static final int btnGoto3D = 2131296453;
        public static final int btnGotoPay = 2131296454;
        public static final int btnGotoWear = 2131296455;
        public static final int btnHandle = 2131296456;
        public static final int btnHandleOne = 2131296457;
        public static final int btnHandleThree = 2131296458;
        public static final int btnHandleTwo = 2131296459;
        public static final int btnNext = 2131296460;
        public static final int btnPayNow = 2131296462;
        public static final int btnRefuseRebund = 2131296463;
        public static final int btnSave = 2131296464;
        public static final int btnSelectNewModel = 2131296465;
        public static final int btnSelectStore = 2131296466;
        public static final int btnSend = 2131296467;
        public static final int btnSubmit = 2131296468;
        public static final int btnSuccessDetail = 2131296469;
        public static final int btnSure = 2131296470;
        public static final int btn_agree = 2131296472;
        public static final int btn_next = 2131296501;
        public static final int btn_refuse = 2131296507;
        public static final int btn_secret = 2131296511;
        public static final int btn_send = 2131296512;
        public static final int btn_skip = 2131296513;
        public static final int cbRecommend = 2131296538;
        /**
         * checkBox and checkbox differ only in case and hold different values, 2131296570 and
         * 2131296571. Passing one where the layout declares the other finds no view.
         */
        public static final int checkBox = 2131296570;
        /**
         * This is a separate id from checkBox, one higher, not an alias of it.
         */
        public static final int checkbox = 2131296571;
        public static final int ck_agreement = 2131296581;
        public static final int cl3DModel = 2131296582;
        public static final int clAppoint = 2131296583;
        public static final int clAppointCuccess = 2131296584;
        public static final int clAppoitPeoplePhone = 2131296585;
        public static final int clAppoitTime = 2131296586;
        public static final int clAppoitWay = 2131296587;
        public static final int clBar = 2131296588;
        public static final int clBottom = 2131296589;
        public static final int clCheckOffCode = 2131296590;
        public static final int clClearCache = 2131296591;
        public static final int clComboMonth = 2131296592;
        public static final int clComboYear = 2131296593;
        public static final int clCommoditySpecify = 2131296594;
        public static final int clCommoditySpecifyDetail = 2131296595;
        public static final int clCuccessTop = 2131296596;
        public static final int clCustomerInfo = 2131296597;
        public static final int clDecribe = 2131296598;
        public static final int clDetail = 2131296599;
        public static final int clDetailTips = 2131296600;
        public static final int clExpressInfo = 2131296601;
        public static final int clGoodsInfo = 2131296602;
        public static final int clGoodsSpecification = 2131296603;
        public static final int clInfo = 2131296604;
        public static final int clIntelligentCloudSell = 2131296605;
        public static final int clIntelligentSpread = 2131296606;
        public static final int clItem = 2131296607;
        public static final int clMail = 2131296608;
        public static final int clMainPicUpload = 2131296609;
        public static final int clMyOrder = 2131296610;
        public static final int clOther = 2131296611;
        public static final int clPicDescription = 2131296612;
        public static final int clRanking = 2131296613;
        public static final int clRefundInfo = 2131296614;
        public static final int clSearch = 2131296615;
        public static final int clSelectDate = 2131296616;
        public static final int clStore = 2131296617;
        public static final int clSuccessAppoitPeoplePhone = 2131296618;
        public static final int clSuccessAppoitTime = 2131296619;
        public static final int clSuccessAppoitWay = 2131296620;
        public static final int clSuccessBottom = 2131296621;
        public static final int clSuccessTips = 2131296622;
        public static final int clTextDescription = 2131296623;
        public static final int clTop = 2131296624;
        public static final int clUser = 2131296625;
        public static final int clWaitToDoThineOne = 2131296626;
        public static final int clWaitToDoThineThree = 2131296627;
        public static final int clWaitToDoThineTwo = 2131296628;
        public static final int cl_cancel_account = 2131296631;
        public static final int cl_info = 2131296632;
        public static final int cl_order_info = 2131296635;
        public static final int cl_price = 2131296636;
        public static final int cl_search = 2131296640;
        public static final int cl_top = 2131296641;
        public static final int client_name_tips = 2131296649;
        public static final int client_phone_tips = 2131296650;
        public static final int commonToolTips = 2131296660;
        public static final int conItem = 2131296685;
        public static final int conNewGoods = 2131296686;
        public static final int con_bottom = 2131296687;
        public static final int con_company = 2131296688;
        public static final int con_destined = 2131296689;
        public static final int con_item = 2131296690;
        public static final int con_order_client_info = 2131296691;
        public static final int con_order_info = 2131296692;
        public static final int con_pay_type = 2131296693;
        public static final int con_refund_info = 2131296695;
        public static final int con_status = 2131296697;
        public static final int con_title = 2131296698;
        public static final int con_write_refund_info = 2131296699;
        public static final int container = 2131296711;
        public static final int contentFrame = 2131296714;
        public static final int content_frame = 2131296718;
        public static final int customerNameTips = 2131296779;
        public static final int customerPhoneTips = 2131296780;
        public static final int delete = 2131296791;
        public static final int descDif = 2131296799;
        public static final int descripe = 2131296800;
        public static final int descriptEmpty = 2131296801;
        public static final int description = 2131296802;
        public static final int descriptionTips = 2131296803;
        public static final int dragView = 2131296844;
        /**
         * editAppointNumber1 to 4 happen to be consecutive, 2131296856 to 2131296859. Code that loops
         * over them should still list each constant by name, because other numbered groups here are
         * not consecutive.
         */
        public static final int editAppointNumber1 = 2131296856;
        public static final int editAppointNumber2 = 2131296857;
        public static final int editAppointNumber3 = 2131296858;
        public static final int editAppointNumber4 = 2131296859;
        public static final int editComplain = 2131296860;
        public static final int editContact = 2131296861;
        public static final int editContents = 2131296862;
        public static final int editEnterPriseName = 2131296863;
        public static final int editExpressNum = 2131296864;
        public static final int editLocationDetailNum = 2131296865;
        public static final int editLocationNum = 2131296866;
        public static final int editModelName = 2131296867;
        public static final int editPeopleName = 2131296868;
        public static final int editPhone = 2131296869;
        public static final int editPhoneNum = 2131296870;
        public static final int editRemark = 2131296871;
        public static final int editSearch = 2131296872;
        public static final int editSearchStore = 2131296873;
        public static final int editVerifiCode = 2131296874;
        public static final int edit_input_code = 2131296881;
        public static final int edit_title = 2131296885;
        public static final int end = 2131296897;
        public static final int etContactsName = 2131296903;
        public static final int etEmotion = 2131296904;
        public static final int etSearch = 2131296905;
        public static final int et_proof = 2131296915;
        public static final int et_search = 2131296917;
        public static final int evaluatePic = 2131296918;
        public static final int expressInfo = 2131296927;
        public static final int expressTips = 2131296928;
        public static final int failedReason = 2131296948;
        public static final int failedReasonTips = 2131296949;
        public static final int favorableTips = 2131296950;
        public static final int flAINumbers = 2131296978;
        public static final int flItem = 2131296979;
        public static final int flNowBuy = 2131296980;
        public static final int flPictures = 2131296981;
        public static final int flRecommend = 2131296982;
        public static final int fl_cancel = 2131296984;
        public static final int fl_item = 2131296988;
        public static final int fl_top = 2131296989;
        public static final int gemstoneTypeTips = 2131297046;
        public static final int goodsInfo = 2131297057;
        public static final int goodsInfoTips = 2131297058;
        public static final int goodsName = 2131297059;
        public static final int goodsNameTips = 2131297060;
        public static final int goodsType = 2131297061;
        public static final int goodsTypeTips = 2131297062;
        /**
         * guideline1 to guideline4 run 2131297162 to 2131297165, and guideline6 follows at 2131297166
         * with no guideline5. The number in a name therefore does not match an offset from guideline1.
         */
        public static final int guideline1 = 2131297162;
        public static final int guideline2 = 2131297163;
        public static final int guideline3 = 2131297164;
        public static final int guideline4 = 2131297165;
        /**
         * guideline6 sits one above guideline4, not two, even though its name skips a number.
         */
        public static final int guideline6 = 2131297166;
        public static final int iconRanking = 2131297191;
        public static final int images = 2131297235;
        public static final int img = 2131297236;
        public static final int imgAppointTime = 2131297237;
        public static final int imgBack = 2131297238;
        public static final int imgChceckOffCode = 2131297239;
        public static final int imgClear = 2131297240;
        public static final int imgCopyId = 2131297241;
        public static final int imgCoverText = 2131297242;
        public static final int imgCuccessBack = 2131297243;
        public static final int imgEdit = 2131297244;
        public static final int imgGoods = 2131297245;
        /**
         * imgBack here and img_back below hold different values, 2131297238 and 2131297262. They are
         * not interchangeable.
         */
        public static final int imgModel = 2131297246;
        public static final int imgOne = 2131297247;
        public static final int imgProduct = 2131297248;
        public static final int imgRectangle = 2131297249;
        public static final int imgShare = 2131297250;
        public static final int imgStatus = 2131297251;
        public static final int imgStore = 2131297252;
        public static final int imgSuccess = 2131297253;
        public static final int imgSuccessStore = 2131297254;
        public static final int imgThree = 2131297255;
        public static final int imgTips = 2131297256;
        public static final int imgTwo = 2131297257;
        public static final int img_add = 2131297258;
        public static final int img_back = 2131297262;
        public static final int img_cancel = 2131297267;
        public static final int img_clear_cache = 2131297268;
        public static final int img_delete_last_search = 2131297271;
        public static final int img_download = 2131297272;
        public static final int img_header = 2131297279;
        public static final int img_logo = 2131297284;
        public static final int img_more_inside = 2131297286;
        public static final int img_name = 2131297288;
        public static final int img_numder = 2131297289;
        public static final int img_play = 2131297290;
        public static final int img_play_bg = 2131297291;
        public static final int img_qr_code = 2131297293;
        public static final int img_reset_title = 2131297294;
        public static final int img_top = 2131297298;
        public static final int includeList = 2131297308;
        public static final int includeRecycler = 2131297309;
        public static final int includeSearch = 2131297310;
        public static final int include_list = 2131297311;
        public static final int include_title = 2131297312;
        public static final int included_title = 2131297314;
        public static final int item = 2131297333;
        public static final int itemLayout = 2131297336;
        public static final int ivAICover = 2131297348;
        public static final int ivAiBg = 2131297349;
        public static final int ivAiModel = 2131297350;
        public static final int ivAiPicture = 2131297351;
        public static final int ivAllCheck = 2131297352;
        public static final int ivAr = 2131297353;
        public static final int ivBack = 2131297355;
        public static final int ivCancel = 2131297356;
        public static final int ivChat = 2131297359;
        public static final int ivCheck = 2131297360;
        public static final int ivCheckAll = 2131297361;
        public static final int ivCheckItem = 2131297362;
        public static final int ivClose = 2131297363;
        public static final int ivCopy = 2131297365;
        public static final int ivCover = 2131297366;
        public static final int ivCover1 = 2131297367;
        public static final int ivCover2 = 2131297368;
        public static final int ivCover3 = 2131297369;
        public static final int ivCover4 = 2131297370;
        public static final int ivGoodsCover1 = 2131297372;
        public static final int ivGoodsCover2 = 2131297373;
        public static final int ivGoodsCover3 = 2131297374;
        public static final int ivHead = 2131297375;
        public static final int ivIcon = 2131297376;
        public static final int ivOpenModel = 2131297379;
        public static final int ivOpenPicture = 2131297380;
        public static final int ivPlay = 2131297382;
        public static final int ivRight = 2131297383;
        public static final int ivSelect = 2131297384;
        public static final int ivSeting = 2131297385;
        public static final int ivSettings = 2131297386;
        public static final int ivStoreCover = 2131297387;
        public static final int ivVideoCover = 2131297388;
        public static final int iv_back = 2131297390;
        public static final int iv_bg = 2131297391;
        public static final int iv_close = 2131297392;
        public static final int iv_cover = 2131297393;
        public static final int iv_del = 2131297395;
        public static final int iv_head = 2131297404;
        public static final int iv_header = 2131297405;
        public static final int iv_image = 2131297406;
        public static final int iv_logoff_icon = 2131297411;
        public static final int iv_pictures = 2131297418;
        public static final int iv_qr_code = 2131297427;
        public static final int iv_server = 2131297434;
        public static final int iv_top = 2131297441;
        public static final int iv_wx_head = 2131297446;
        public static final int jewelryStyleTips = 2131297448;
        public static final int jz_video = 2131297459;
        public static final int label_last_search = 2131297460;
        public static final int left = 2131297471;
        /**
         * line is 2131297480 and line1 to line4 follow at 2131297481 to 2131297484. lineOne to
         * lineSeven are yet another set whose numbering follows the spelled-out names rather than the
         * digits.
         */
        public static final int line = 2131297480;
        public static final int line1 = 2131297481;
        public static final int line2 = 2131297482;
        public static final int line3 = 2131297483;
        public static final int line4 = 2131297484;
        public static final int lineFive = 2131297485;
        public static final int lineFour = 2131297486;
        public static final int lineOne = 2131297487;
        public static final int lineSeven = 2131297488;
        public static final int lineSix = 2131297489;
        public static final int lineThree = 2131297490;
        public static final int lineTwo = 2131297491;
        public static final int line_store = 2131297494;
        public static final int llBottom = 2131297506;
        public static final int llCondition = 2131297507;
        public static final int llEmptyModel = 2131297508;
        public static final int llGoods1 = 2131297509;
        public static final int llGoods2 = 2131297510;
        public static final int llGoods3 = 2131297511;
        public static final int llGotoWear = 2131297512;
        public static final int llOpen = 2131297514;
        public static final int llRefundInfo = 2131297515;
        public static final int llSearch = 2131297516;
        public static final int llSendWay = 2131297517;
        public static final int ll_goto_pay = 2131297535;
        public static final int ll_goto_wear = 2131297536;
        public static final int ll_guide = 2131297537;
        public static final int ll_item = 2131297541;
        public static final int ll_main_layout = 2131297547;
        public static final int ll_now_appointment = 2131297552;
        public static final int ll_status = 2131297565;
        public static final int ll_top = 2131297567;
        public static final int materialTips = 2131297589;
        public static final int nav_view = 2131297728;
        /**
         * navigation1 to navigation5 are consecutive, 2131297729 to 2131297733. The navigation_home
         * group begins at 2131297741, after a gap.
         */
        public static final int navigation1 = 2131297729;
        public static final int navigation2 = 2131297730;
        public static final int navigation3 = 2131297731;
        public static final int navigation4 = 2131297732;
        public static final int navigation5 = 2131297733;
        public static final int navigation_home = 2131297741;
        public static final int navigation_message = 2131297742;
        public static final int navigation_notifications = 2131297743;
        public static final int navigation_workbench = 2131297744;
        public static final int none = 2131297761;
        public static final int orderCancelTime = 2131297790;
        public static final int orderCancelTimeTips = 2131297791;
        public static final int orderDisponseTime = 2131297792;
        public static final int orderDisponseTimeTips = 2131297793;
        public static final int orderDisponser = 2131297794;
        public static final int orderDisponserTips = 2131297795;
        public static final int orderNumberTips = 2131297796;
        public static final int photo_view = 2131297829;
        public static final int point = 2131297835;
        public static final int productName = 2131297859;
        public static final int productPrice = 2131297860;
        public static final int progress_bar = 2131297865;
        public static final int proofTips = 2131297869;
        public static final int radioBtnPayWayOne = 2131297893;
        public static final int radioBtnPayWayTwo = 2131297894;
        public static final int radioBtnSendWayOne = 2131297895;
        public static final int radioBtnSendWayTwo = 2131297896;
        public static final int radioGroup = 2131297897;
        public static final int radioGroupOne = 2131297898;
        public static final int radioGroupTwo = 2131297899;
        public static final int rbMail = 2131297902;
        public static final int rbToStore = 2131297903;
        public static final int rb_reason1 = 2131297906;
        public static final int rb_reason2 = 2131297907;
        public static final int rb_reason3 = 2131297908;
        public static final int rb_reason4 = 2131297909;
        public static final int rb_reason5 = 2131297910;
        public static final int rb_reason6 = 2131297911;
        public static final int realAmountTips = 2131297926;
        public static final int real_time_rush = 2131297927;
        public static final int recyclerView = 2131297935;
        public static final int referencePriceTips = 2131297938;
        /**
         * refresLayout and refreshLayout are distinct ids, 2131297939 and 2131297940. Code must use
         * the spelling the layout declares.
         */
        public static final int refresLayout = 2131297939;
        public static final int refreshLayout = 2131297940;
        public static final int refunTypeTips = 2131297941;
        public static final int refundMoneyTips = 2131297942;
        public static final int refundNumberTips = 2131297943;
        public static final int refundReasonTips = 2131297944;
        public static final int refundStatusTips = 2131297945;
        public static final int rg_reason = 2131297976;
        public static final int right = 2131297978;
        public static final int root = 2131298015;
        public static final int rootView = 2131298016;
        public static final int rv = 2131298025;
        public static final int rvAddress = 2131298026;
        public static final int rvCommonTool = 2131298027;
        public static final int rvCondition = 2131298028;
        public static final int rvDescripe = 2131298029;
        public static final int rvEvaluateAll = 2131298030;
        public static final int rvEvaluatePics = 2131298031;
        public static final int rvGolden = 2131298032;
        public static final int rvGoods = 2131298033;
        public static final int rvImages = 2131298034;
        public static final int rvIndicator = 2131298035;
        public static final int rvMainImg = 2131298036;
        public static final int rvNewGoodsRanking = 2131298037;
        public static final int rvOne = 2131298038;
        public static final int rvOrders = 2131298039;
        public static final int rvPage = 2131298040;
        public static final int rvPic = 2131298041;
        public static final int rvProof = 2131298042;
        public static final int rvRanking = 2131298043;
        public static final int rvRecommend = 2131298044;
        public static final int rvRefundInfo = 2131298045;
        public static final int rvStore = 2131298046;
        public static final int rvStyle = 2131298047;
        public static final int rvThree = 2131298048;
        public static final int rvTwo = 2131298049;
        public static final int rvWear = 2131298050;
        public static final int rv_appoint = 2131298052;
        public static final int rv_category_content = 2131298053;
        public static final int rv_category_title = 2131298054;
        public static final int rv_guide_page = 2131298055;
        public static final int rv_images = 2131298056;
        public static final int rv_indicator = 2131298057;
        public static final int rv_list = 2131298058;
        public static final int rv_pictures = 2131298059;
        public static final int rv_result = 2131298060;
        public static final int rv_specs = 2131298061;
        public static final int rv_store = 2131298063;
        public static final int rv_wear = 2131298066;
        public static final int scroll = 2131298075;
        public static final int scrollView = 2131298078;
        public static final int scroll_pay = 2131298080;
        public static final int selectStatus = 2131298102;
        public static final int smartRefresh = 2131298154;
        public static final int space = 2131298164;
        public static final int spaceBottom = 2131298165;
        public static final int spaceCenter = 2131298166;
        public static final int space_center = 2131298169;
        public static final int specification = 2131298173;
        public static final int start = 2131298190;
        public static final int status = 2131298201;
        public static final int storeTips = 2131298207;
        public static final int swipe_Refresh = 2131298221;
        public static final int switchBtn = 2131298225;
        /**
         * tabLayout, tab_layout and tablayout are three separate ids: 2131298230, 2131298234 and
         * 2131298237.
         */
        public static final int tabLayout = 2131298230;
        public static final int tab_layout = 2131298234;
        public static final int tablayout = 2131298237;
        public static final int textSwitcher = 2131298269;
        public static final int thirdDModel = 2131298296;
        public static final int threedtips = 2131298298;
        public static final int tips = 2131298305;
        public static final int title = 2131298307;
        /**
         * titleBar is 2131298308 and titlebar is 2131298315. They differ only in case and are
         * different ids.
         */
        public static final int titleBar = 2131298308;
        public static final int titlebar = 2131298315;
        public static final int top = 2131298322;
        public static final int top_view = 2131298329;
        public static final int totalMoney = 2131298346;
        public static final int totalMoneyTips = 2131298347;
        public static final int tv = 2131298389;
        /**
         * Declaration order here does not follow numeric order. tvAINumbers is 2131298391, yet the
         * next field, tvAIDesc, is 2131298390. Code must not assume the fields are sorted by value.
         */
        public static final int tvAINumbers = 2131298391;
        /**
         * This value is one below the field declared just above it. In value order it sits between tv
         * at 2131298389 and tvAINumbers at 2131298391.
         */
        public static final int tvAIDesc = 2131298390;
        public static final int tvAITypeDesc = 2131298392;
        public static final int tvAboutAs = 2131298393;
        public static final int tvAccessoryCost = 2131298394;
        public static final int tvAccessoryCostTips = 2131298395;
        public static final int tvAddTime = 2131298397;
        public static final int tvAddress = 2131298398;
        public static final int tvAddressEmpty = 2131298399;
        public static final int tvAfterSales = 2131298400;
        public static final int tvAgainModel = 2131298401;
        public static final int tvAgreementDesc = 2131298403;
        public static final int tvAiModel = 2131298404;
        public static final int tvAiPicture = 2131298405;
        public static final int tvAiTools = 2131298406;
        public static final int tvAll = 2131298407;
        public static final int tvAllCategory = 2131298408;
        public static final int tvAllOrder = 2131298409;
        public static final int tvAmountDetailTips = 2131298410;
        public static final int tvApplyTime = 2131298412;
        public static final int tvAppointAddress = 2131298413;
        public static final int tvAppointInfoTips = 2131298414;
        public static final int tvAppointNumber1 = 2131298415;
        public static final int tvAppointNumber2 = 2131298416;
        public static final int tvAppointNumber3 = 2131298417;
        public static final int tvAppointNumber4 = 2131298418;
        public static final int tvAppointPhone = 2131298419;
        public static final int tvAppointTime = 2131298420;
        public static final int tvAppointTimeTips = 2131298421;
        public static final int tvAppointType = 2131298422;
        public static final int tvAppoitWayTips = 2131298423;
        public static final int tvApponitStore = 2131298424;
        public static final int tvBrand = 2131298425;
        public static final int tvBrandTips = 2131298426;
        public static final int tvBusinessLicenseTips = 2131298427;
        public static final int tvBuyDesc = 2131298428;
        public static final int tvCageDesc = 2131298429;
        public static final int tvCancel = 2131298431;
        public static final int tvCancelAccount = 2131298432;
        public static final int tvChange = 2131298433;
        public static final int tvChangeRole = 2131298434;
        public static final int tvChangeStore = 2131298435;
        public static final int tvCheckDetail = 2131298437;
        public static final int tvCheckOffCode = 2131298438;
        public static final int tvCheckOffTips = 2131298439;
        public static final int tvClientName = 2131298441;
        public static final int tvClientNameThree = 2131298442;
        /**
         * tvCloudGalery and tvCloudGallery are two separate ids, 2131298443 and 2131298444, not one id
         * spelled two ways.
         */
        public static final int tvCloudGalery = 2131298443;
        public static final int tvCloudGallery = 2131298444;
        public static final int tvCode = 2131298445;
        public static final int tvCollect = 2131298446;
        public static final int tvComboMonth = 2131298447;
        public static final int tvComboYear = 2131298448;
        public static final int tvCommit = 2131298449;
        public static final int tvCompanyInfo = 2131298450;
        public static final int tvComplain = 2131298451;
        public static final int tvConfirm = 2131298452;
        public static final int tvConfirmDiscount = 2131298453;
        public static final int tvConfirmProductName1 = 2131298454;
        public static final int tvConfirmProductName2 = 2131298455;
        public static final int tvConfirmProductName3 = 2131298456;
        public static final int tvConfirmServicePrice = 2131298457;
        public static final int tvContactTips = 2131298458;
        public static final int tvContactsAddress = 2131298459;
        public static final int tvContactsName = 2131298460;
        public static final int tvContactsPhone = 2131298461;
        public static final int tvContent = 2131298462;
        public static final int tvCreateDesc = 2131298463;
        public static final int tvCreateTime = 2131298464;
        public static final int tvCurrentStore = 2131298465;
        public static final int tvCustomerName = 2131298466;
        public static final int tvCustomerPhone = 2131298467;
        public static final int tvDefault = 2131298468;
        public static final int tvDelete = 2131298469;
        public static final int tvDeleteDesc = 2131298470;
        public static final int tvDesc = 2131298471;
        public static final int tvDescContent = 2131298472;
        public static final int tvDescType = 2131298473;
        public static final int tvDescripe = 2131298474;
        public static final int tvDescripeTips = 2131298475;
        public static final int tvDescription = 2131298476;
        public static final int tvDescriptiontips = 2131298477;
        public static final int tvDetailDesc = 2131298478;
        public static final int tvDiscountPrice = 2131298479;
        public static final int tvDiscountTotal = 2131298480;
        public static final int tvDownload = 2131298481;
        public static final int tvEdit = 2131298482;
        public static final int tvEmotionDesc = 2131298483;
        public static final int tvEmpty = 2131298484;
        public static final int tvEndDate = 2131298486;
        public static final int tvEnterPriseInfo = 2131298487;
        public static final int tvEnterPriseNameTips = 2131298488;
        public static final int tvEvaluate = 2131298489;
        public static final int tvEvaluateContent = 2131298490;
        public static final int tvEvaluateTime = 2131298491;
        public static final int tvEvaluateTitle = 2131298492;
        public static final int tvExpressNum = 2131298493;
        public static final int tvExpressStatus = 2131298494;
        public static final int tvFangAnDesc = 2131298495;
        public static final int tvFavorable = 2131298496;
        public static final int tvGemstoneType = 2131298497;
        public static final int tvGetCode = 2131298498;
        public static final int tvGifDesc = 2131298499;
        public static final int tvGoodsDesc = 2131298500;
        public static final int tvGoodsIds = 2131298501;
        public static final int tvGoodsIdsTips = 2131298502;
        public static final int tvGoodsName = 2131298503;
        public static final int tvGoodsName1 = 2131298504;
        public static final int tvGoodsName2 = 2131298505;
        public static final int tvGoodsName3 = 2131298506;
        public static final int tvGotoCollect = 2131298507;
        public static final int tvGotoExpress = 2131298508;
        public static final int tvGotoGoods = 2131298509;
        /**
         * tvGotoPay is 2131298510, and tv_goto_pay below is 2131298784. Camel-case and underscore
         * names with the same words are always separate entries in this class.
         */
        public static final int tvGotoPay = 2131298510;
        public static final int tvGotoWear = 2131298511;
        public static final int tvHasPics = 2131298512;
        public static final int tvInfo = 2131298513;
        public static final int tvInfo2 = 2131298514;
        public static final int tvInfoDesc = 2131298515;
        public static final int tvIntelligentCloudSellTips = 2131298516;
        public static final int tvIntelligentSpreadTips = 2131298517;
        public static final int tvInventoryCount = 2131298518;
        public static final int tvJewelry = 2131298519;
        public static final int tvJewelryCode = 2131298520;
        public static final int tvJewelryStyle = 2131298521;
        public static final int tvLocationDetailTips = 2131298522;
        public static final int tvLocationTips = 2131298523;
        public static final int tvLockStock = 2131298524;
        public static final int tvLockStockTips = 2131298525;
        public static final int tvLogout = 2131298526;
        public static final int tvMaterial = 2131298527;
        public static final int tvMaterialType = 2131298528;
        public static final int tvMemberDesc = 2131298529;
        public static final int tvMemberEvent = 2131298530;
        public static final int tvMerchantReply = 2131298531;
        public static final int tvMessage = 2131298532;
        public static final int tvMessageOne = 2131298533;
        public static final int tvMessageThree = 2131298534;
        public static final int tvMetal = 2131298535;
        public static final int tvMetalType = 2131298536;
        public static final int tvMetalTypeDesc = 2131298537;
        public static final int tvMirrorPrice = 2131298538;
        public static final int tvModelName = 2131298539;
        public static final int tvMoney = 2131298540;
        public static final int tvMonthDescripe = 2131298541;
        public static final int tvMonthMoney = 2131298542;
        public static final int tvMore = 2131298543;
        public static final int tvMoreWear = 2131298544;
        public static final int tvMoveDesc = 2131298545;
        public static final int tvMyCode = 2131298546;
        public static final int tvName = 2131298547;
        public static final int tvNewGoods = 2131298548;
        public static final int tvNewMore = 2131298549;
        public static final int tvNext = 2131298550;
        public static final int tvNext1 = 2131298551;
        public static final int tvNext2 = 2131298552;
        public static final int tvNum = 2131298553;
        public static final int tvOperator = 2131298557;
        public static final int tvOrder = 2131298558;
        public static final int tvOrderClientInfo = 2131298559;
        public static final int tvOrderClientInfoTips = 2131298560;
        public static final int tvOrderDesc = 2131298561;
        public static final int tvOrderFinished = 2131298562;
        public static final int tvOrderId = 2131298563;
        public static final int tvOrderIdTips = 2131298564;
        public static final int tvOrderInfo = 2131298565;
        public static final int tvOrderNumber = 2131298566;
        public static final int tvOrderNumberTips = 2131298567;
        public static final int tvOriginalPrice = 2131298568;
        public static final int tvOriginalPriceTips = 2131298569;
        public static final int tvOtherTips = 2131298571;
        public static final int tvPayPrice = 2131298572;
        public static final int tvPeopleNameTips = 2131298573;
        public static final int tvPerformanceAmount = 2131298574;
        public static final int tvPerformanceAmountTips = 2131298575;
        public static final int tvPhone = 2131298576;
        public static final int tvPhoneNumTips = 2131298578;
        public static final int tvPhoneTips = 2131298579;
        public static final int tvPicDesc = 2131298580;
        public static final int tvPicHint = 2131298581;
        public static final int tvPics = 2131298582;
        public static final int tvPlatCode = 2131298583;
        public static final int tvPledge = 2131298584;
        public static final int tvPlus = 2131298585;
        public static final int tvPrice = 2131298586;
        public static final int tvPrice1 = 2131298587;
        public static final int tvPrice2 = 2131298588;
        public static final int tvPrice3 = 2131298589;
        public static final int tvPricingMethod = 2131298590;
        public static final int tvPricingMethodTips = 2131298591;
        public static final int tvProductCode = 2131298593;
        public static final int tvProductName = 2131298594;
        public static final int tvProductNum = 2131298595;
        public static final int tvProductPrice = 2131298596;
        public static final int tvProductStyle = 2131298597;
        public static final int tvPromotion = 2131298598;
        public static final int tvProof = 2131298599;
        public static final int tvPurchaseInstruction = 2131298600;
        public static final int tvQueryNum = 2131298602;
        public static final int tvRanking = 2131298603;
        public static final int tvReCreate = 2131298604;
        public static final int tvRealAmount = 2131298605;
        public static final int tvRealPayMoney = 2131298606;
        public static final int tvRealPrice = 2131298607;
        public static final int tvRealPriceTips = 2131298608;
        public static final int tvRealStock = 2131298609;
        public static final int tvRealStockTips = 2131298610;
        public static final int tvRecommend = 2131298611;
        public static final int tvReduce = 2131298612;
        public static final int tvReferencePrice = 2131298613;
        public static final int tvRefundAmount = 2131298614;
        public static final int tvRefundMoney = 2131298615;
        public static final int tvRefundNumber = 2131298616;
        public static final int tvRefundReason = 2131298617;
        public static final int tvRefundStatus = 2131298618;
        public static final int tvRefundTips = 2131298619;
        public static final int tvRefundType = 2131298620;
        public static final int tvRemarkTips = 2131298621;
        public static final int tvRoleDesc = 2131298622;
        public static final int tvRush = 2131298623;
        public static final int tvSave = 2131298624;
        public static final int tvScreenPrice = 2131298625;
        public static final int tvSearch = 2131298626;
        public static final int tvSelectTime = 2131298627;
        public static final int tvSend = 2131298628;
        public static final int tvSendGoods = 2131298629;
        public static final int tvService = 2131298630;
        public static final int tvServiceAndToolsTips = 2131298631;
        public static final int tvServicePrice = 2131298632;
        public static final int tvServicesAndTools = 2131298633;
        public static final int tvSetDefaultLocation = 2131298634;
        public static final int tvShare = 2131298635;
        public static final int tvSkip = 2131298636;
        public static final int tvSpecs = 2131298637;
        public static final int tvStartDate = 2131298638;
        public static final int tvState = 2131298639;
        public static final int tvStatus = 2131298640;
        public static final int tvStock = 2131298641;
        public static final int tvStone = 2131298642;
        public static final int tvStoneType = 2131298643;
        public static final int tvStoneTypeDesc = 2131298644;
        public static final int tvStore = 2131298645;
        public static final int tvStoreLocation = 2131298646;
        public static final int tvStoreName = 2131298647;
        public static final int tvStorePhone = 2131298648;
        public static final int tvStoreTitle = 2131298649;
        public static final int tvStoreTop = 2131298650;
        public static final int tvStyle = 2131298651;
        public static final int tvStyleInfo = 2131298652;
        public static final int tvStyleInfoTip = 2131298653;
        public static final int tvStyleInfoTips = 2131298654;
        public static final int tvSubmit = 2131298655;
        public static final int tvSuccessAppointTime = 2131298656;
        public static final int tvSuccessAppoitPhone = 2131298657;
        public static final int tvSuccessAppoitWay = 2131298658;
        public static final int tvSuccessPrice = 2131298659;
        public static final int tvSuccessProductName = 2131298660;
        public static final int tvSuccessStoreName = 2131298661;
        public static final int tvSuccessStyle = 2131298662;
        public static final int tvSure = 2131298663;
        public static final int tvSynthesis = 2131298664;
        public static final int tvTel = 2131298665;
        public static final int tvText = 2131298666;
        public static final int tvTextNum = 2131298667;
        public static final int tvTime = 2131298668;
        public static final int tvTime1 = 2131298669;
        public static final int tvTime2 = 2131298670;
        public static final int tvTime3 = 2131298671;
        public static final int tvTime4 = 2131298672;
        public static final int tvTime5 = 2131298673;
        public static final int tvTime6 = 2131298674;
        public static final int tvTips = 2131298675;
        public static final int tvTitle = 2131298676;
        public static final int tvToatalMoney = 2131298677;
        public static final int tvTop = 2131298678;
        public static final int tvTotalDiscount = 2131298679;
        public static final int tvTotalDiscountPrice = 2131298680;
        public static final int tvTotalMoney = 2131298681;
        public static final int tvTotalNum = 2131298682;
        public static final int tvTotalPrice = 2131298683;
        public static final int tvTotalPrice1 = 2131298684;
        public static final int tvTotalPrice2 = 2131298685;
        public static final int tvTotalPrice3 = 2131298686;
        public static final int tvTotalRealPrice = 2131298687;
        public static final int tvTotalStock = 2131298688;
        public static final int tvTotalStockTips = 2131298689;
        public static final int tvType = 2131298690;
        public static final int tvTypeDesc = 2131298691;
        public static final int tvUnitFour = 2131298692;
        public static final int tvUnitOne = 2131298693;
        public static final int tvUnitThree = 2131298694;
        public static final int tvUnitTwo = 2131298695;
        public static final int tvUserName = 2131298696;
        public static final int tvVerifiCodeTips = 2131298697;
        public static final int tvViewMore = 2131298701;
        public static final int tvVipTime = 2131298702;
        public static final int tvVolume = 2131298703;
        public static final int tvWarningTips = 2131298705;
        public static final int tvWearTitle = 2131298706;
        public static final int tvYearMoney = 2131298707;
        public static final int tv_address = 2131298709;
        public static final int tv_address_tips = 2131298710;
        public static final int tv_appoint_time = 2131298713;
        public static final int tv_appoint_time_desc = 2131298714;
        public static final int tv_appoint_time_tips = 2131298715;
        public static final int tv_arrive_desc = 2131298716;
        public static final int tv_arrive_time = 2131298717;
        public static final int tv_back_home = 2131298719;
        public static final int tv_cancel = 2131298729;
        public static final int tv_cancel_order = 2131298730;
        public static final int tv_cancel_refund = 2131298731;
        public static final int tv_clear_cache = 2131298732;
        public static final int tv_clear_size = 2131298735;
        public static final int tv_client_name = 2131298736;
        public static final int tv_client_phone = 2131298737;
        public static final int tv_code = 2131298739;
        public static final int tv_collect_num = 2131298740;
        public static final int tv_company_name = 2131298742;
        public static final int tv_contact_service = 2131298743;
        public static final int tv_contacts = 2131298744;
        public static final int tv_contacts_desc = 2131298745;
        public static final int tv_content = 2131298746;
        public static final int tv_copy_num = 2131298748;
        public static final int tv_create_time = 2131298750;
        public static final int tv_create_time_desc = 2131298751;
        public static final int tv_desc = 2131298758;
        public static final int tv_destined = 2131298759;
        public static final int tv_discount_price = 2131298762;
        public static final int tv_empty = 2131298765;
        public static final int tv_end_time = 2131298766;
        public static final int tv_end_time_desc = 2131298767;
        public static final int tv_enter_detail = 2131298769;
        public static final int tv_express = 2131298772;
        public static final int tv_get_goods_type = 2131298781;
        public static final int tv_get_goods_type_desc = 2131298782;
        public static final int tv_goods_name = 2131298783;
        public static final int tv_goto_pay = 2131298784;
        public static final int tv_ignore = 2131298805;
        public static final int tv_images_desc = 2131298807;
        public static final int tv_input_detail_info = 2131298809;
        public static final int tv_laste_search = 2131298816;
        public static final int tv_merchant = 2131298825;
        public static final int tv_merchant_name = 2131298826;
        public static final int tv_money = 2131298830;
        public static final int tv_money_desc = 2131298831;
        public static final int tv_move_desc = 2131298832;
        public static final int tv_name = 2131298835;
        public static final int tv_name_desc = 2131298836;
        public static final int tv_nickname = 2131298838;
        public static final int tv_num = 2131298839;
        public static final int tv_order_code = 2131298841;
        public static final int tv_order_no = 2131298842;
        public static final int tv_order_no_desc = 2131298843;
        public static final int tv_pay_no = 2131298848;
        public static final int tv_pay_no_desc = 2131298849;
        public static final int tv_pay_price = 2131298850;
        public static final int tv_pay_type = 2131298851;
        public static final int tv_pay_type_desc = 2131298852;
        public static final int tv_pay_type_tips = 2131298853;
        public static final int tv_personal = 2131298854;
        public static final int tv_price = 2131298866;
        public static final int tv_progress = 2131298868;
        public static final int tv_proof_desc = 2131298870;
        public static final int tv_real_price = 2131298871;
        public static final int tv_reason = 2131298872;
        public static final int tv_reason_desc = 2131298873;
        public static final int tv_reason_input = 2131298874;
        public static final int tv_reason_type = 2131298875;
        public static final int tv_reason_type_tips = 2131298876;
        public static final int tv_receiver_name = 2131298877;
        public static final int tv_receiver_name_tips = 2131298878;
        public static final int tv_refund = 2131298880;
        public static final int tv_refund_code = 2131298881;
        public static final int tv_refund_code_desc = 2131298882;
        public static final int tv_refund_desc = 2131298883;
        public static final int tv_refund_desc2 = 2131298884;
        public static final int tv_refund_type = 2131298885;
        public static final int tv_refund_type_tips = 2131298886;
        public static final int tv_role = 2131298890;
        public static final int tv_role_name = 2131298891;
        public static final int tv_search = 2131298900;
        public static final int tv_share = 2131298905;
        public static final int tv_start_price = 2131298912;
        public static final int tv_start_time = 2131298913;
        public static final int tv_start_time_desc = 2131298914;
        public static final int tv_status = 2131298915;
        public static final int tv_status_desc = 2131298916;
        public static final int tv_status_time = 2131298917;
        public static final int tv_store_name = 2131298919;
        public static final int tv_store_name_desc = 2131298920;
        public static final int tv_system_name = 2131298921;
        public static final int tv_tel = 2131298922;
        public static final int tv_tel_desc = 2131298923;
        public static final int tv_tel_tips = 2131298924;
        public static final int tv_text_num = 2131298925;
        public static final int tv_time = 2131298927;
        public static final int tv_time_and_name = 2131298928;
        public static final int tv_time_desc = 2131298929;
        public static final int tv_tips = 2131298931;
        public static final int tv_title = 2131298932;
        public static final int tv_total_price = 2131298934;
        public static final int tv_type = 2131298936;
        public static final int tv_version = 2131298941;
        public static final int tv_write_money = 2131298945;
        public static final int tv_wx_circle = 2131298946;
        public static final int tv_wx_friend = 2131298947;
        public static final int tv_wx_nickname = 2131298949;
        public static final int txt_count_down = 2131298952;
        public static final int txt_input_message_code_title = 2131298953;
        public static final int uploadImgTips = 2131298970;
        public static final int userAvator = 2131298972;
        public static final int userName = 2131298973;
        public static final int video_introduction = 2131298998;
        public static final int view = 2131299011;
        public static final int view1 = 2131299012;
        public static final int view2 = 2131299013;
        public static final int view3 = 2131299014;
        public static final int view4 = 2131299015;
        public static final int view5 = 2131299016;
        public static final int view6 = 2131299017;
        public static final int viewBg = 2131299018;
        public static final int viewBottom = 2131299020;
        public static final int viewEnd = 2131299021;
        public static final int viewLine = 2131299022;
        public static final int viewOneEnd = 2131299023;
        public static final int viewOrder = 2131299024;
        public static final int viewTop = 2131299026;
        public static final int view_line = 2131299035;
        public static final int view_line2 = 2131299036;
        public static final int view_line3 = 2131299037;
        public static final int view_pager = 2131299045;
        public static final int view_search = 2131299046;
        public static final int viewpager = 2131299052;
        public static final int vipStatus = 2131299053;
        public static final int vipTop = 2131299054;
        public static final int waitToDoThinneTips = 2131299064;
        public static final int web_layout = 2131299065;
        public static final int xbanner = 2131299106;
        public static final int yes = 2131299111;
        /**
         * This is the highest value here, 2131299113 = 0x7F090B29, so entry indexes run from 0x000A to
         * 0x0B29. That span of 2848 slots holds far fewer fields, which is why gaps appear throughout
         * the list.
         */
        public static final int zxingview = 2131299113;

        /**
         * The private constructor stops instances from being created; the class exists only to hold
         * the constants above.
         */
        private id() {
        }
        public static final int tvPay = 2131299840;
        public static final int layoutPayInfo = 2131299841;
        public static final int tvStateHint = 2131299842;
        public static final int tvStateTitle = 2131299843;
        public static final int tvUnitPrice = 2131299844;
        public static final int tvCount = 2131299845;
        public static final int layoutCompanyInfo = 2131299846;
        public static final int tvContact = 2131299847;
        public static final int layoutOrderInfo = 2131299848;
        public static final int tvPayTimeLabel = 2131299849;
        public static final int tvPayTime = 2131299850;
        public static final int tvCreatedAt = 2131299851;
        public static final int tvPayMethod = 2131299852;
        public static final int layoutBottom = 2131299853;
        public static final int ivEdit = 2131300320;
        public static final int tvDefaultAddress = 2131300321;
        public static final int tvNickname = 2131300322;
        public static final int multiImageView = 2131300480;
        public static final int llOne = 2131300160;
        public static final int llTwo = 2131300161;
    }

    /**
     * Holds the generated integer IDs for this module's layout resources. Each field is a compile-time
     * constant, so javac copies its value into every class that reads it. If a value changes, every
     * class that uses it must be recompiled, or it will keep passing the old ID to the resource
     * lookup.
     */
    public static final class layout {
        /**
         * Android resource IDs pack package, type and entry into one int. For example 2131492892 is
         * 0x7F0C001C: package byte 0x7F, type byte 0x0C, entry 0x001C. The build assigns the type and
         * entry numbers, so code should pass these IDs around and never build or compare them by
         * value.
         */
        public static final int activity_about = 2131492892;
        public static final int activity_ai_create_picture = 2131492895;
        public static final int activity_ai_detail = 2131492896;
        public static final int activity_ai_edit = 2131492897;
        public static final int activity_ai_error_detail = 2131492898;
        public static final int activity_ai_picture = 2131492899;
        public static final int activity_ai_picture_detail = 2131492900;
        /**
         * Field order here does not follow ID order: this entry sits after the "activity_ai_" fields
         * but has a lower value than all of them. Nothing should rely on declaration order to find
         * neighbouring layouts.
         */
        public static final int activity_address_add = 2131492893;
        /**
         * The values jump here and in many other places, for example from 2131492900 to 2131492903.
         * The IDs of this type are not contiguous within this class, so a numeric range between two
         * fields may hold IDs that are not listed here.
         */
        public static final int activity_appoint = 2131492903;
        public static final int activity_appoint_detail = 2131492904;
        public static final int activity_appoint_success = 2131492905;
        public static final int activity_b_appoint_descripe = 2131492906;
        public static final int activity_car_list = 2131494144;
        public static final int activity_category = 2131494145;
        public static final int activity_collect_ai = 2131492910;
        public static final int activity_complain = 2131492911;
        public static final int activity_evaluate = 2131492914;
        public static final int activity_evaluate_all = 2131492915;
        public static final int activity_evaluate_detail = 2131492916;
        public static final int activity_gallery = 2131492918;
        public static final int activity_goods_detail = 2131492920;
        public static final int activity_goods_specify = 2131492921;
        public static final int activity_goods_specify_detail = 2131492922;
        public static final int activity_guide_page = 2131492927;
        public static final int activity_image_pager = 2131492929;
        public static final int activity_jzvd_media = 2131492930;
        public static final int activity_logoff_reason = 2131492935;
        public static final int activity_logoff_result = 2131492936;
        public static final int activity_main = 2131492937;
        public static final int activity_merchant_check_off = 2131492938;
        public static final int activity_merchant_cloud_gallery = 2131492939;
        public static final int activity_merchant_cloud_gallery_detail = 2131492940;
        public static final int activity_merchant_code = 2131492941;
        public static final int activity_merchant_goods_detail = 2131492942;
        public static final int activity_merchant_goods_manager = 2131492943;
        public static final int activity_merchant_order_detail = 2131492944;
        public static final int activity_merchant_practical_course = 2131492945;
        public static final int activity_merchant_refund_detail = 2131492946;
        public static final int activity_merchant_refund_manager = 2131492947;
        public static final int activity_merchant_select_3d_model = 2131492948;
        public static final int activity_merchant_try_on = 2131492949;
        public static final int activity_merchant_wear_detail = 2131492950;
        public static final int activity_message_code = 2131492951;
        public static final int activity_model_detail = 2131492954;
        public static final int activity_my_appoint = 2131492955;
        public static final int activity_my_collection = 2131492956;
        public static final int activity_order_create = 2131492957;
        public static final int activity_order_detail = 2131492958;
        public static final int activity_order_send = 2131492959;
        public static final int activity_pay_success = 2131492960;
        public static final int activity_portb_appoint = 2131492963;
        public static final int activity_preorder_detail = 2131492964;
        public static final int activity_recommend = 2131492966;
        public static final int activity_refund_and_order_search = 2131492967;
        public static final int activity_refund_apply = 2131492968;
        public static final int activity_refund_detail = 2131492969;
        public static final int activity_reply_key = 2131492970;
        public static final int activity_search = 2131492971;
        public static final int activity_select_store = 2131492972;
        public static final int activity_settings = 2131492974;
        public static final int activity_shop_detail = 2131492975;
        public static final int activity_switch_store = 2131492976;
        public static final int activity_try_on_search = 2131492978;
        public static final int activity_user_address = 2131492979;
        public static final int activity_user_address_edit = 2131492980;
        public static final int activity_user_main = 2131492981;
        public static final int activity_vip_center = 2131492982;
        public static final int activity_vip_detail = 2131492983;
        public static final int activity_vip_pay_success = 2131492984;
        public static final int activity_wear_detail = 2131492985;
        public static final int activity_web = 2131492986;
        public static final int activity_web_3d = 2131492987;
        public static final int activity_web_canva = 2131492988;
        public static final int activity_wise_create = 2131492990;
        public static final int base_banner_layout = 2131492991;
        public static final int base_list_view = 2131492992;
        public static final int base_recycler_view = 2131492993;
        public static final int base_search_layout = 2131492994;
        public static final int base_search_list = 2131492995;
        /**
         * The sequence leaps from 2131492995 to 2131493141. Looping or range-checking over this type
         * by numeric bounds would touch IDs this class does not list.
         */
        public static final int custom_appoint_selector = 2131493141;
        public static final int custom_buy_now = 2131493142;
        public static final int custom_change_role = 2131493143;
        public static final int custom_share_ai_model = 2131493151;
        public static final int custom_share_platform = 2131493152;
        public static final int dialog_input_express_num = 2131493178;
        public static final int dialog_more_layout = 2131493180;
        public static final int fragment_ai_pick = 2131493199;
        public static final int fragment_ai_picture = 2131493200;
        public static final int fragment_car_list = 2131493201;
        public static final int fragment_category = 2131493202;
        public static final int fragment_chat_list = 2131493203;
        public static final int fragment_goods_manager = 2131493206;
        public static final int fragment_merchant = 2131493211;
        public static final int fragment_merchant_home = 2131493212;
        public static final int fragment_merchant_workbench = 2131493213;
        public static final int fragment_poster_design = 2131493214;
        public static final int fragment_puzzle = 2131493215;
        public static final int fragment_refund_manager = 2131493216;
        public static final int fragment_rush = 2131493217;
        public static final int fragment_shop = 2131493218;
        public static final int fragment_simple_graphical = 2131493219;
        public static final int fragment_try_on = 2131493222;
        public static final int fragment_user = 2131493223;
        public static final int fragment_video_design = 2131493224;
        public static final int fragment_web = 2131493225;
        public static final int fragment_wisdom_manage = 2131493226;
        public static final int frg_appoint_all = 2131493227;
        public static final int frg_appoint_has_been_appoint = 2131493228;
        public static final int frg_appoint_has_been_cancel = 2131493229;
        public static final int frg_appoint_has_been_finish = 2131493230;
        public static final int frg_appoint_out_of_date = 2131493231;
        /**
         * Another large gap, from 2131493231 to 2131493275. Membership in this set can only be tested
         * against the named fields, never by a min/max check.
         */
        public static final int head_chat_system = 2131493275;
        public static final int head_cloud_image_picture = 2131493276;
        public static final int head_goods_detail = 2131493277;
        public static final int head_home_goods = 2131493278;
        public static final int item_ai_create = 2131493284;
        public static final int item_ai_model = 2131493285;
        public static final int item_ai_pick = 2131493286;
        public static final int item_ai_picture = 2131493287;
        public static final int item_ai_picture_type1 = 2131493288;
        public static final int item_ai_picture_type2 = 2131493289;
        public static final int item_car_content = 2131493290;
        public static final int item_car_title = 2131493291;
        public static final int item_category_content = 2131493292;
        public static final int item_category_title = 2131493293;
        public static final int item_chat = 2131493294;
        public static final int item_chat_system = 2131493295;
        public static final int item_cloud_gallery = 2131493296;
        public static final int item_cloud_image_picture = 2131493297;
        public static final int item_collect_ai_picture = 2131493298;
        public static final int item_evaluate = 2131493300;
        public static final int item_evaluate_all = 2131493301;
        public static final int item_evaluate_pics = 2131493302;
        public static final int item_evaluate_title = 2131493303;
        public static final int item_express = 2131493304;
        public static final int item_goods_category = 2131493309;
        public static final int item_goods_description = 2131493310;
        public static final int item_goods_detail_main_pic = 2131493311;
        public static final int item_goods_evaluate = 2131493312;
        public static final int item_goods_list = 2131493313;
        public static final int item_goods_manager = 2131493314;
        public static final int item_goods_picture = 2131493315;
        public static final int item_goods_search_condition = 2131493316;
        public static final int item_goods_specify = 2131493317;
        public static final int item_goods_specify_style = 2131493318;
        public static final int item_guide_page = 2131493319;
        public static final int item_home_layout = 2131493320;
        public static final int item_image = 2131493321;
        public static final int item_image_view = 2131493322;
        public static final int item_indicator = 2131493323;
        public static final int item_jzvd_media = 2131493324;
        public static final int item_merchant_try_on = 2131493326;
        public static final int item_metal_name = 2131493327;
        public static final int item_my_appoint = 2131493328;
        public static final int item_my_collection = 2131493329;
        public static final int item_nine_image = 2131493330;
        public static final int item_order_create = 2131493331;
        public static final int item_order_detail_merchant = 2131493332;
        public static final int item_order_item = 2131493333;
        public static final int item_order_list = 2131493334;
        public static final int item_order_manager = 2131493335;
        public static final int item_order_refund_info = 2131493336;
        public static final int item_pager_image = 2131493337;
        public static final int item_personalize_recommend_type = 2131493338;
        public static final int item_practical_course_layout = 2131493339;
        public static final int item_preorder_list = 2131493340;
        public static final int item_proof = 2131493341;
        public static final int item_ranking = 2131493342;
        public static final int item_ranking_new_goods = 2131493343;
        public static final int item_ranking_list = 2131494146;
        public static final int item_recommend = 2131493344;
        public static final int item_recommend_list = 2131493345;
        public static final int item_refund = 2131493346;
        public static final int item_refund_goods = 2131493347;
        public static final int item_refund_manager = 2131493348;
        public static final int item_reply_key = 2131493349;
        public static final int item_rush = 2131493350;
        public static final int item_select_3d_model = 2131493351;
        public static final int item_select_store_layout = 2131493352;
        public static final int item_specify_condition_pop = 2131493353;
        public static final int item_specify_detail = 2131493354;
        public static final int item_specs = 2131493355;
        public static final int item_specs_line = 2131493356;
        public static final int item_store_list = 2131493357;
        public static final int item_switch_store = 2131493358;
        public static final int item_text_view = 2131493359;
        public static final int item_try_on_layout = 2131493360;
        public static final int item_user_address = 2131493361;
        public static final int item_wait_to_do_thing = 2131493362;
        public static final int item_wear = 2131493363;
        public static final int item_wear_list = 2131493364;
        public static final int item_wear_mine = 2131493365;
        public static final int item_wear_public_image = 2131493366;
        public static final int item_wise_design_layout = 2131493367;
        public static final int item_workbench = 2131493368;
        public static final int layout_customer_info_dailog = 2131493380;
        public static final int layout_good_search_condition = 2131493385;
        public static final int layout_pay_success_top = 2131493389;
        public static final int layout_popwin = 2131493391;
        public static final int layout_refund_info_cancel = 2131493392;
        public static final int layout_refund_info_disposing = 2131493393;
        public static final int layout_refund_info_failed = 2131493394;
        public static final int layout_refund_info_pending = 2131493395;
        public static final int layout_specify_condition_pop = 2131493398;
        public static final int layout_to_be_pick_up = 2131493400;
        public static final int layout_to_be_send = 2131493401;
        public static final int layout_wait_to_pay_pick_up = 2131493402;
        public static final int layout_wait_to_pay_post = 2131493403;
        public static final int layout_web_fragment = 2131493404;
        /**
         * Values near the end of the type are sparse, with 2131493404 followed by 2131493547. Only the
         * named constants are valid layout references from this class.
         */
        public static final int pop_metal_list = 2131493547;
        public static final int tab_text_view = 2131493597;
        public static final int update_dialog_layout = 2131493688;
        public static final int item_address = 2131493920;

        /**
         * The private constructor keeps this holder of static constants from being instantiated.
         */
        private layout() {
        }
        public static final int activity_try_on_detail = 2131493952;
        public static final int activity_select_refund_type = 2131493888;
    }

    /**
     * Generated menu resource IDs. They are compile-time constants, so javac inlines them into
     * callers.
     */
    public static final class menu {
        public static final int bottom_nav_menu = 2131558400;
        public static final int bottom_nav_menu2 = 2131558401;

        /**
         * Not instantiable; only the static fields are used.
         */
        private menu() {
        }
    }

    /**
     * Generated IDs for mipmap image resources in this module. Like the other resource holders, the
     * fields are compile-time constants that javac inlines into calling classes, so callers must be
     * rebuilt when a value changes.
     */
    public static final class mipmap {
        public static final int calendar = 2131623936;
        /**
         * The IDs are not contiguous: this one is 2131623937 and the next is 2131623941. Do not derive
         * one icon's ID from another by adding an offset.
         */
        public static final int check_off_code = 2131623937;
        public static final int icon_add_white = 2131623941;
        public static final int icon_back = 2131623942;
        public static final int icon_change = 2131623944;
        public static final int icon_copy = 2131623945;
        public static final int icon_date = 2131623946;
        public static final int icon_down = 2131623947;
        public static final int icon_download = 2131623948;
        public static final int icon_edit = 2131623949;
        public static final int icon_gou = 2131623950;
        public static final int icon_message_default = 2131623951;
        public static final int icon_more = 2131623952;
        public static final int icon_password = 2131623954;
        public static final int icon_phone = 2131623955;
        public static final int icon_play_bg = 2131623956;
        public static final int icon_qr_check_off = 2131623957;
        public static final int icon_share_orange = 2131623959;
        public static final int icon_text_cover = 2131623960;
        public static final int icon_up = 2131623961;
        public static final int icon_wait_to_do = 2131623963;
        public static final int img_core_one = 2131623965;
        public static final int img_core_three = 2131623966;
        public static final int img_core_two = 2131623967;
        public static final int img_solve_problem = 2131623968;
        public static final int img_video_introduction = 2131623969;
        public static final int img_wise_create_appoint_top = 2131623970;
        public static final int lib_update_app_close = 2131623971;
        public static final int logo = 2131623972;
        public static final int select_store_clicked = 2131623975;
        public static final int select_store_unclick = 2131623976;
        public static final int threedtips = 2131623977;
        public static final int top_update = 2131623978;

        /**
         * The private constructor blocks instantiation of this constant holder.
         */
        private mipmap() {
        }
    }

    /**
     * Holds the ID numbers of this module's string resources as int constants. Each value follows the
     * Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x11 for strings, and a
     * 16-bit entry index. Passing one to Resources.getString throws Resources.NotFoundException if the
     * packaged resource table has no entry with that number. Two constants here must never share a
     * value, because a lookup by number cannot tell them apart.
     */
    public static final class string {

    	/**
    	 * This first block is written in hex and the later block in decimal, but both hold the same
    	 * kind of ID. For example, 0x7f110170 is 2130706432 + 0x110000 + 0x170 = 2131820912, which is
    	 * entry 368 of type 0x11.
    	 */
    	public static final int app_download_url = 0x7f110170;

    	/**
    	 * Entry indexes rise with the names in sorted order. app_name (0x171) follows app_download_url
    	 * (0x170), so adding a name in between shifts the numbers of every later name.
    	 */
    	public static final int app_name = 0x7f110171;

    	public static final int has_new_version_tips = 0x7f11042e;

    	public static final int lastest_version_tips = 0x7f11046f;

    	public static final int title_ai = 0x7f1106f3;

    	public static final int title_ai_shop = 0x7f1106f4;

    	public static final int title_car = 0x7f1106f5;

    	public static final int title_category = 0x7f1106f6;

    	public static final int title_cloud_image = 0x7f1106f7;

    	public static final int title_dashboard = 0x7f1106f8;

    	public static final int title_home = 0x7f1106f9;

    	public static final int title_notifications = 0x7f1106fa;

    	public static final int title_wear = 0x7f1106fb;

    	public static final int title_wisdom = 0x7f1106fc;

    	public static final int title_workbench = 0x7f1106fd;

    	public static final int txt_about = 0x7f1107e4;

    	public static final int txt_back = 0x7f1107e5;

    	public static final int txt_basic_service = 0x7f1107e6;

    	public static final int txt_bind_phone_num = 0x7f1107e7;

    	public static final int txt_bind_phone_title = 0x7f1107e8;

    	public static final int txt_collect = 0x7f1107e9;

    	/**
    	 * The missing 0x7f1107ea is not a free slot. It belongs to txt_count_down_time_send_code in
    	 * the decimal block (2131822570 is 0x7f1107ea), which sorts between txt_collect and
    	 * txt_coupon.
    	 */
    	public static final int txt_coupon = 0x7f1107eb;

    	public static final int txt_distribution_center = 0x7f1107ec;

    	public static final int txt_exclusive_feature = 0x7f1107ed;

    	public static final int txt_feast_feature = 0x7f1107ee;

    	public static final int txt_gold_change_record = 0x7f1107ef;

    	public static final int txt_input_message_code = 0x7f1107f0;

    	public static final int txt_location_manager = 0x7f1107f1;

    	public static final int txt_login = 0x7f1107f2;

    	public static final int txt_logoff = 0x7f1107f3;

    	public static final int txt_logout = 0x7f1107f4;

    	public static final int txt_my_order_feature = 0x7f1107f5;

    	public static final int txt_order_all = 0x7f1107f6;

    	public static final int txt_order_obligation = 0x7f1107f7;

    	public static final int txt_register = 0x7f1107f8;

    	public static final int txt_scan = 0x7f1107f9;

    	public static final int txt_search_feature = 0x7f1107fa;

    	public static final int txt_send_goods = 0x7f1107fb;

    	public static final int txt_send_verify_code_tips = 0x7f1107fc;

    	public static final int txt_to_evaluate = 0x7f1107fd;

    	public static final int txt_to_purchase = 0x7f1107fe;

    	public static final int txt_user_wechat = 0x7f1107ff;

    	public static final int txt_vip_center = 0x7f110800;

    	public static final int txt_xingfang_bullentin = 0x7f110801;

    	/**
    	 * This class is only a holder of constants, so it is never instantiated.
    	 */
    	private string() {
    	}

    	/**
    	 * 2131820831 is 0x7f11011f: package 0x7f, type 0x11 and entry 0x11f (287). That is the same
    	 * type byte as the hex block above, so the two blocks form one numbering. Its entry is lower
    	 * than app_download_url's 0x170 because '_' sorts before letters.
    	 */
    	public static final int _800 = 2131820831;

    	/**
    	 * These are static final ints with constant initializers, so they are compile-time constants.
    	 * Any class that reads one copies the number into its own class file, which means a changed
    	 * value here does not reach already-compiled callers until they are rebuilt.
    	 */
    	public static final int _86 = 2131820832;

    	public static final int about_us = 2131820860;

    	public static final int according_choice_for_service = 2131820864;

    	public static final int account_register_or_login = 2131820865;

    	public static final int actual_discount = 2131820866;

    	public static final int add_address_tips = 2131820867;

    	public static final int address = 2131820876;

    	public static final int address_empty_hint = 2131820877;

    	public static final int address_hint = 2131820878;

    	public static final int advertise_pic = 2131820879;

    	public static final int after_sales = 2131820880;

    	public static final int again_model_hint = 2131820881;

    	public static final int agree_refund = 2131820883;

    	public static final int agree_return_goods = 2131820884;

    	public static final int agreement_hint = 2131820886;

    	public static final int agreement_text = 2131820887;

    	public static final int ai_agreement_desc = 2131820889;

    	public static final int ai_create_list = 2131820890;

    	public static final int ai_delete_format = 2131820891;

    	public static final int ai_emotion_hint = 2131820892;

    	public static final int ai_lj_hint = 2131820893;

    	public static final int ai_model_hint = 2131820894;

    	public static final int ai_model_hint2 = 2131820895;

    	public static final int ai_numbers = 2131820896;

    	public static final int ai_pic = 2131820897;

    	public static final int ai_pic_desc = 2131820898;

    	public static final int ai_pic_hint = 2131820899;

    	public static final int ai_picture_hint = 2131820900;

    	public static final int ai_type1_hint = 2131820901;

    	public static final int ai_type2_hint = 2131820902;

    	/**
    	 * The sorted order runs across both blocks. all_check_hint (2131820907, entry 363) comes
    	 * before app_download_url (entry 368), and apply_refund (2131820919, entry 375) comes after
    	 * app_name (entry 369), because "app_" sorts before "appl".
    	 */
    	public static final int all_check_hint = 2131820907;

    	public static final int apply_refund = 2131820919;

    	public static final int apply_time_hint = 2131820920;

    	public static final int apply_time_tips = 2131820921;

    	public static final int appoint = 2131820922;

    	public static final int appoint_b_discount_price = 2131820923;

    	public static final int appoint_b_total_price = 2131820924;

    	public static final int appoint_info = 2131820925;

    	public static final int appoint_info_tips = 2131820926;

    	public static final int appoint_number = 2131820927;

    	public static final int appoint_online = 2131820928;

    	public static final int appoint_right_now = 2131820929;

    	public static final int appoint_store = 2131820930;

    	public static final int appoint_success = 2131820931;

    	public static final int appoint_success_detail = 2131820932;

    	public static final int appoint_t1 = 2131820933;

    	public static final int appoint_t2 = 2131820934;

    	public static final int appoint_t3 = 2131820935;

    	public static final int appoint_t4 = 2131820936;

    	public static final int appoint_t5 = 2131820937;

    	public static final int appoint_t6 = 2131820938;

    	public static final int appoint_tel = 2131820939;

    	public static final int appoint_time = 2131820940;

    	public static final int appoint_time_hint = 2131820941;

    	public static final int appoint_type = 2131820942;

    	public static final int appoint_way = 2131820943;

    	public static final int appointment_store = 2131820944;

    	public static final int arrive_stone_time = 2131820945;

    	public static final int arrive_store_tip = 2131820946;

    	public static final int back_login = 2131820951;

    	public static final int base_info_hint = 2131820962;

    	public static final int belong_store = 2131820966;

    	public static final int buy_count_hint = 2131820979;

    	public static final int cage_hint = 2131820980;

    	public static final int call_tel = 2131820985;

    	public static final int cancel = 2131820988;

    	public static final int cancel_apply = 2131820989;

    	public static final int cancel_appoint = 2131820990;

    	public static final int cancel_order = 2131820991;

    	public static final int cancel_time_format = 2131820992;

    	public static final int cart_add_hint = 2131820998;

    	public static final int cart_count_format = 2131820999;

    	public static final int cart_money_format = 2131821000;

    	public static final int cash_pledge = 2131821001;

    	public static final int category_hint = 2131821002;

    	public static final int change_pic_hint = 2131821004;

    	public static final int change_role_hint = 2131821005;

    	public static final int change_shop_hint = 2131821006;

    	public static final int chat_hint = 2131821037;

    	public static final int check_desc = 2131821077;

    	public static final int checking_hint = 2131821078;

    	public static final int clear_cache = 2131821082;

    	public static final int collect_hint = 2131821091;

    	public static final int common_tool_tips = 2131821111;

    	public static final int company_info = 2131821211;

    	public static final int company_name = 2131821212;

    	public static final int complain_hint = 2131821213;

    	public static final int confirm_deliver_goods = 2131821215;

    	public static final int contact_person_name = 2131821252;

    	public static final int contact_service_text = 2131821260;

    	public static final int contact_way = 2131821267;

    	public static final int contacts = 2131821268;

    	public static final int contacts_hint = 2131821269;

    	public static final int contacts_store = 2131821270;

    	public static final int contacts_tel = 2131821271;

    	public static final int content_hint = 2131821272;

    	public static final int costs_hint = 2131821334;

    	public static final int create_pic_desc = 2131821339;

    	public static final int create_time = 2131821341;

    	public static final int create_time_format = 2131821342;

    	public static final int create_time_tips = 2131821343;

    	public static final int current_day = 2131821344;

    	public static final int current_month = 2131821345;

    	public static final int current_week = 2131821346;

    	public static final int customer_info = 2131821350;

    	public static final int customer_name = 2131821351;

    	public static final int customer_tel = 2131821352;

    	public static final int cz_type_hint = 2131821353;

    	public static final int delete = 2131821369;

    	public static final int deposit_text = 2131821384;

    	public static final int desc_hint = 2131821385;

    	public static final int description = 2131821386;

    	public static final int destined_text = 2131821387;

    	public static final int destined_text2 = 2131821388;

    	public static final int detail_address = 2131821389;

    	public static final int discount_price_format = 2131821396;

    	public static final int download_hint = 2131821403;

    	public static final int download_right_now = 2131821404;

    	public static final int during_the_events = 2131821409;

    	public static final int edit = 2131821410;

    	public static final int edit_input_phone_tips = 2131821411;

    	public static final int edit_password_hint = 2131821412;

    	public static final int eight_hundred_before = 2131821415;

    	public static final int eliminate_code = 2131821416;

    	public static final int em_pic_hint = 2131821417;

    	public static final int emotion_desc = 2131821418;

    	public static final int end_time = 2131821419;

    	public static final int enter_collect = 2131821420;

    	public static final int enter_collect2 = 2131821421;

    	public static final int enter_detail = 2131821422;

    	public static final int enter_detail_address_tips = 2131821423;

    	public static final int enter_name_tips = 2131821424;

    	public static final int enter_store_name = 2131821425;

    	public static final int entry = 2131821426;

    	public static final int express_company_tips = 2131821432;

    	public static final int express_number = 2131821433;

    	public static final int fail_time_format = 2131821438;

    	public static final int failed_reason = 2131821439;

    	public static final int fang_an_hint = 2131821440;

    	public static final int fang_an_yh_hint = 2131821441;

    	public static final int feedback_hint = 2131821443;

    	public static final int fill_out_order = 2131821450;

    	public static final int finish = 2131821451;

    	public static final int finished = 2131821452;

    	public static final int finished2 = 2131821453;

    	public static final int forum_img_position = 2131821460;

    	public static final int free_for_service = 2131821478;

    	public static final int get_goods1 = 2131821482;

    	public static final int get_goods_type = 2131821483;

    	public static final int get_message_code = 2131821484;

    	public static final int good_num = 2131821486;

    	public static final int goods_address = 2131821487;

    	public static final int goods_address_tips = 2131821488;

    	public static final int goods_detail = 2131821489;

    	public static final int goods_info = 2131821490;

    	public static final int goods_infomation = 2131821491;

    	public static final int goods_name = 2131821492;

    	public static final int goods_off = 2131821493;

    	public static final int goods_specification = 2131821494;

    	public static final int goods_type = 2131821495;

    	public static final int goods_type_hint = 2131821496;

    	public static final int goto_detail = 2131821498;

    	public static final int goto_goods = 2131821499;

    	public static final int goto_pay = 2131821500;

    	public static final int goto_pay_hint = 2131821501;

    	public static final int gy_type_hint = 2131821607;

    	public static final int half_year = 2131821609;

    	public static final int handle_person = 2131821610;

    	public static final int handle_time = 2131821611;

    	public static final int ignore = 2131821637;

    	public static final int image_description_with_colon = 2131821638;

    	public static final int jewelry_format = 2131821652;

    	public static final int jewelry_text = 2131821653;

    	public static final int last_search = 2131821677;

    	public static final int lastest_desin = 2131821678;

    	public static final int loading_text = 2131821694;

    	public static final int login_b_hint = 2131821698;

    	public static final int login_by_account = 2131821699;

    	public static final int login_by_wechat = 2131821700;

    	public static final int login_c_hint = 2131821701;

    	public static final int login_register_hint = 2131821702;

    	public static final int logoff_account = 2131821703;

    	public static final int logoff_success_text = 2131821704;

    	public static final int logoff_tips = 2131821705;

    	public static final int look_detail = 2131821706;

    	public static final int look_express = 2131821707;

    	public static final int mail_hint = 2131821726;

    	public static final int mail_man = 2131821727;

    	public static final int mail_man_tips = 2131821728;

    	public static final int main_fun_hint = 2131821729;

    	public static final int main_pic_reload = 2131821730;

    	public static final int manage_text = 2131821733;

    	public static final int material_format = 2131821741;

    	public static final int material_type_format = 2131821760;

    	public static final int material_type_text = 2131821761;

    	public static final int mer_hint = 2131821768;

    	public static final int mes_hint = 2131821771;

    	public static final int message_code = 2131821772;

    	public static final int metal_desc_format = 2131821774;

    	public static final int metal_text = 2131821775;

    	public static final int metal_type_hint = 2131821776;

    	public static final int model_3d = 2131821779;

    	public static final int model_download_hint = 2131821780;

    	public static final int model_hint = 2131821781;

    	public static final int money_detail = 2131821799;

    	public static final int month_settle = 2131821800;

    	public static final int more_course = 2131821803;

    	public static final int more_hint = 2131821805;

    	public static final int more_hint2 = 2131821806;

    	public static final int move_hint = 2131821808;

    	public static final int my_appoint = 2131821846;

    	public static final int my_code = 2131821847;

    	public static final int my_destined = 2131821848;

    	public static final int name = 2131821850;

    	public static final int need_to_pay = 2131821853;

    	public static final int new_goods_ranking = 2131821856;

    	public static final int new_user_register = 2131821857;

    	public static final int next = 2131821858;

    	public static final int no_login_tips = 2131821864;

    	public static final int nothing = 2131821870;

    	public static final int now_buy = 2131821871;

    	public static final int now_buy2 = 2131821872;

    	public static final int now_settle = 2131821873;

    	public static final int online_appoint = 2131821876;

    	public static final int open_model = 2131821879;

    	public static final int open_pic = 2131821880;

    	public static final int order_info = 2131821881;

    	public static final int order_no = 2131821882;

    	public static final int order_num = 2131821883;

    	public static final int order_wait_to_pick_up = 2131821884;

    	public static final int order_wait_to_send = 2131821885;

    	public static final int ordr_number = 2131821886;

    	public static final int other_login_hint = 2131821890;

    	public static final int paid_time_format = 2131821892;

    	public static final int pay_by_arrived = 2131821898;

    	public static final int pay_by_shipper = 2131821899;

    	public static final int pay_no = 2131821900;

    	public static final int pay_right_now = 2131821901;

    	public static final int pay_time = 2131821902;

    	public static final int pay_type = 2131821903;

    	public static final int pay_type_tips = 2131821904;

    	public static final int pefect_info = 2131821905;

    	public static final int performance_money = 2131821906;

    	public static final int personal = 2131821908;

    	public static final int phone = 2131821909;

    	public static final int pic_count_hint = 2131821915;

    	public static final int picture_num_format = 2131821926;

    	public static final int pin_hint = 2131821929;

    	public static final int pin_tips = 2131821930;

    	public static final int plat_code_format = 2131821933;

    	public static final int plat_code_format2 = 2131821934;

    	public static final int please_choose = 2131821936;

    	public static final int please_choose_with_more_than_one = 2131821937;

    	public static final int please_enter_contact_way = 2131821938;

    	public static final int please_enter_message_code = 2131821939;

    	public static final int please_enter_model_name_hint = 2131821940;

    	public static final int please_enter_phone = 2131821941;

    	public static final int please_write = 2131821942;

    	public static final int plus_hint = 2131821943;

    	public static final int poster_design = 2131821982;

    	public static final int practical_tutorials = 2131821983;

    	public static final int preorder_time_format = 2131821984;

    	public static final int price_format = 2131821985;

    	public static final int price_text_format = 2131821986;

    	public static final int product_appoint = 2131821988;

    	public static final int product_introduce = 2131821989;

    	public static final int product_rates = 2131821990;

    	public static final int promotion_order = 2131822004;

    	public static final int proof_desc_hint = 2131822005;

    	public static final int proof_hint = 2131822006;

    	public static final int purchase_note = 2131822085;

    	public static final int puzzle = 2131822088;

    	public static final int qg_desc_hint = 2131822090;

    	public static final int qrcode = 2131822097;

    	public static final int ranking_txt = 2131822103;

    	public static final int re_create_hint = 2131822104;

    	public static final int real_price_format = 2131822105;

    	public static final int recommend_hint = 2131822106;

    	public static final int recommend_text = 2131822107;

    	public static final int reduce_hint = 2131822115;

    	public static final int redund_order_wait_to_handle = 2131822116;

    	public static final int reference_price = 2131822118;

    	public static final int refund = 2131822119;

    	public static final int refund_code_hint = 2131822120;

    	public static final int refund_code_tips = 2131822121;

    	public static final int refund_info = 2131822122;

    	public static final int refund_money = 2131822123;

    	public static final int refund_money_format = 2131822124;

    	public static final int refund_money_hint = 2131822125;

    	public static final int refund_money_text = 2131822126;

    	public static final int refund_price_format = 2131822127;

    	public static final int refund_reason = 2131822128;

    	public static final int refund_reason_hint = 2131822129;

    	public static final int refund_reason_hint2 = 2131822130;

    	public static final int refund_status_hint = 2131822131;

    	public static final int refund_type = 2131822132;

    	public static final int refund_type_tips = 2131822133;

    	public static final int refuse_refund = 2131822135;

    	public static final int refuse_return_goods = 2131822136;

    	public static final int region_select = 2131822138;

    	public static final int remark = 2131822144;

    	public static final int role_hint = 2131822165;

    	public static final int rule_version_hint = 2131822167;

    	public static final int rush_hint = 2131822169;

    	public static final int rush_real_time = 2131822170;

    	public static final int saled_tips = 2131822171;

    	public static final int save_hint = 2131822173;

    	public static final int search = 2131822182;

    	public static final int search_goods = 2131822186;

    	public static final int search_hint = 2131822187;

    	public static final int search_hint3 = 2131822188;

    	public static final int search_model_tips = 2131822193;

    	public static final int search_order_hint = 2131822197;

    	public static final int search_refund_hint = 2131822198;

    	public static final int secret_text = 2131822199;

    	public static final int secret_text2 = 2131822200;

    	public static final int see_more = 2131822201;

    	public static final int select_3d_model_pic_tips = 2131822202;

    	public static final int select_date_and_time = 2131822204;

    	public static final int select_finish_date = 2131822205;

    	public static final int select_new_model_tips = 2131822206;

    	public static final int select_province_hint = 2131822207;

    	public static final int select_refund_type_tips = 2131822208;

    	public static final int select_start_date = 2131822209;

    	public static final int select_time = 2131822210;

    	public static final int select_tore = 2131822211;

    	public static final int send_goods = 2131822215;

    	public static final int send_price_format = 2131822216;

    	public static final int service_and_tool = 2131822221;

    	public static final int service_cost = 2131822222;

    	public static final int service_eliminate_code = 2131822223;

    	public static final int service_hint = 2131822224;

    	public static final int service_text = 2131822225;

    	public static final int set_default_address = 2131822226;

    	public static final int share_text = 2131822233;

    	public static final int shipper_type_tips = 2131822236;

    	public static final int show_3d_model_tips = 2131822238;

    	public static final int skip = 2131822239;

    	public static final int solute_problem = 2131822241;

    	public static final int spec_hint = 2131822245;

    	public static final int specification_detail = 2131822246;

    	public static final int stage = 2131822264;

    	public static final int start_create = 2131822267;

    	public static final int start_create_hint = 2131822268;

    	public static final int start_edit_hint = 2131822269;

    	public static final int start_price_text = 2131822271;

    	public static final int start_time = 2131822272;

    	public static final int stock_format = 2131822274;

    	public static final int stock_format_in_goods_detail = 2131822275;

    	public static final int stone_format = 2131822276;

    	public static final int stone_text = 2131822277;

    	public static final int stone_type_format = 2131822278;

    	public static final int stone_type_hint = 2131822279;

    	public static final int stone_type_text = 2131822280;

    	public static final int stone_type_text2 = 2131822281;

    	public static final int store_done = 2131822284;

    	public static final int store_name_hint = 2131822285;

    	public static final int store_text_hint = 2131822286;

    	public static final int style_info_tips = 2131822289;

    	public static final int submit_order = 2131822291;

    	public static final int sure = 2131822293;

    	public static final int sys_hint = 2131822294;

    	public static final int system_service_cost = 2131822296;

    	public static final int t_t_nothing = 2131822298;

    	public static final int take_goods = 2131822300;

    	public static final int tel_hint = 2131822304;

    	public static final int terminal = 2131822305;

    	public static final int text_description = 2131822308;

    	public static final int text_num_format = 2131822309;

    	public static final int text_num_format2 = 2131822310;

    	public static final int text_num_hint = 2131822311;

    	public static final int thing_wait_to_do = 2131822312;

    	public static final int tips_hint = 2131822319;

    	public static final int to_handle = 2131822338;

    	public static final int to_store_hint = 2131822339;

    	public static final int tools_hint = 2131822340;

    	public static final int total_price = 2131822341;

    	public static final int total_price_detail_format = 2131822342;

    	public static final int total_price_format = 2131822343;

    	public static final int total_reduce = 2131822344;

    	public static final int tu_type_hint = 2131822353;

    	/**
    	 * 2131822570 - 2131820544 = 2026 = 0x7ea. This places the entry between txt_collect (0x7e9)
    	 * and txt_coupon (0x7eb) in the hex block, since "count" sorts between "collect" and "coupon".
    	 */
    	public static final int txt_count_down_time_send_code = 2131822570;

    	public static final int user_define = 2131822612;

    	public static final int user_hint = 2131822613;

    	public static final int video_design = 2131822617;

    	public static final int vip_center = 2131822622;

    	public static final int vip_description = 2131822623;

    	public static final int vip_detail = 2131822624;

    	public static final int wait_count_format = 2131822628;

    	public static final int warning_tips = 2131822630;

    	public static final int wb_type_hint = 2131822631;

    	public static final int wear_home_hint = 2131822633;

    	public static final int wear_list_hint = 2131822634;

    	public static final int wear_product_price = 2131822635;

    	public static final int wear_search_hint = 2131822636;

    	public static final int wear_text = 2131822637;

    	public static final int wise_create = 2131822643;

    	public static final int wx_circle = 2131822645;

    	public static final int wx_friend = 2131822646;

    	public static final int yuan_a_piece = 2131822670;

    	public static final int yuan_one_month = 2131822671;

    	/**
    	 * This is the highest string ID shown: 2131822676 is 0x7f110854, entry 2132. The number is an
    	 * index into the resource table, not the text "zero" itself.
    	 */
    	public static final int zero = 2131822676;
    }

    /**
     * Style resource IDs use type byte 0x12. bottomDialog's 2131887237 is 0x7f120485.
     */
    public static final class style {

    	public static final int bottomDialog = 2131887237;

    	public static final int bottomTabActiveStyleInPad = 2131887238;

    	public static final int bottomTabInActiveStyleInPad = 2131887239;

    	public static final int customDialog_dim = 2131887240;

    	public static final int customDialog_not_dim = 2131887241;

    	public static final int customerDialog = 2131887243;

    	public static final int dialogAnim_center = 2131887245;

    	public static final int dialogAnim_top = 2131887246;

    	public static final int moreDialogStyle = 2131887252;

    	public static final int operation_popwindow_anim_style_up = 2131887254;

    	/**
    	 * 2131886089 is 0x7f120009. Capitalized names sort before lowercase ones, so these entries
    	 * have lower IDs even though they are listed after the lowercase group.
    	 */
    	public static final int AppTheme = 2131886089;

    	public static final int AppTheme_Splash = 2131886090;

    	public static final int ClubToolbar = 2131886370;

    	public static final int DialogActBgStyle = 2131886381;

    	public static final int DialogActBgStyle2 = 2131886382;

    	public static final int DialogStyle = 2131886385;

    	public static final int MyCheckBox = 2131886410;

    	public static final int TabLayoutTextStyle = 2131886543;

    	public static final int Theme_XingFangApp = 2131886784;

    	private style() {
    	}
    }

    /**
     * Each index constant below is a position in the array of the same prefix, so each index must stay
     * below that array's length.
     */
    public static final class styleable {
      public static final int CirclePointView_point_color = 0;

      public static final int RoundImageView_leftBottomRadius = 0;

      public static final int RoundImageView_leftTopRadius = 1;

      /**
       * For example, RoundImageView_radius = 2 picks the third id in the RoundImageView array.
       */
      public static final int RoundImageView_radius = 2;

      public static final int RoundImageView_rightBottomRadius = 3;

      public static final int RoundImageView_rightTopRadius = 4;

      public static final int SwipeLayout_autoClose = 0;

      public static final int SwipeLayout_bottomEdgeSwipeOffset = 1;

      public static final int SwipeLayout_clickToClose = 2;

      public static final int SwipeLayout_designer = 3;

      public static final int SwipeLayout_drag_edge = 4;

      public static final int SwipeLayout_leftEdgeSwipeOffset = 5;

      public static final int SwipeLayout_preview = 6;

      public static final int SwipeLayout_rightEdgeSwipeOffset = 7;

      public static final int SwipeLayout_show_mode = 8;

      public static final int SwipeLayout_topEdgeSwipeOffset = 9;

      public static final int SwipeMenuRecyclerView_enableTouchAlways = 0;

      /**
       * These arrays hold the attribute ids. Their order must match the index constants above.
       */
      public static final int[] CirclePointView = new int[] {
        0x7f040408
      };

      public static final int[] RoundImageView = new int[] {
        0x7f040337, 0x7f04033a, 0x7f040456, 0x7f040468, 0x7f04046e
      };

      public static final int[] SwipeLayout = new int[] {
        0x7f04003e, 0x7f040075, 0x7f0400fd, 0x7f0401bd, 0x7f0401d0, 0x7f040338, 0x7f040420, 0x7f040469, 0x7f0404ad, 0x7f0405d7
      };

      public static final int[] SwipeMenuRecyclerView = new int[] {
        0x7f0401f3
      };

      private styleable() {
      }
    }

    /**
     * Ids of the XML resources in this module.
     */
    public static final class xml {
      public static final int backup_rules = 0x7f140000;

      public static final int data_extraction_rules = 0x7f140001;

      public static final int file_paths = 0x7f140002;

      /**
       * Only holds constants, so it is never created.
       */
      private xml() {
      }
    }
}
