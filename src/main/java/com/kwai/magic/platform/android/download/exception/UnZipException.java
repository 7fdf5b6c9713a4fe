/*
 * IOException subtype with optional message and no further state.
 */
package com.kwai.magic.platform.android.download.exception;

import java.io.IOException;

public class UnZipException extends IOException {
    public UnZipException() {
    }

    public UnZipException(String message) {
        super(message);
    }
}
