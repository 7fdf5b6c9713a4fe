package plat.szxingfang.com.module_login;

/** Resource ids of this package, one nested class per resource type. */
public final class R {
    private R() {
    }

    /**
     * Color resource ids. Each value must match the packaged resource table, or it resolves to a
     * different resource.
     */
    public static final class color {
        public static final int colorAccent = 2131099810;
        public static final int colorDefault = 2131099811;
        public static final int colorFocus = 2131099812;
        public static final int colorPrimary = 2131099813;
        public static final int colorPrimaryDark = 2131099814;
        public static final int transparent = 2131100686;

        private color() {
        }
    }

    /**
     * Drawable resource ids in Android's 0xPPTTEEEE form. For example, 2131230853 is 0x7F080085:
     * package 0x7F, type 0x08, entry 0x85.
     */
    public static final class drawable {
        public static final int bg_switch_status_btn_selector = 2131230853;
        public static final int bus_login = 2131230869;
        public static final int close_icon = 2131231038;
        public static final int company_icon = 2131231104;
        public static final int con_login = 2131231105;
        public static final int del = 2131231215;
        public static final int edit_cursor_color = 2131231257;
        public static final int ic_phone_login = 2131231384;
        public static final int ic_pwd_login = 2131231387;
        public static final int icon_delete = 2131231436;
        public static final int icon_welcome = 2131231482;
        public static final int pwd_icon = 2131231728;
        public static final int role_icon = 2131231736;
        public static final int user_icon = 2131232037;
        public static final int wx_btn = 2131232062;
        public static final int wx_login = 2131232063;

        private drawable() {
        }
    }

    /**
     * View ids share type 0x09; 2131296479 is 0x7F0900DF. Values are not consecutive, e.g. btn_commit
     * and btn_login are 16 apart, because other ids in the app fill the gaps.
     */
    public static final class id {
        public static final int btn_commit = 2131296479;
        public static final int btn_login = 2131296495;
        public static final int btn_next = 2131296501;
        public static final int btn_skip = 2131296513;
        public static final int cancel = 2131296531;
        public static final int ck_agreement = 2131296581;
        public static final int edit_code = 2131296876;
        public static final int edit_content = 2131296877;
        public static final int edit_input_code = 2131296881;
        public static final int edit_input_phone = 2131296882;
        public static final int edit_phone = 2131296883;
        public static final int et_code = 2131296906;
        public static final int et_password = 2131296911;
        public static final int et_phone = 2131296912;
        public static final int flWxLogin = 2131296983;
        /**
         * icon_password and icon_phone also exist in mipmap with different values. An id from this
         * class is meant for findViewById, not for loading an image.
         */
        public static final int icon_password = 2131297196;
        public static final int icon_phone = 2131297197;
        public static final int img_back = 2131297262;
        public static final int ivChange = 2131297358;
        public static final int ivClose = 2131297363;
        public static final int ivLoginBg = 2131297378;
        public static final int iv_back = 2131297390;
        public static final int iv_close = 2131297392;
        public static final int iv_merchant = 2131297413;
        public static final int iv_merchant_name = 2131297414;
        public static final int iv_role = 2131297430;
        public static final int iv_role_name = 2131297431;
        public static final int iv_wx_login = 2131297447;
        public static final int line = 2131297480;
        public static final int line2 = 2131297482;
        public static final int normalUser = 2131297763;
        public static final int rv_list = 2131298058;
        public static final int space_center = 2131298169;
        public static final int tvAccountTourist = 2131298396;
        public static final int tvAgreement = 2131298402;
        public static final int tvAnd = 2131298411;
        public static final int tvCancel = 2131298431;
        public static final int tvConfirm = 2131298452;
        public static final int tvEnd = 2131298485;
        public static final int tvOne = 2131298554;
        public static final int tvOtherLogin = 2131298570;
        public static final int tvPhoneLogin = 2131298577;
        public static final int tvPrivacy = 2131298592;
        public static final int tvPwdLogin = 2131298601;
        public static final int tvService = 2131298630;
        public static final int tvStoreName = 2131298647;
        public static final int tvTitle = 2131298676;
        public static final int tvWarning = 2131298704;
        /**
         * This value is lower than tvAccountTourist's, so field order here does not follow value
         * order. Code must refer to the constant, never to a neighbouring value or position.
         */
        public static final int terminalbUser = 2131298254;
        public static final int tv_account_appeal = 2131298708;
        public static final int tv_can_no_receiver_code = 2131298728;
        public static final int tv_code = 2131298739;
        public static final int tv_content = 2131298746;
        public static final int tv_content_title = 2131298747;
        public static final int tv_forget_pwd = 2131298776;
        public static final int tv_get_code = 2131298780;
        public static final int tv_login_hint = 2131298820;
        public static final int tv_merchant_name = 2131298826;
        public static final int tv_other_login_hint = 2131298845;
        public static final int tv_phone = 2131298855;
        public static final int tv_remember_password = 2131298888;
        public static final int tv_role_name = 2131298891;
        public static final int tv_secret = 2131298901;
        public static final int tv_secret_desc = 2131298902;
        public static final int tv_service = 2131298904;
        public static final int tv_text_number = 2131298926;
        public static final int tv_tips = 2131298931;
        public static final int tv_title = 2131298932;
        public static final int tv_tourist = 2131298935;
        public static final int tv_user_agreement = 2131298938;
        public static final int tv_wx_hint = 2131298948;
        /**
         * Same name as string.txt_bind_phone_title but a different value. This one finds a view; the
         * string one is passed to getString.
         */
        public static final int txt_bind_phone_title = 2131298951;
        public static final int txt_count_down = 2131298952;
        public static final int txt_input_message_code_title = 2131298953;
        /**
         * view, view1 and view2 are consecutive: 2131299011, 2131299012, 2131299013.
         */
        public static final int view = 2131299011;
        public static final int view1 = 2131299012;
        public static final int view2 = 2131299013;
        public static final int view_line = 2131299035;

