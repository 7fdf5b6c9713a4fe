/*
 * OkHttp interceptor that decorates each outgoing request and keeps the session token. It copies
 * mHeaders, attaches the saved x-session value and a Terminal-Type, and on login requests saves
 * the session header from the response for later calls.
 */
package app.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.TextUtil;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public final HashMap<String, String> mHeaders = new HashMap<>();

    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain c) throws IOException {
        Request req = c.request();
        Request.Builder builder = req.newBuilder();
        for (Map.Entry<String, String> headerEntry : mHeaders.entrySet()) {
            // Entries with a null key or value are skipped; header() replaces any existing header
            // of the same name, unlike addHeader below.
            if (headerEntry.getKey() != null && headerEntry.getValue() != null) {
                builder.header(headerEntry.getKey(), headerEntry.getValue());
            }
        }

        String sessionId = SpUtils.getInstance().getString("x-session");
        if (!TextUtils.isEmpty(sessionId)) {
            builder.addHeader("x-session", sessionId);
        }
        // The device decides the value: a Rockchip device sends DP, otherwise an FPD device sends
        // HZJ, otherwise ANDROID.
        builder.addHeader("Terminal-Type",DeviceUtils.isRockchipDevice() ? "DP" : DeviceUtils.isFpdDevice() ? "HZJ" : "ANDROID");

        Request request = builder.build();

        if (TextUtil.isLoginUrl(request.url().toString())){
            Response response = c.proceed(request);

            Headers headers = response.headers();
            for (int i = 0; i < headers.size(); i++) {
                // Matching is case-sensitive and by substring; the first non-empty value is stored
                // and then sent by every later request.
                if (headers.name(i).contains("x-session")) {
                    String value = headers.value(i);
                    if (!TextUtils.isEmpty(value)) {
                        SpUtils.getInstance()
                                .putString("x-session", value);
                        return response;
                    }
                }
            }

            // The response is returned unchanged whether or not a session header was found.
            return response;
        }

        return c.proceed(request);
    }
}
