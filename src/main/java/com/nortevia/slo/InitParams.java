package com.nortevia.slo;

import com.nortevia.slo.network.BaseApiParams;

/**
 * getHost may be a full URL or a bare host. NorteviaApiRequester accepts both.
 */
public interface InitParams {
    String getVersion();
    String getHost();
    String getAccessKey();
    String getSecretKey();

    /**
     * A new instance is returned on every call, and the requester calls it twice.
     */
    default BaseApiParams getApiParams() {
        return new BaseApiParams();
    }
}
