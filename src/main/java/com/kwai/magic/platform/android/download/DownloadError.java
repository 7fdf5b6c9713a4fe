/*
 * Carries a download failure as an IOException. It holds a numeric code, normally one of the
 * ERROR_CODE_ constants, and optionally the CDN response headers as text. Callers set both after
 * construction.
 */
package com.kwai.magic.platform.android.download;

import androidx.annotation.Keep;

import java.io.IOException;

/**
 * Marked so the Android code shrinker keeps this class.
 */
@Keep
public class DownloadError extends IOException {
    public static final int ERROR_CODE_NETWORK = 0;
    public static final int ERROR_CODE_DOWNLOAD_STORAGE = 1;
    public static final int ERROR_CODE_MD5 = 2;
    public static final int ERROR_CODE_UNZIP = 3;
    public static final int ERROR_CODE_CANCEL = 4;
    public static final int ERROR_CODE_CDN_ERROR = 5;
    public static final int ERROR_CODE_RESOURCE_URL_EMPTY = 6;

    /**
     * Defaults to 0, which equals ERROR_CODE_NETWORK when setErrorCode is never called.
     */
    private int mErrorCode;

    public String mCdnHeaders;

    public DownloadError() {
    }

    public DownloadError(Throwable throwable) {
        super(throwable);
    }

    public DownloadError(String msg) {
        super(msg);
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setCdnHeaders(String headers) {
        this.mCdnHeaders = headers;
    }

    public String getCdnHeaders() {
        return this.mCdnHeaders;
    }
}
