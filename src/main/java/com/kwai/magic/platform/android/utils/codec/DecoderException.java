/*
 * Checked exception that only forwards an optional message and cause to Exception and carries no
 * state of its own.
 */
package com.kwai.magic.platform.android.utils.codec;

public class DecoderException extends Exception {

    public DecoderException() {}

    public DecoderException(String message) { super(message); }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecoderException(Throwable cause) { super(cause); }
}
