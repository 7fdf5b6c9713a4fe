/*
 * Passes a license and token to native code when constructed, then lets callers load data and
 * check feature codes natively, getting an int result.
 */
package com.nortevia.licensing;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NativeValidator {

    public native void setup(String license, String token);
    public native void loadData(String data);
    public native int verify(String featureCode);

    public NativeValidator(String license, String token) {
        setup(license, token);
    }
}
