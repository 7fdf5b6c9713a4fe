/*
 * IOException subtype, built with or without a message, adding nothing else.
 */
package com.kwai.magic.platform.android.download.exception;

import java.io.IOException;

public class Md5Exception extends IOException {

    public Md5Exception(String message) {
        super(message);
    }

    public Md5Exception() {
    }

}
