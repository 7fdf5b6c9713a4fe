/*
 * Request text helpers: one turns a string map into a form-encoded query string, the other reads a
 * whole stream into one string.
 */
package com.nortevia.slo.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RequestUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private RequestUtil() {
    }

    /**
     * Values are URL-encoded as UTF-8 but keys are not, so {q: "a b"} becomes "q=a+b". A null
     * value gives "key=", a null map gives "", and pair order follows the map's iteration order.
     */
    public static String paramsToString(Map<String, String> params) {
        if (params == null) return "";
        List<String> stringPairs = new ArrayList<>();
        String encodeString;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            encodeString = "";
            if (entry.getValue() != null) {
                try {
                    encodeString = URLEncoder.encode(entry.getValue(), UTF_8.name());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            stringPairs.add(entry.getKey() + "=" + encodeString);
        }

        return TextUtils.join("&", stringPairs);
    }

    /**
     * Returns "" for a null stream. Lines are joined without separators, so "a\nb" reads as "ab".
     * The reader uses the platform default charset, not UTF_8. Both readers wrap is and are closed
     * in finally.
     */
    public static String read(InputStream is) throws IOException {
        if (is == null) {
            return "";
        } else {
            BufferedReader bufferedReader = null;
            InputStreamReader reader = null;

            String text;
            try {
                reader = new InputStreamReader(is);
                bufferedReader = new BufferedReader(reader);

                StringBuilder result;
                for (result = new StringBuilder(); (text = bufferedReader.readLine()) != null; result.append(text)) {
                }

                text = result.toString();
            } finally {
                CloseableUtils.closeQuietly(bufferedReader);
                CloseableUtils.closeQuietly(reader);
            }

            return text;
        }
    }
}
