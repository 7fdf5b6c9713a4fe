/*
 * Suppresses repeat clicks on the same id within a time window, using one static timestamp and id
 * shared by all callers.
 */
package plat.szxingfang.com.common_lib.util;

import android.util.Log;

public class DebounceUtils {
    public static long lastClickTime;
    public static int lastClickId = -1;

    /**
     * 判断按钮是否多次触发
     * @param id 点击的id
     * @param threshold   "短时间"的时间阈值,毫秒为单位,大于该阈值,触发有效的点击事件
     */
    public static boolean isFastClick(int id, long threshold){
        long now = System.currentTimeMillis();
        long timeDiff = now - lastClickTime;
        // With a threshold of 1000, id 5 is accepted at t=5000 and blocked at t=5400; the blocked
        // call does not move lastClickTime, so t=6000 is accepted. A different id is always
        // accepted and replaces the stored id. The lastClickTime>0 check lets the very first call
        // through.
        if((lastClickId == id) && (lastClickTime>0)&& timeDiff < threshold){
            Log.v("DebounceUtils", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = now;
        lastClickId = id;
        return false;
    }
    /**
     * 判断按钮是否多次触发
     */
    public static boolean isDoubleClick(int id){
        return isFastClick(id,1000);
    }
}
