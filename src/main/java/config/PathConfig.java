package config;

import com.kwai.magic.platform.android.utils.AppContextHolder;

/**
 * Where the app update (apk) is downloaded to: a folder of the app's cache.
 */
public class PathConfig {

    public static String savePath = AppContextHolder.getContext().getCacheDir().getAbsolutePath() + "/apk";
}