        private id() {
        }
    }

    /**
     * Layout ids. None of them is registered in this module's DataBinderMapperImpl, so its
     * getDataBinder returns null for each.
     */
    public static final class layout {
        public static final int activity_agreement = 2131492894;
        public static final int activity_appeal = 2131492901;
        public static final int activity_appeal_code = 2131492902;
        public static final int activity_bind_phone = 2131492907;
        public static final int activity_bind_wx = 2131492908;
        public static final int activity_login = 2131492931;
        public static final int activity_login_merchant = 2131492932;
        public static final int activity_login_new = 2131492933;
        public static final int activity_login_role = 2131492934;
        public static final int activity_message_code_validate = 2131492952;
        public static final int activity_tourist_login = 2131492977;
        public static final int activity_welcome = 2131492989;
        public static final int dialog_agreement = 2131493170;
        public static final int dialog_switch_status_layout = 2131493182;
        public static final int pop_user_list = 2131493549;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_cancel_gray = 2131623943;
        public static final int icon_down = 2131623947;
        public static final int icon_next_gray = 2131623953;
        /**
         * Shares its name with id.icon_password but belongs to the mipmap type. The two values are
         * not interchangeable.
         */
        public static final int icon_password = 2131623954;
        public static final int icon_phone = 2131623955;
        public static final int icon_up = 2131623961;

        private mipmap() {
        }
    }

    /**
     * String resource ids. Pass them to getString or setText; passing them where a raw int is expected
     * shows the number, not the text.
     */
    public static final class string {
        /**
         * The field name starts with an underscore and must be used exactly as written.
         */
        public static final int _86 = 2131820832;
        public static final int agreement_hint = 2131820886;
        public static final int agreement_text = 2131820887;
        public static final int agreement_text2 = 2131820888;
        public static final int appeal_commit_tv = 2131820915;
        public static final int appeal_content_title = 2131820916;
        public static final int appeal_edit_hint = 2131820917;
        public static final int appeal_title = 2131820918;
        public static final int bind_wx_hint = 2131820969;
        public static final int can_not_receiver_message_code = 2131820987;
        public static final int change_user_hint = 2131821007;
        public static final int code_hint = 2131821089;
        public static final int default_user_text = 2131821367;
        public static final int edit_input_phone_tips = 2131821411;
        public static final int edit_password_hint = 2131821412;
        public static final int edit_phone_num_hint = 2131821413;
        public static final int forget_pwd_text = 2131821459;
        public static final int get_code_hint = 2131821481;
        public static final int login_register_hint = 2131821702;
        public static final int merchant_text = 2131821769;
        public static final int merchant_user_text = 2131821770;
        public static final int next = 2131821858;
        public static final int other_login_desc = 2131821889;
        public static final int other_login_hint = 2131821890;
        public static final int phone_login_desc = 2131821910;
        public static final int phone_tips = 2131821911;
        public static final int psw_hint = 2131822083;
        public static final int pwd_login_desc = 2131822089;
        public static final int role_text = 2131822166;
        public static final int save_pwd = 2131822175;
        public static final int secret_text = 2131822199;
        public static final int send = 2131822212;
        public static final int string_account_appeal = 2131822287;
        public static final int string_switch_status = 2131822288;
        public static final int tourist_hint = 2131822345;
        /**
         * Differs from id.txt_bind_phone_title (2131822568 vs 2131298951). Passing the view id to
         * getString would fail to find a string.
         */
        public static final int txt_bind_phone_title = 2131822568;
        public static final int txt_count_down_time_send_code = 2131822570;
        public static final int txt_input_message_code = 2131822576;
        public static final int txt_login = 2131822578;
        public static final int txt_logout = 2131822580;
        public static final int txt_register = 2131822584;
        public static final int txt_send_verify_code_tips = 2131822588;
        public static final int txt_user_wechat = 2131822591;
        public static final int user_login_text = 2131822615;
        /**
         * Any arguments formatted into this string must match the placeholders defined in the
         * resource.
         */
        public static final int welcome_desc_format = 2131822640;
        public static final int wx_login_hint = 2131822647;

        private string() {
        }
    }

    /**
     * Style ids. A dot in a style name appears as an underscore in its field name.
     */
    public static final class style {
        public static final int AgreementDialogStyle = 2131886080;
        public static final int AppTheme = 2131886089;
        /**
         * AppTheme_Splash is the field for the style AppTheme.Splash, which inherits from AppTheme.
         */
        public static final int AppTheme_Splash = 2131886090;
        public static final int ClubToolbar = 2131886370;
        public static final int MyCheckBox = 2131886410;
        public static final int bottomDialog = 2131887237;
        public static final int customDialog_dim = 2131887240;
        public static final int customDialog_not_dim = 2131887241;
        public static final int customerDialog = 2131887243;
        public static final int dialogAnim_center = 2131887245;
        public static final int dialogAnim_top = 2131887246;

        private style() {
        }
    }

    /**
     * XML resource ids. They are consecutive because they share one type and are numbered in name
     * order.
     */
    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int file_paths = 2132017154;

        private xml() {
        }
    }
}
