/*
 * IOException subtype with no members of its own, built with or without a message.
 */
package com.kwai.magic.platform.android.download.exception;

import java.io.IOException;

public class DownloadStorageException extends IOException {

    public DownloadStorageException(String message) {
        super(message);
    }

    public DownloadStorageException() {

    }
}
