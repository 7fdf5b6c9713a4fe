package plat.szxingfang.com.common_lib;

/**
 * Each int array below lists attribute identifiers. Each index constant gives the position of one
 * attribute in its array. For example, TitleBar_rightTextSize = 11 refers to the twelfth element
 * of TitleBar, which is R$attr.rightTextSize.
 */
public final class R$styleable {
    /**
     * MyTextSwitcherStyle indices run from 0 to 5 for the six entries of the MyTextSwitcherStyle
     * array. For example, MyTextSwitcherStyle_textSize = 4 matches R$attr.textSize, the fifth
     * element.
     */
    public static final int MyTextSwitcherStyle_animDirection = 0;
    public static final int MyTextSwitcherStyle_ellipsize = 1;
    public static final int MyTextSwitcherStyle_maxLines = 2;
    public static final int MyTextSwitcherStyle_textColor = 3;
    public static final int MyTextSwitcherStyle_textSize = 4;
    public static final int MyTextSwitcherStyle_textStyle = 5;
    /**
     * TitleBar indices run from 0 to 13, one for each of the fourteen attributes in the TitleBar
     * array, in the same order.
     */
    public static final int TitleBar_background = 0;
    public static final int TitleBar_bottomLineVisible = 1;
    public static final int TitleBar_fitsSystemWindows = 2;
    public static final int TitleBar_leftIcon = 3;
    public static final int TitleBar_leftVisible = 4;
    public static final int TitleBar_middleText = 5;
    public static final int TitleBar_middleTextBold = 6;
    public static final int TitleBar_middleTextColor = 7;
    public static final int TitleBar_rightText = 8;
    public static final int TitleBar_rightTextBold = 9;
    public static final int TitleBar_rightTextColor = 10;
    public static final int TitleBar_rightTextSize = 11;
    public static final int TitleBar_rightVisible = 12;
    public static final int TitleBar_showDividerLine = 13;
    /**
     * TriangleLeftView indices run from 0 to 3 and follow the four entries of the TriangleLeftView
     * array.
     */
    public static final int TriangleLeftView_triangle_left_color = 0;
    public static final int TriangleLeftView_triangle_left_text = 1;
    public static final int TriangleLeftView_triangle_left_text_color = 2;
    public static final int TriangleLeftView_triangle_left_text_size = 3;
    /**
     * VerifyEditText indices run from 0 to 7 and follow the eight entries of the VerifyEditText
     * array. VerifyEditText_inputCount = 3 points at R$attr.inputCount.
     */
    public static final int VerifyEditText_cursorDrawable = 0;
    public static final int VerifyEditText_defaultColor = 1;
    public static final int VerifyEditText_focusColor = 2;
    public static final int VerifyEditText_inputCount = 3;
    public static final int VerifyEditText_inputSpace = 4;
    public static final int VerifyEditText_mTextSize = 5;
    public static final int VerifyEditText_underlineHeight = 6;
    public static final int VerifyEditText_underlineSpace = 7;
    /**
     * The order of each array must match its index constants. Reordering an array without
     * renumbering the constants makes an index read another attribute's value, and an index at or
     * past the array length has no attribute behind it.
     */
    public static final int[] MyTextSwitcherStyle = {R$attr.animDirection, R$attr.ellipsize, R$attr.maxLines, R$attr.textColor, R$attr.textSize, R$attr.textStyle};
    public static final int[] TitleBar = {R$attr.background, R$attr.bottomLineVisible, R$attr.fitsSystemWindows, R$attr.leftIcon, R$attr.leftVisible, R$attr.middleText, R$attr.middleTextBold, R$attr.middleTextColor, R$attr.rightText, R$attr.rightTextBold, R$attr.rightTextColor, R$attr.rightTextSize, R$attr.rightVisible, R$attr.showDividerLine};
    public static final int[] TriangleLeftView = {R$attr.triangle_left_color, R$attr.triangle_left_text, R$attr.triangle_left_text_color, R$attr.triangle_left_text_size};
    public static final int[] VerifyEditText = {R$attr.cursorDrawable, R$attr.defaultColor, R$attr.focusColor, R$attr.inputCount, R$attr.inputSpace, R$attr.mTextSize, R$attr.underlineHeight, R$attr.underlineSpace};

    /**
     * A private constructor keeps this constant holder from being instantiated.
     */
    private R$styleable() {
    }
}
