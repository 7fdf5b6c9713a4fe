/*
 * Reads the last signed-in account from a private preferences file. A lock-guarded singleton holds
 * the file. Each read takes the instance's own lock. getLastSignedInAccount looks up the default
 * account name, then the stored account string under a key built from it, and gives null if either
 * is missing or the string throws JSONException.
 */
package app.signin;

import checks.ArgChecks;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInPrefs {
    public static final Lock instanceLock = new ReentrantLock();

    @Nullable
    public static SignInPrefs instance;
    public final SharedPreferences prefs;
    public final Lock prefsLock = new ReentrantLock();

    public static final String buildKey(String key, String account) {
        // Example: ("googleSignInAccount", "abc") gives "googleSignInAccount:abc"; a null account
        // is appended as "null".
        return new StringBuilder(key.length() + 1 + String.valueOf(account).length()).append(key).append(":").append(account).toString();
    }

    public SignInPrefs(Context context) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @NonNull
    public static SignInPrefs getInstance(@NonNull Context ctx) {
        ArgChecks.checkNotNull(ctx);
        instanceLock.lock();
        try {
            // Only the first caller's application context is used; contexts passed in later calls
            // are ignored.
            if (instance == null) {
                instance = new SignInPrefs(ctx.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount getLastSignedInAccount() {
        String lastAccount = readPref("defaultGoogleSignInAccount");
        // An empty or missing default name stops here with null, so no second lookup is made.
        if (!TextUtils.isEmpty(lastAccount)) {
            String jsonAccount = readPref(
                    buildKey("googleSignInAccount", lastAccount)
            );
            if (jsonAccount != null) {
                try {
                    return GoogleSignInAccount.r0(jsonAccount);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }

    @Nullable
    public final String readPref(@NonNull String key) {
        this.prefsLock.lock();
        try {
            // Returns null for a missing key, which callers treat as not signed in.
            return this.prefs.getString(key, null);
        } finally {
            this.prefsLock.unlock();
        }
    }
}
