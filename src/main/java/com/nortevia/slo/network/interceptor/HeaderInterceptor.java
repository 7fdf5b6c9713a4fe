/*
 * Copies the headers from SloApiParams onto each intercepted HttpURLConnection.
 */
package com.nortevia.slo.network.interceptor;

import com.nortevia.slo.network.SloApiParams;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Sets every header of the API params as a request property.
 */
public class HeaderInterceptor implements ConnectionInterceptor {
    private final SloApiParams mApiParams;

    public HeaderInterceptor(SloApiParams apiParams) {
        mApiParams = apiParams;
    }

    @Override
    public void intercept(HttpURLConnection httpURLConnection) {
        // The headers are read on every call, and setRequestProperty must run before the
        // connection connects, or it throws IllegalStateException.
        Map<String, String> headers = mApiParams.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Null values are skipped, and a key that is already set is overwritten.
            if (entry.getValue() != null) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }
}
