/*
 * Applies the same time-window click filter as DebounceUtils but keeps its own static state, so
 * calls to one class never block the other.
 */
package plat.szxingfang.com.common_lib.util;

import android.util.Log;

public class FastClickUtils {
    public static long lastClickTime;
    public static int lastClickId = -1;

    /**
     * 判断按钮是否多次触发
     *
     * @param id 点击的id
     * @param threshold   "短时间"的时间阈值,毫秒为单位,大于该阈值,触发有效的点击事件
     */
    public static boolean isFastClick(int id, long threshold) {
        long now = System.currentTimeMillis();
        long timeDiff = now - lastClickTime;
        if ((lastClickId == id) && (lastClickTime > 0) && timeDiff < threshold) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = now;
        lastClickId = id;
        return false;
    }

    /**
     * 判断按钮是否多次触发
     */
    public static boolean isFastClick() {
        // Uses id -1, which matches the initial lastClickId, so every no-argument call shares one
        // 600 ms window.
        return isFastClick(-1, 600);
    }
}
