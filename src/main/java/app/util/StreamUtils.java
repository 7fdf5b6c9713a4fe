/*
 * Two string helpers: buildQuery turns a map into a URL-encoded query string, and readStream reads
 * a whole stream into one string.
 */
package app.util;

import android.text.TextUtils;

import com.kwai.magic.platform.android.utils.IOUtils;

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

/**
 * Stream utility
 */
public final class StreamUtils {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static String buildQuery(Map<String, String> param) {
        if (param == null) {
            return "";
        }
        List<String> query = new ArrayList<>();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            String value = entry.getValue();
            String enCodeVal = "";
            if (value != null) {
                try {
                    enCodeVal = URLEncoder.encode(value, UTF8.name());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Keys are not encoded, and a null value becomes empty. For example {a="x y", b=null}
            // yields "a=x+y&b=" in the map's iteration order, since URLEncoder writes spaces as
            // '+'.
            query.add(entry.getKey() + "=" + enCodeVal);
        }
        return TextUtils.join("&", query);
    }

    public static String readStream(final InputStream is) throws IOException {
        // A null stream reads as an empty string rather than failing.
        if (is == null) {
            return "";
        }
        String result;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // The platform default charset is used here, not UTF8.
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            StringBuilder str = new StringBuilder();
            String line;
            // readLine drops line terminators, so "a\nb" comes back as "ab".
            while ((line = br.readLine()) != null) {
                str.append(line);
            }
            result = str.toString();
        } finally {
            // Closing the buffered reader also closes the wrapped reader and the stream, so the
            // second close has nothing left to do.
            IOUtils.closeQuietly(br);
            IOUtils.closeQuietly(isr);
        }
        return result;
    }

}
