/*
 * Main-thread helpers: checks whether the current looper is the main looper, posts work to it, and
 * throws IllegalArgumentException when called on it.
 */
package thread

import android.os.Handler
import android.os.Looper
import kotlin.jvm.JvmStatic

object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun assertNotMainThread() {
        require(!isMainThread) { "you must call in work thread" }
    }

    @JvmStatic
    fun postToMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    val isMainThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()
}
