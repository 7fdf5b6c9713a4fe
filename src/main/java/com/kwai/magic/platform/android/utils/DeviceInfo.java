/*
 * Reads device and app details: the build display string, the model, the app's version name, a CPU
 * summary and the Android ID. Three public static fields act as process-wide caches that every
 * caller shares. Some readers fail without caching; those return an empty string, and a later call
 * tries again.
 */
package com.kwai.magic.platform.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

    public static String cpuInfo;
    public static String androidId;
    public static String appVersionName;

    /**
     * Returns null when the package is not found or the package manager throws a RuntimeException,
     * so callers must check for null.
     */
    public static PackageInfo getPackageInfo(Context context, String pkgName, int flag) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(pkgName, flag);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getDisplayVersion() {
        String displayVersion = Build.DISPLAY;
        return TextUtils.isEmpty(displayVersion) ? "" : displayVersion;
    }

    public static String getAppVersionName(Context context) {
        // A missing PackageInfo caches "", so a failed lookup is not retried on later calls.
        if (appVersionName == null) {
            PackageInfo packageInfo = DeviceInfo.getPackageInfo(
                    context,
                    context.getPackageName(),
                    0
            );
            appVersionName = (packageInfo != null) ? packageInfo.versionName : "";
        }
        return appVersionName;
    }

    public static String getDeviceModel() {
        String deviceModel = Build.MODEL;
        return TextUtils.isEmpty(deviceModel) ? "" : deviceModel;
    }

    /**
     * Builds "implementer;part;hardware" from the key/value lines of /proc/cpuinfo and caches it.
     * Any exception returns "" without caching, so the next call reads the file again.
     */
    public static String getCpuInfo() {
        if (cpuInfo != null) {
            return cpuInfo;
        }

        try {
            final Map<String, String> map = new HashMap<>();
            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
            for (String line; (line = br.readLine()) != null; ) {
                String[] ls = line.split(":");
                if (ls.length > 1) {
                    // Only the text between the first and second colon is kept as the value. Keys
                    // are trimmed and their spaces become underscores, so "CPU part\t: 0xabc"
                    // stores CPU_part -> 0xabc. A repeated key keeps the value from its last line.
                    map.put(ls[0].trim().replace(" ", "_"), ls[1].trim());
                }
            }
            br.close();

            // 若 /proc/cpuinfo 中没有 Hardware 字段，则用 Build.HARDWARE 补充
            if (!map.keySet().contains("Hardware")) {
                map.put("Hardware", Build.HARDWARE);
            }

            // A field that is absent from the map is concatenated as the text "null".
            cpuInfo = map.get("CPU_implementer") + ";" +
                      map.get("CPU_part") + ";" +
                      map.get("Hardware");
            return cpuInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    @NonNull
    public static String getAndroidId(Context context) {
        // Stays null after a throw or a null lookup, so the settings read repeats on each call
        // until it yields a value.
        if (androidId == null) {
            try {
                androidId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID
                );
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return androidId != null ? androidId : "";
    }
}
