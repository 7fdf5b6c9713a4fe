package plat.szxingfang.com.common_lib;

/**
 * Color resource identifiers, not ARGB values. Each field is a static final int, so Java copies
 * the value into every class that reads it when that class is compiled. A changed value therefore
 * reaches callers only after they are compiled again.
 */
public final class R$color {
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
    private R$color() {
    }
}
