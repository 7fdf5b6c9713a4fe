/*
 * Prepares request parameters for signing. processParams lets the provider add params and extras,
 * takes out client_salt, replaces null values with empty strings, signs, and for GET folds extras
 * into params.
 */
package app.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import network.NetworkHooks;

import java.util.Map;

import okhttp3.Request;

public class ParamUtils {
    public static void fillNullValues(Map<String, String> params, Map<String, String> extras) {
        if (params != null) {
            for (String key : params.keySet()) {
                if (params.get(key) == null) {
                    params.put(key, "");
                }
            }
        }
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) == null) {
                    extras.put(key, "");
                }
            }
        }
    }

    public static void processParams(@NonNull Request request,
                                     @NonNull NetworkHooks.ParamsProvider paramsAdapter,
                                     @NonNull Map<String, String> params,
                                     @NonNull Map<String, String> extras) {
        paramsAdapter.addParams(params);
        paramsAdapter.addExtras(extras);
        // client_salt is removed from params so it is not signed as a parameter; extras is
        // searched only when params gave none or an empty one.
        String salt = params.remove("client_salt");
        if (TextUtils.isEmpty(salt)) {
            salt = extras.remove("client_salt");
        }
        // Null values must be replaced before sign sees them.
        fillNullValues(params, extras);
        paramsAdapter.sign(request, params, extras, salt);
        if ("GET".equalsIgnoreCase(request.method())) {
            // GET请求将extras并入params中
            params.putAll(extras);
            extras.clear();
        }
    }
}
