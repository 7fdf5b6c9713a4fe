/*
 * Turns an HTTP error response into an IOException. The error code and message are copied at
 * construction, so getMessage returns the response's message. The response field is transient, so
 * it is not serialized.
 */
package com.kwai.magic.platform.android.network.retrofit.model;

import java.io.IOException;

import response.HttpResponse;

public class KwaiException extends IOException {

    public final transient HttpResponse<?> mResponse;
    public final int mCode;
    public final String mMessage;

    public KwaiException(HttpResponse<?> response) {
        this.mResponse = response;
        this.mCode = response.getErrorCode();
        this.mMessage = response.getErrorMessage();
    }

    public int getErrorCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

}
