/*
 * Keeps one process-wide copy of the IM user id, the signature and two login flags, backed by
 * SpUtils preferences. getInstance loads all four values from preferences the first time it runs.
 * Each setter updates the in-memory field and then writes the same value back under the same key,
 * so the copy and the stored value stay in step as long as changes go through these setters.
 */
package plat.szxingfang.com.common_lib.beans;

import plat.szxingfang.com.common_lib.util.SpUtils;

/**
 * The IM login of this device: user id, signature and the auto-login flag, kept in the app's
 * preferences so they outlive the process.
 */
public class UserInfo {
    private static UserInfo instance;

    private String userId;
    private String userSig;
    private boolean autoLogin;
    private boolean debugLogin;

    /**
     * Loads only once: a later change made to the same preference keys by other code is not seen
     * until the process restarts. Missing keys give null strings and false flags.
     */
    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
            SpUtils sp = SpUtils.getInstance();
            instance.userId = sp.getString("im_user_id", null);
            instance.userSig = sp.getString("im_user_sig", null);
            instance.autoLogin = sp.getBoolean("im_auto_login", false);
            instance.debugLogin = sp.getBoolean("im_debug_login", false);
        }
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        SpUtils.getInstance().putString("im_user_id", userId);
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        SpUtils.getInstance().putString("im_user_sig", userSig);
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        SpUtils.getInstance().putBoolean("im_auto_login", autoLogin);
    }

    public boolean isDebugLogin() {
        return debugLogin;
    }

    public void setDebugLogin(boolean debugLogin) {
        this.debugLogin = debugLogin;
        SpUtils.getInstance().putBoolean("im_debug_login", debugLogin);
    }
}
