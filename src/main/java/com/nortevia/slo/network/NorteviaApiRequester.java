/*
 * Sends one kind of API call, named by its Action, to the host held in the SloManager init params
 * and hands the parsed result to a Callback. The public request methods only queue work on a
 * shared pool of four threads; the worker builds the URL from the base path, the given path, the
 * Action and the URL params, lets the param interceptor adjust it, opens an HttpURLConnection,
 * writes a POST body and reads the reply. A 200 reply goes through Response, whose error fields
 * pick onSuccess or onFailure; anything else ends in onFailure.
 */
package com.nortevia.slo.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.nortevia.slo.InitParams;
import com.nortevia.slo.Response;
import com.nortevia.slo.SloManager;
import com.nortevia.slo.network.interceptor.HeaderInterceptor;
import com.nortevia.slo.network.interceptor.ParamInterceptor;
import com.nortevia.slo.utils.CloseableUtils;
import com.nortevia.slo.utils.RequestUtil;
import com.nortevia.slo.utils.Util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import thread.PriorityThreadFactory;

public class NorteviaApiRequester {
    public static final int DEFAULT_API_TIMEOUT_MS = 15000;
    private static final String X_SL_ACTION = "X-SL-Action";
    private static final String QUERY_ACTION = "Action";
    private static final String CONTENT_TYPE = "Content-Type";
    /**
     * One static pool serves every requester instance.
     */
    private static final ThreadPoolExecutor sExecutor = newSloThreadPoolExecutor();

