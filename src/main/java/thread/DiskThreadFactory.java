/*
 * Creates named, non-daemon threads that run each task at background process priority and keep
 * running when a task throws a CursorWindowAllocationException. Each factory instance takes the
 * next number from a static counter for its name prefix and numbers its own threads from 1, so the
 * first factory's second thread is named db-disk-io-1-2.
 */
package thread;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DiskThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;


    public DiskThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        // Uses the security manager's thread group when one is installed, otherwise the creating
        // thread's group.
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = "db-disk-io-" +
                poolNumber.getAndIncrement() +
                "-";
    }

    @Override
    public Thread newThread(@Nullable Runnable runnable) {
        if (runnable == null) {
            // A null task becomes a no-op, so the thread still has something to run.
            runnable = () -> {
            };
        }
        DiskRunnable r = new DiskRunnable(runnable, Process.THREAD_PRIORITY_BACKGROUND);
        Thread t = new Thread(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0);
        // A new Thread copies daemon status and priority from its creator, so both are reset here
        // to non-daemon and normal priority.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }

    public class DiskRunnable implements Runnable {
        public final Runnable delegate;
        public final int priority;

        public DiskRunnable(Runnable runnable, int priority) {
            this.delegate = runnable;
            this.priority = priority;
        }

        @Override
        public void run() {
            // The one-argument setThreadPriority affects only the calling thread, so the priority
            // is applied here inside the new thread rather than in newThread.
            Process.setThreadPriority(priority);
            try {
                delegate.run();
            } catch (Exception e) {
                e.printStackTrace();
                // Cursor window allocation failures are logged instead of killing the thread
                if (TextUtils.equals("android.database.CursorWindowAllocationException",
                        e.getClass().getCanonicalName())) {
                    Log.e("FixRoomDBThreadFactory", "", e);
                } else {
                    // A rethrown exception ends the worker thread, and ThreadPoolExecutor starts a
                    // replacement when one is needed.
                    throw e;
                }
            }
        }
    }
}
