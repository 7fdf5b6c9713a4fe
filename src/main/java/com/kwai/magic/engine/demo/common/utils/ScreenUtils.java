/*
 * Reads the display size, resolution string, full-screen flag and orientation from Android's
 * WindowManager, Display and Resources. Each no-argument overload passes the application context
 * to its Context version. The real-size Context versions look up the WindowManager and hand it to
 * the WindowManager overloads, which pick a measuring path by API level. getScreenWidth and
 * getScreenHeight report DisplayMetrics, the getRealScreen methods aim at the full physical size,
 * and getAppUsableScreenSize uses Display.getRectSize. Nothing is cached, so every call queries
 * the system again.
 */
package com.kwai.magic.engine.demo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import java.lang.reflect.Method;

/**
 * All sizes are in pixels. The no-argument overloads use the application context from
 * AppContextHolder.
 */
public class ScreenUtils {
    private ScreenUtils() {};

    public static int getScreenHeight() {
        return getScreenHeight(AppContextHolder.getApp());
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics follows the current rotation, so width and height swap between portrait and
        // landscape.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(AppContextHolder.getApp());
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getRealScreenHeight() {
        return getRealScreenHeight(AppContextHolder.getApp());
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return getRealScreenHeight(wm);
    }

    public static int getRealScreenWidth() {
        return getRealScreenWidth(AppContextHolder.getApp());
    }

    public static int getRealScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return getRealScreenWidth(wm);
    }

    public static Size getRealScreenSize() {
        return getRealScreenSize(AppContextHolder.getApp());
    }

    public static Size getRealScreenSize(Context context) {
        // Each dimension comes from its own Context overload, so the WindowManager and default
        // display are looked up twice.
        return new Size(getRealScreenWidth(context), getRealScreenHeight(context));
    }

    public static Size getAppUsableScreenSize() {
        return getAppUsableScreenSize(AppContextHolder.getApp());
    }

    public static Size getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Rect outBounds = new Rect();
        // getRectSize fills outBounds starting at the origin, so width() and height() are the
        // reported display size.
        display.getRectSize(outBounds);
        return new Size(outBounds.width(), outBounds.height());
    }

    public static int getRealScreenHeight(WindowManager wm) {
        // Stays 0 if the reflective call below throws, so callers on that API band can receive 0.
        int screenHeight = 0;
        Display display = wm.getDefaultDisplay();
        // The API level, as checked by SystemUtils.aboveApiLevel, picks one of three paths. A band
        // between ICE_CREAM_SANDWICH and JELLY_BEAN_MR1 calls getRawHeight through reflection, the
        // JELLY_BEAN_MR1 side uses getRealSize, and anything else falls back to DisplayMetrics.
        if (SystemUtils.aboveApiLevel(Build.VERSION_CODES.ICE_CREAM_SANDWICH) && !SystemUtils.aboveApiLevel(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            try {
                // The method is looked up by name at runtime, and any lookup, invoke or cast
                // failure is caught and only printed.
                Method methodGetRawH = Display.class.getMethod("getRawHeight");
                screenHeight = (Integer) methodGetRawH.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (SystemUtils.aboveApiLevel(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            Point sizePoint = new Point();
            // getRealSize includes areas covered by system decorations and follows the current
            // rotation.
            display.getRealSize(sizePoint);
            screenHeight = sizePoint.y;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            screenHeight = dm.heightPixels;
        }
        return screenHeight;
    }

    public static int getRealScreenWidth(WindowManager wm) {
        // Mirrors getRealScreenHeight branch for branch but reads the x or width value, and it
        // falls back to 0 in the same way when reflection fails.
        int screenWidth = 0;
        Display display = wm.getDefaultDisplay();
        if (SystemUtils.aboveApiLevel(Build.VERSION_CODES.ICE_CREAM_SANDWICH) && !SystemUtils.aboveApiLevel(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            try {
                Method methodGetRawW = Display.class.getMethod("getRawWidth");
                screenWidth = (Integer) methodGetRawW.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (SystemUtils.aboveApiLevel(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            Point sizePoint = new Point();
            display.getRealSize(sizePoint);
            screenWidth = sizePoint.x;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    public static String getScreenResolution() {
        return getScreenResolution(AppContextHolder.getApp());
    }

    public static String getScreenResolution(Context context) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        String result;
        final WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // A missing WindowManager or default display gives the literal "unknown" instead of
        // throwing.
        if (windowManager != null && windowManager.getDefaultDisplay() != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Rotation is read only when the FROYO check passes. Otherwise the metrics are written
            // width first, exactly as returned.
            if (SystemUtils.aboveApiLevel(Build.VERSION_CODES.FROYO)) {
                int rotation = windowManager.getDefaultDisplay().getRotation();
                // At 90° and 270° the metrics come back already swapped, so they are swapped back
                // to keep the natural orientation.
                // For example, 2340x1080 in landscape gives "1080*2340".
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    result = String.valueOf(displayMetrics.heightPixels) + "*" + String
                            .valueOf(displayMetrics.widthPixels);
                } else {
                    result = String.valueOf(displayMetrics.widthPixels) + "*" + String
                            .valueOf(displayMetrics.heightPixels);
                }
            } else {
                result = String.valueOf(displayMetrics.widthPixels) + "*" + String
                        .valueOf(displayMetrics.heightPixels);
            }
        } else {
            result = "unknown";
        }

        return result;
    }

    public static boolean isFullScreen(Activity activity) {
        return isFullScreen(activity.getWindow());
    }

    public static boolean isFullScreen(Window window) {
        // Masks the window flags with FLAG_FULLSCREEN, so other set bits do not matter and the
        // result is true exactly when that one bit is on.
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isLandscape() {
        Resources resources = AppContextHolder.getApp().getResources();
        // Reads the application context's configuration, not any Activity's, and returns false
        // instead of throwing when the resources are absent.
        return resources != null && isLandscape(resources.getConfiguration());
    }

    private static boolean isLandscape(Configuration configuration) {
        // Only ORIENTATION_LANDSCAPE counts, so portrait, undefined or a null configuration all
        // give false.
        return configuration != null
                && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

}
