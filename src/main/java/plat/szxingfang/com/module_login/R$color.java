package plat.szxingfang.com.module_login;

/**
 * Color resource ids. Each value must match the packaged resource table, or it resolves to a
 * different resource.
 */
public final class R$color {
    public static final int colorAccent = 2131099810;
    public static final int colorDefault = 2131099811;
    public static final int colorFocus = 2131099812;
    public static final int colorPrimary = 2131099813;
    public static final int colorPrimaryDark = 2131099814;
    public static final int transparent = 2131100686;

    private R$color() {
    }
}
