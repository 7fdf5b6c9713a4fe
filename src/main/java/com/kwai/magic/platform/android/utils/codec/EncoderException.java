/*
 * Checked exception that passes an optional message and cause straight to Exception's constructors
 * and adds no fields.
 */
package com.kwai.magic.platform.android.utils.codec;

public class EncoderException extends Exception {

    public EncoderException() {}

    public EncoderException(String message) { super(message); }

    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncoderException(Throwable cause) { super(cause); }
}
