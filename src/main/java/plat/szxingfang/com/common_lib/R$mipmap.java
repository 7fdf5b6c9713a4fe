package plat.szxingfang.com.common_lib;

public final class R$mipmap {
    /**
     * This icon_down is the mipmap entry. It shares its name with R$drawable.icon_down but holds a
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
    private R$mipmap() {
    }
}
