/*
 * Describes one CDN endpoint by host and URL, plus a measured round-trip time. Equality and
 * hashing use only host and url, while ordering uses only rtt, so sorting puts the lowest rtt
 * first.
 */
package com.kwai.magic.platform.android.download;

import android.text.TextUtils;

import java.io.Serializable;

public class CdnInfo implements Serializable, Comparable<CdnInfo> {

    public String host;

    public String url;

    public long rtt;

    public CdnInfo() {
    }

    public CdnInfo(String host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CdnInfo)) {
            return false;
        }
        CdnInfo cdnInfo = (CdnInfo) o;
        return TextUtils.equals(cdnInfo.host, host) && TextUtils.equals(cdnInfo.url, url);
    }

    @Override
    public int hashCode() {
        int hash = host == null ? 0 : host.hashCode();
        hash = hash << 8;
        return (hash + (url != null ? url.hashCode() : 0));
    }

    public long getRtt() {
        return rtt;
    }

    @Override
    public int compareTo(CdnInfo o) {
        // Casts the rtt difference to int; for example, rtt 30 against 120 gives -90, so this
        // endpoint sorts ahead of o.
        return (int) (this.rtt - o.rtt);
    }

    @Override
    public String toString() {
        return url;
    }
}
