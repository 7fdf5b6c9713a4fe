package config;

/**
 * The IM SDK's app id: the app's own (SDK_APP_ID) and the one set at the start's auto-login.
 */
public class AppConfig {

    public static final int SDK_APP_ID = 1400821659;

    public static int sdkAppId = SDK_APP_ID;
}
