/*
 * Schedules Runnables on the main thread through one shared Handler bound to the main Looper,
 * running them inline when the caller is already on the main thread, and checks which thread a
 * caller is on.
 */
package com.kwai.magic.engine.demo.common.utils.async

import android.os.Handler
import android.os.Looper
import android.os.Message

import kotlin.jvm.JvmStatic

object UIThreadUtils {
    val UI_HANDLER = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUIThread(action: Runnable) {
        if (isMainThread()) {
            // Runs synchronously, so the action finishes before this returns; otherwise it is
            // queued.
            action.run()
        } else {
            UI_HANDLER.post(action)
        }
    }

    /**
     * @param delayMillis millis to be delayed
     */
    @JvmStatic
    fun runOnUIThreadDelayed(action: Runnable, token: Any?, delayMillis: Long) {
        // The token is stored in obj, so callbacks tagged with it can be removed together later.
        val msg = Message.obtain(UI_HANDLER, action)
        msg.obj = token
        UI_HANDLER.sendMessageDelayed(msg, delayMillis)
    }

    @JvmStatic
    fun runOnUiThreadAtFront(action: Runnable) {
        if (isMainThread()) {
            action.run()
        } else {
            // Runs before messages already waiting in the main queue.
            UI_HANDLER.postAtFrontOfQueue(action)
        }
    }

    @JvmStatic
    fun checkUIThread() {
        // require throws IllegalArgumentException when called off the main thread.
        require(isMainThread()) { "you must call in UI thread" }
    }

    @JvmStatic
    fun checkWorkThread() {
        require(!isMainThread()) { "you must call in work thread" }
    }

    @JvmStatic
    fun isMainThread() = Looper.getMainLooper() == Looper.myLooper()

    @JvmStatic
    fun isWorkThread() = !isMainThread()

    @JvmStatic
    fun postDelay(action: Runnable, delayMillis: Long) = UI_HANDLER.postDelayed(action, delayMillis)

    @JvmStatic
    fun postRunnable(runnable: Runnable) {
        UI_HANDLER.post(runnable)
    }

    @JvmStatic
    fun removeUiThreadCallbacks(action: Runnable?) {
        // A null action is ignored; pending posts of this Runnable are dropped, but one already
        // running is not stopped.
        action?.let { UI_HANDLER.removeCallbacks(it) }
    }
}
