/*
 * Base for hostname verifiers bound to one host; subclasses supply verify, and equals compares
 * only the stored host text.
 */
package app.net;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;

public abstract class HostMatcher implements HostnameVerifier {
    public String host;

    public HostMatcher(String host) {
        this.host = host;
    }

    @Override
    public boolean equals(Object o) {
        // An empty or null host equals nothing, not even the same instance, because this check
        // comes first.
        if (TextUtils.isEmpty(this.host) || !(o instanceof HostMatcher)) {
            return false;
        }
        HostMatcher hostMatcher = (HostMatcher) o;
        if (TextUtils.isEmpty(hostMatcher.host)) {
            return false;
        }
        return TextUtils.equals(this.host, hostMatcher.host);
    }
}
