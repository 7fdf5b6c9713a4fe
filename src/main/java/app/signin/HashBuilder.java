/*
 * Folds values into an int hash, starting at 1 and multiplying by PRIME before each add; null adds
 * 0 and true adds 1.
 */
package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HashBuilder {
    public static int PRIME = 31;
    public int hash = 1;

    @NonNull
    public HashBuilder append(@Nullable Object obj) {
        int hashCode;
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        // Example: appending "a" (hash 97) first gives 31*1+97 = 128; int overflow wraps without
        // error.
        this.hash = PRIME * this.hash + hashCode;
        return this;
    }

    public int getHash() {
        return this.hash;
    }

    @NonNull
    public final HashBuilder appendBoolean(boolean value) {
        this.hash = (PRIME * this.hash) + (value ? 1 : 0);
        return this;
    }
}
