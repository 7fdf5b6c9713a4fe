/*
 * Single-method contract for code that works on an HttpURLConnection and may throw IOException.
 */
package com.nortevia.slo.network.interceptor;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface  ConnectionInterceptor {
    void intercept(HttpURLConnection httpURLConnection) throws IOException;
}
