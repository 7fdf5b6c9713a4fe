/*
 * Runs timers on an Android Handler for native code, which creates the object with a native
 * pointer and is called back through two static native methods. Repeating tasks are tracked by id
 * in a map, and each runnable checks the map before it fires, so removing the id stops it.
 * One-shot delayed tasks are posted without being tracked. Destroying clears the map, drops every
 * pending callback and zeroes the pointer, after which no repeating task reports.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.os.Handler;

import com.tencent.liteav.base.annotations.CalledByNative;
import com.tencent.liteav.base.annotations.JNINamespace;

import java.util.HashMap;
import java.util.Map;

@JNINamespace("tuikit::engine")
public class TUITimerJava {

    private static long          MSG_START_TASK = 1000;
    private              Handler mHandler;
    private              long    mNativeTUITimer;

    private Map<Integer, TimerRunnable> mTimerTaskMap;

    @CalledByNative
    public TUITimerJava(long nativeTUITimer) {
        mNativeTUITimer = nativeTUITimer;
        mTimerTaskMap = new HashMap<>();
        // The no-argument Handler binds to the Looper of the constructing thread, so every task
        // runs on that thread; constructing on a thread without a Looper throws.
        mHandler = new Handler();
    }

    private boolean isHasTask(int taskId) {
        if (!isInit()) {
            return false;
        }
        if (null != mTimerTaskMap) {
            return mTimerTaskMap.containsKey(taskId);
        }
        return false;
    }

    @CalledByNative
    public void destroy() {
        mTimerTaskMap.clear();
        mHandler.removeCallbacksAndMessages(null);
        mNativeTUITimer = 0;
    }

    @CalledByNative
    public boolean startTimerTask(int taskId, long interval) {
        // Duplicate ids are refused with false, and the task already running keeps its own
        // interval.
        if (isHasTask(taskId)) {
            return false;
        }
        TimerRunnable task = new TimerRunnable(taskId, interval);
        mTimerTaskMap.put(taskId, task);
        // post runs the first tick on the next loop turn, and run then reschedules itself every
        // interval; with interval 500 the native side is called at about 0, 500 and 1000 ms.
        mHandler.post(task);
        return true;
    }

    @CalledByNative
    public void stopTimerTask(int taskId) {
        if (isHasTask(taskId)) {
            TimerRunnable taskRun = mTimerTaskMap.get(taskId);
            mHandler.removeCallbacks(taskRun);
            mTimerTaskMap.remove(taskId);
        }
    }

    @CalledByNative
    public void postDelayTask(int taskId, long delay) {
        // Not stored in the map, so stopTimerTask cannot cancel it; only destroy removes it before
        // it fires.
        mHandler.postDelayed(() -> onDelayTask(taskId), delay);
    }

    private boolean isInit() {
        return mNativeTUITimer != 0;
    }

    private static native void nativeOnTask(long tuiTimerPtr, int taskId);

    private static native void nativeOnDelayTask(long tuiTimerPtr, int taskId);


    private void onTask(int taskId) {
        nativeOnTask(mNativeTUITimer, taskId);
    }

    private void onDelayTask(int taskId) {
        nativeOnDelayTask(mNativeTUITimer, taskId);
    }

    public class TimerRunnable implements Runnable {
        private int  mTimerId;
        private long mInterval;

        public TimerRunnable(int timerId, long interval) {
            mTimerId = timerId;
            mInterval = interval;
        }

        @Override
        public void run() {
            if (isHasTask(mTimerId)) {
                onTask(mTimerId);
                mHandler.postDelayed(this, mInterval);
            }
        }
    }
}
