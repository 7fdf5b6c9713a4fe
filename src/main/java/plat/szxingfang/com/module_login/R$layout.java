package plat.szxingfang.com.module_login;

/**
 * Layout ids. None of them is registered in this module's DataBinderMapperImpl, so its
 * getDataBinder returns null for each.
 */
public final class R$layout {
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

    private R$layout() {
    }
}
