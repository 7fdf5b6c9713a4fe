package com.nortevia.slo.network;

import sloapi.SloResponse;

import java.io.IOException;

public class SloResponseException extends IOException {

    /**
     * Marked transient, so a serialized copy loses the response but keeps the error code and
     * message.
     */
    public final transient SloResponse<?> mResponse;

    public final String mErrorCode;
    public final String mErrorMessage;

    public SloResponseException(SloResponse<?> response) {
        super(response.getErrorMessage());

        mResponse = response;

        mErrorCode = response.getErrorCode();
        mErrorMessage = response.getErrorMessage();
    }

    @Override
    public String getMessage() {
        return mErrorMessage;
    }
}
