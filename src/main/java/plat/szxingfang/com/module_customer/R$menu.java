package plat.szxingfang.com.module_customer;

/**
 * Generated menu resource IDs. They are compile-time constants, so javac inlines them into
 * callers.
 */
public final class R$menu {
    public static final int bottom_nav_menu = 2131558400;
    public static final int bottom_nav_menu2 = 2131558401;

    /**
     * Not instantiable; only the static fields are used.
     */
    private R$menu() {
    }
}
