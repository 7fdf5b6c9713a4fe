package plat.szxingfang.com.common_lib.util;

import android.util.Log;

public class ButtonUtils {
    /**
     * One time and one id are shared by all buttons, so a click on a different button always
     * passes and restarts the window.
     */
    private static long lastClickTime;
    private static int lastButtonId = -1;
    private static final long DIFF = 1000;

    /**
     * 判断是否为同一按钮的快速重复点击
     *
     * @return true 是
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断是否为同一按钮的快速重复点击
     *
     * @param buttonId 按钮id
     * @return true 是
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断是否为同一按钮的快速重复点击
     *
     * @param buttonId 按钮id
     * @param diff     限制时差
     * @return true 是
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // lastClickTime > 0 lets the very first click through. A rejected click does not move the
        // window: accepted at t, rejected at t+600, accepted at t+1100 with diff 1000.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.v("xzj", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = currentTime;
        lastButtonId = buttonId;
        return false;
    }

}