    private static ThreadPoolExecutor newSloThreadPoolExecutor() {
        // Core and maximum are both 4 and the queue is unbounded, so at most four requests run at
        // once and the rest wait in order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                4,
                4, 1,
                TimeUnit.MINUTES,
                new LinkedBlockingDeque<>(),
                new PriorityThreadFactory("slo-thread"));
        // Idle threads, core ones included, end after one minute, so a quiet pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Builder newBuilder(String action) {
        return new Builder(action);
    }

    private final String mAction;
    private final Uri mBaseHttpUrl;
    private final HeaderInterceptor mHeaderInterceptor;
    private final ParamInterceptor mParamsInterceptor;

    /**
     * Host and interceptors are fixed here from the params current at build time; getApiParams is
     * called twice, so with the default method each interceptor gets its own BaseApiParams.
     */
    private NorteviaApiRequester(String action) {
        mAction = action;
        InitParams initParams = SloManager.get().getInitParams();
        mBaseHttpUrl = Uri.parse(initParams.getHost());
        mHeaderInterceptor = new HeaderInterceptor(initParams.getApiParams());
        mParamsInterceptor = new ParamInterceptor(initParams.getApiParams());
    }

    /**
     * GET sends only URL params; no headers, post params or body.
     */
    public <T extends JsonAdapter> void doGetRequest(String path, Map<String, String> urlParams,
                                                     Class<T> clazz, Callback<T> callback) {
        sExecutor.execute(() -> doRequestInternal(path, HttpMethod.GET, null,
                urlParams, null, null, clazz, callback));
    }

    /**
     * POST sends only post params; urlParams is null here and becomes an empty map later.
     */
    public <T extends JsonAdapter> void doPostRequest(String path, Map<String, String> postParams,
                                                      Class<T> clazz, Callback<T> callback) {
        sExecutor.execute(
                () -> doRequestInternal(path, HttpMethod.POST, null, null, postParams, null, clazz, callback));
    }

    public <T extends JsonAdapter> void doRequest(String path, String method, Map<String, String> headers,
                                                  Map<String, String> urlParams, Map<String, String> postParams,
                                                  byte[] postBody, Class<T> clazz, Callback<T> callback) {
        sExecutor.execute(() -> doRequestInternal(path, method, headers,
                urlParams, postParams, postBody, clazz, callback));
    }

    /**
     * Runs on a pool thread. Throwables that are not Exceptions, such as an Error, are wrapped in
     * a new Exception for onFailure; with a null callback the failure is only printed.
     */
    private <T extends JsonAdapter> void doRequestInternal(String path, String method, Map<String, String> headers,
                                                           Map<String, String> urlParams, Map<String, String> postParams,
                                                           byte[] postBody, Class<T> clazz, Callback<T> callback) {
        Uri baseHttpUrl = mBaseHttpUrl;
        // Any exception, including the IOException for a non-200 status, is printed and passed to
        // the callback's onFailure.
        try {
            // process request do the normal request
            processRequestInternal(baseHttpUrl, path, method, headers, urlParams, postParams, postBody, clazz,
                    callback);
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                onFailure(callback, e instanceof Exception ? (Exception) e : new Exception(e));
            }
        }
    }

    private <T extends JsonAdapter> Uri processRequestInternal(Uri baseUrl, String path, String method,
                                                               Map<String, String> headers,
                                                               Map<String, String> urlParams,
                                                               Map<String, String> postParams,
                                                               byte[] postBody,
                                                               Class<T> clazz, Callback<T> callback)
            throws IOException {
        Util.checkNotNullOrEmpty(path, "url cannot be null or empty");
        Util.checkNotNull(method, "http method cannot be null");
        Util.checkNotNull(clazz, "modelClass cannot be null");
        Util.checkNotNull(callback, "callback cannot be null");

        Uri urlPath = Uri.parse(path);
        Util.checkNotNullOrEmpty(urlPath, "urlPath cannot parse success");

        if (!TextUtils.isEmpty(urlPath.getScheme())) {
            throw new IllegalArgumentException("urlPath cannot contains scheme. "
                    + "You can only assign host by method AzerothApiRequester.Builder().specialHost()!");
        }

        String urlPathNoDomain = urlPath.getEncodedPath();
        Uri.Builder interceptBuilder = baseUrl.buildUpon();
        String basePath = mBaseHttpUrl.getEncodedPath();

        if (!TextUtils.isEmpty(basePath)) {
            basePath = basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath;
            urlPathNoDomain = basePath + urlPathNoDomain;
        }

        interceptBuilder.encodedPath(urlPathNoDomain);
        // Replacing null here lets interceptParams and the param interceptor rely on a non-null
        // map.
        urlParams = urlParams != null ? urlParams : new HashMap<>();
        // Query order is Action first, then the URL params in HashMap order, then any query the
        // path itself carries.
        interceptBuilder.appendQueryParameter(QUERY_ACTION, mAction);
        interceptBase(interceptBuilder);
        interceptParams(interceptBuilder, urlParams);

        // getQueryParameter returns only the first value, so path "/?a=1&a=2" adds a=1 once.
        Set<String> queryParameterNames = urlPath.getQueryParameterNames();
        if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
            for (String name : queryParameterNames) {
                interceptBuilder.appendQueryParameter(name, urlPath.getQueryParameter(name));
            }
        }
        // pair.first is the builder used for the final URL and pair.second the post params used
        // below.
        Pair<Uri.Builder, Map<String, String>> pair = mParamsInterceptor.intercept(interceptBuilder.build(),
                method, urlParams, postParams);

        // When a raw body is given, the intercepted post params go into the query, since the body
        // carries only those bytes.
        if (postBody != null) {
            if (pair.second != null && !pair.second.isEmpty()) {
                for (Map.Entry<String, String> entry : pair.second.entrySet()) {
                    pair.first.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Uri finalHttpUrl = pair.first.build();
        URL url = new URL(finalHttpUrl.toString());
        // openConnection does not connect yet, so method, timeouts and headers can still be set
        // below.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // The action travels three ways: the Action query param, and the X-SL-Action and Action
        // headers.
        connection.setRequestProperty(X_SL_ACTION, mAction);
        connection.setRequestProperty(QUERY_ACTION, mAction);
        interceptBase(connection, method);
        // Caller headers are set last with setRequestProperty, replacing any same-named value set
        // before them.
        interceptHeaders(connection, headers);

        try {
            connection.connect();
            // post should write data
            if (HttpMethod.POST.equals(method)) {
                if (postBody != null) {
                    interceptPostBody(connection, postBody);
                } else {
                    interceptPostBody(connection, RequestUtil.paramsToString(pair.second));
                }
            }

            int responseCode = connection.getResponseCode();
            // Any status other than 200, including 201 or 204, is a failure; the error stream text
            // is kept in the message.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String errorMsg = RequestUtil.read(connection.getErrorStream());
                throw new IOException("responseCode: " + responseCode + ", method: " + method
                        + ", url: " + url + ", connection.errorMsg: " + errorMsg);
            }

            String response = RequestUtil.read(connection.getInputStream());
            processResponse(response, clazz, callback);
        } finally {
            // getInputStream can throw after an error status, so that throw is ignored here;
            // closing both streams and disconnecting frees the connection on every path.
            try {
                CloseableUtils.closeQuietly(connection.getInputStream());
            } catch (IOException ignored) {
            }
            CloseableUtils.closeQuietly(connection.getErrorStream());
            connection.disconnect();
        }
        return finalHttpUrl;
    }

    /**
     * Three outcomes: parsed with empty error fields calls onSuccess with the model; parsed with
     * an error calls onFailure with SloResponseException; a reply lacking ResponseMeta or not a
     * JSON object fails with "response invalid!".
     */
    private <T extends JsonAdapter> void processResponse(String response, Class<T> clazz, Callback<T> callback) {
        Response<T> response1 = new Response<>(clazz);
        response1 = response1.fromJson(response);
        if (response1 != null && response1.isSuccessful()) {
            this.onSuccess(callback, response1.data());
        } else {
            if (response1 != null) {
                this.onFailure(callback, new SloResponseException(response1));
            } else {
                this.onFailure(callback, new Exception("response invalid!"));
            }
        }
    }

    private <T extends JsonAdapter> void onSuccess(Callback<T> callback, T response) {
        Util.runOnUiThread(() -> callback.onSuccess(response));
    }

    private <T extends JsonAdapter> void onFailure(Callback<T> callback, Exception e) {
        Util.runOnUiThread(() -> callback.onFailure(e));
    }

    /**
     * A null body writes nothing; otherwise the bytes go out unchanged and the stream is closed
     * even if writing fails.
     */
    private void interceptPostBody(HttpURLConnection connection, byte[] postBody) throws IOException {
        if (postBody == null) {
            return;
        }
        OutputStream output = connection.getOutputStream();
        try {
            output.write(postBody);
            output.flush();
        } finally {
            CloseableUtils.closeQuietly(output);
        }
    }

    /**
     * An empty form string writes nothing; otherwise it is encoded with the platform default
     * charset, as OutputStreamWriter is given none.
     */
    private void interceptPostBody(HttpURLConnection connection, String postBody) throws IOException {
        if (TextUtils.isEmpty(postBody)) {
            return;
        }
        BufferedWriter writer = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
            writer = new BufferedWriter(outputStreamWriter);

            writer.write(postBody);
            writer.flush();
        } finally {
            CloseableUtils.closeQuietly(writer);
            CloseableUtils.closeQuietly(outputStreamWriter);
            CloseableUtils.closeQuietly(connection.getOutputStream());
        }
    }

    private void interceptHeaders(HttpURLConnection connection, Map<String, String> headers) {
        mHeaderInterceptor.intercept(connection);

        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Forces the scheme and host from the current init params onto the URL; a scheme is copied
     * only when the host string has one, and a bare host such as "h" has no parsed host, so the
     * whole string becomes the authority. The host is read again per request, while the base path
     * came from the build-time params.
     */
    private void interceptBase(Uri.Builder builder) {
        String host = SloManager.get().getInitParams().getHost();
        Uri source = builder.build();
        Uri dest = Uri.parse(host);
        if (!TextUtils.isEmpty(dest.getScheme())
                && !TextUtils.equals(dest.getScheme(), source.getScheme())) {
            builder.scheme(dest.getScheme());
        }

        String urlHost = dest.getHost();
        if (TextUtils.isEmpty(urlHost)) {
            urlHost = host;
        }
        if (!TextUtils.isEmpty(urlHost) && !TextUtils.equals(urlHost, source.getHost())) {
            builder.authority(urlHost);
        }
    }

    private void interceptBase(HttpURLConnection connection, String method) throws IOException {
        // Read and connect timeouts are 15 seconds each; output is enabled for every method except
        // GET, and redirects are followed.
        connection.setReadTimeout(15000);
        connection.setConnectTimeout(15000);
        connection.setRequestMethod(method);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(!HttpMethod.GET.equals(method));
        connection.setInstanceFollowRedirects(true);
    }

    private void interceptParams(Uri.Builder httpUrl, Map<String, String> urlParams) {
        // Never null here, as processRequestInternal replaced a null map first.
        if (!urlParams.isEmpty()) {
            for (Map.Entry<String, String> param : urlParams.entrySet()) {
                httpUrl.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
    }

    /**
     * Holds only the action; each build reads the init params current at that moment.
     */
    public static class Builder {
        private final String mAction;

        public Builder(String action) {
            mAction = action;
        }

        public NorteviaApiRequester build() {
            return new NorteviaApiRequester(mAction);
        }
    }
}
