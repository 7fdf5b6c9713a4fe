/*
 * Stand-in for org.wysaid.utils.SimpleQueueHelper of the android-gpuimage-plus library (not served
 * by Maven Central): a thread-safe queue of tasks, run in order by consume(). Only the members the
 * app calls.
 */
package org.wysaid.utils;

import java.util.LinkedList;

public class SimpleQueueHelper {
    private final LinkedList<Runnable> queue = new LinkedList<>();

    public synchronized void offer(Runnable runnable) {
        queue.offer(runnable);
    }

    public synchronized boolean isEmpty() {
        return queue.isEmpty();
    }

    /** Runs every queued task, oldest first, including tasks the running ones queue. */
    public void consume() {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = queue.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }
}
