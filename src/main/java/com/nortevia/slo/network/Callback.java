package com.nortevia.slo.network;

/**
 * In NorteviaApiRequester, both methods are invoked through Util.runOnUiThread.
 */
public interface Callback<T> {
    void onSuccess(T data);

    void onFailure(Throwable cause);
}
