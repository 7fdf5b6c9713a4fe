/*
 * Passes debug messages to one static listener, but only while enabled is true and a listener is
 * set; otherwise log() drops them.
 */
package download;

public class DebugLog {

    public static boolean enabled;
    public static LogListener listener;

    public static void log(String msg) {
        if(isEnabled()) {
            listener.onLog(msg);
        }
    }
    
    public static boolean isEnabled() {
        return enabled && listener != null;
    }
    
    public interface LogListener {
        void onLog(String msg);
    }
    
}
