/*
 * Keeps one shared record of a user's level, id, VIP flag, login flag, permissions and token, got
 * through getInstance and changed through the setters; the fields are also public, so they can be
 * written directly.
 */
package plat.szxingfang.com.common_lib.util;

public class AppSession {
    public static AppSession instance;
    public int level;
    public int userId;
    public boolean vip;
    public boolean loggedIn;
    public String[] permissions;
    public String token;

    /**
     * Creates the object on first use; the second null check inside the lock stops two threads
     * that both passed the outer check from each creating one.
     */
    public static AppSession getInstance() {
        if (instance == null) {
            synchronized (AppSession.class) {
                if (instance == null) {
                    instance = new AppSession();
                }
            }
        }
        return instance;
    }

    public int getLevel() {
        return level;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
