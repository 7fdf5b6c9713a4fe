package plat.szxingfang.com.module_login;

public final class R$mipmap {
    public static final int icon_cancel_gray = 2131623943;
    public static final int icon_down = 2131623947;
    public static final int icon_next_gray = 2131623953;
    /**
     * Shares its name with R$id.icon_password but belongs to the mipmap type. The two values are
     * not interchangeable.
     */
    public static final int icon_password = 2131623954;
    public static final int icon_phone = 2131623955;
    public static final int icon_up = 2131623961;

    private R$mipmap() {
    }
}
