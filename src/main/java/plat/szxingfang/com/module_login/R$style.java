package plat.szxingfang.com.module_login;

/**
 * Style ids. A dot in a style name appears as an underscore in its field name.
 */
public final class R$style {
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

    private R$style() {
    }
}
