/*
 * IOException subtype, built with or without a message, that adds no members.
 */
package com.kwai.magic.platform.android.download.exception;

import java.io.IOException;

public class DownloadException extends IOException {

    public DownloadException(String message) {
        super(message);
    }

    public DownloadException() {
    }
}
