/*
 * Holds a process-wide on/off switch; enabled is volatile, so a value written by setEnabled on one
 * thread is seen by isEnabled on others.
 */
package app.net;

import java.util.concurrent.atomic.AtomicInteger;

public class AppFlags {
    public static volatile boolean enabled;
    static AtomicInteger tHostMode = new AtomicInteger(0);
    static AtomicInteger tCertMode = new AtomicInteger(0);

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
