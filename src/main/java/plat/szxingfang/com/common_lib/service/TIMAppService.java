package plat.szxingfang.com.common_lib.service;

/**
 * The app's IM session state: reset before each IM login and marked logged in when the login
 * succeeds.
 */
public class TIMAppService {
    public static final int LOGIN_STATUS_NONE = 0;
    public static final int LOGIN_STATUS_LOGGED_IN = 1;

    private static TIMAppService instance;
    private int loginStatus = LOGIN_STATUS_NONE;

    public static synchronized TIMAppService getInstance() {
        if (instance == null) {
            instance = new TIMAppService();
        }
        return instance;
    }

    /** Called before an IM login starts, with the status the session starts from. */
    public void initBeforeLogin(int loginStatus) {
        setLoginStatus(loginStatus);
    }

    public void initAfterLogin() {
        setLoginStatus(LOGIN_STATUS_LOGGED_IN);
    }

    public void onLoginSuccess() {
        setLoginStatus(LOGIN_STATUS_LOGGED_IN);
    }

    public void onLogin() {
        setLoginStatus(LOGIN_STATUS_LOGGED_IN);
    }

    public synchronized void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }
}
