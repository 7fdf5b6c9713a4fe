package plat.szxingfang.com.module_customer;

/**
 * Holds the generated integer IDs for this module's layout resources. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. If a value changes, every
 * class that uses it must be recompiled, or it will keep passing the old ID to the resource
 * lookup.
 */
public final class R$layout {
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

    /**
     * The private constructor keeps this holder of static constants from being instantiated.
     */
    private R$layout() {
    }
}
