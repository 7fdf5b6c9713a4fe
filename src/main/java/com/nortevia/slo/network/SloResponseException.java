/*
 * Turns an error response into an IOException that carries the response's error code and message,
 * with getMessage returning that stored message.
 */
package com.nortevia.slo.network;

import com.nortevia.slo.Response;

import java.io.IOException;

public class SloResponseException extends IOException {

    /**
     * Transient, so it is dropped when the exception is serialized and reads back as null
     * afterwards.
     */
    public final transient Response<?> mResponse;

    public final String mErrorCode;
    public final String mErrorMessage;

    public SloResponseException(Response<?> response) {
        super(response.errorMessage());

        mResponse = response;

        mErrorCode = response.errorCode();
        mErrorMessage = response.errorMessage();
    }

    @Override
    public String getMessage() {
        return mErrorMessage;
    }
}
