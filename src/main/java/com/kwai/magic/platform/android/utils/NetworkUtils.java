package com.kwai.magic.platform.android.utils;

import android.net.Uri;

/**
 * Network helpers of the resource SDK.
 */
public class NetworkUtils {

    /**
     * The host of a url, or "" when it has none.
     */
    public static String getHost2(String url) {
        if (url == null) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }
}
