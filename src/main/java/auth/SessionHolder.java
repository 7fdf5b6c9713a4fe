package auth;

/**
 * Holds the one listener of the licence session; the try-on screen clears it when it goes away.
 */
public class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    private Object listener;

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
