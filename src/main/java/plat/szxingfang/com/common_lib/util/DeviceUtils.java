/*
 * Answers screen size, dp/px conversion, keyboard hiding and device-type questions. Screen width
 * and the dp conversions read the application context from AppContextHolder, while screen height
 * and keyboard hiding need a live Activity. The manufacturer checks feed isRestrictedMode, which
 * isShareSupported negates, and LoginUtils uses isFpdDevice to pick its login route.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.kwai.magic.platform.android.utils.AppContextHolder;

public class DeviceUtils {
    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowsManager = (WindowManager) AppContextHolder.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // Returns 0 instead of failing when no window service is available.
        if (windowsManager == null) {
            return 0;
        }

        windowsManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param activity 上下文
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 手机厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


    /**
     * @param dpValue 传入dp将其转换成对应的px值
     */
    public static int dpToPx(float dpValue) {
        float scale = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value for non-negative input: density
        // 2.0 and 10.3 dp give 20.6 + 0.5 = 21.1, so 21 px.
        int pxValue = (int) (dpValue * scale + 0.5F);
        return pxValue;
    }

    /**
     * @param pxValue 传入px将其转换成对应的dp值
     */
    public static int pxToDp(float pxValue) {
        final float scale = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
        //四舍五入
        return (int) (pxValue / scale + 0.5f);
    }

    //隐藏键盘
    public static void hideKeyboard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static boolean isFpdDevice() {
        String manufacturer = getManufacturer();
        // Case-insensitive exact match; an empty or null manufacturer counts as no match.
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("FPD")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isRockchipDevice() {
        String manufacturer = getManufacturer();
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("rockchip")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Kiosk devices (FPD, Rockchip) run the app without account switching or sharing.
     */
    public static boolean isRestrictedMode() {
        return isFpdDevice() || isRockchipDevice();
    }

    public static boolean isShareSupported() {
        return !isRestrictedMode();
    }
}
