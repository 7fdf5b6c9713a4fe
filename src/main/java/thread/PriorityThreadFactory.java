/*
 * Creates named, non-daemon threads whose tasks run at background process priority. The name
 * prefix combines the given name with a factory number from a static counter shared by all
 * instances, and threads are numbered from 1, so the third thread of the second factory is named
 * name-2-3.
 */
package thread;

import android.os.Process;

import androidx.annotation.Nullable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
    /**
     * Shared by all instances, so separate pools get distinct numbers even when they are given the
     * same name.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;


    public PriorityThreadFactory(String threadName) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = threadName + "-" +
                poolNumber.getAndIncrement() +
                "-";
    }

    @Override
    public Thread newThread(@Nullable Runnable runnable) {
        if (runnable == null) {
            runnable = () -> {
            };
        }
        // The background priority is applied inside run, because setThreadPriority affects only
        // the thread that calls it.
        PriorityRunnable r = new PriorityRunnable(runnable, Process.THREAD_PRIORITY_BACKGROUND);
        Thread t = new Thread(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0);
        // Reset because a new Thread copies daemon status and priority from the thread that
        // creates it.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }

    public class PriorityRunnable implements Runnable {
        public final Runnable delegate;
        public final int priority;

        public PriorityRunnable(Runnable runnable, int priority) {
            this.delegate = runnable;
            this.priority = priority;
        }

        @Override
        public void run() {
            Process.setThreadPriority(priority);
            // Unlike DiskRunnable, this lets any exception propagate, which ends the worker
            // thread.
            delegate.run();
        }
    }
}
