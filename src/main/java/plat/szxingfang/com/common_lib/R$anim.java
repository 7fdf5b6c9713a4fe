package plat.szxingfang.com.common_lib;

/**
 * Holds only the int identifiers of animation resources. The int is a key for a resource lookup,
 * not a duration or any other animation setting.
 */
public final class R$anim {
    public static final int anim_top_in = 2130771980;
    public static final int anim_top_out = 2130771981;
    public static final int center_in = 2130772002;
    public static final int center_out = 2130772003;
    public static final int slide_in_bottom = 2130772046;
    public static final int slide_out_bottom = 2130772047;

    /**
     * A private constructor keeps this constant holder from being instantiated.
     */
    private R$anim() {
    }
}
