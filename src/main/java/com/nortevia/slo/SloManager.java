/*
 * Process-wide singleton, created lazily by the holder class, that keeps the InitParams; init must
 * run before newApiRequester or BaseApiParams, as both read getInitParams without a null check.
 */
package com.nortevia.slo;

import com.nortevia.slo.network.NorteviaApiRequester;

public class SloManager {

    public static SloManager get() {
        return Holder.sInstance;
    }

    private InitParams mInitParams;

    public SloManager init(InitParams initParams) {
        mInitParams = initParams;
        return this;
    }

    public NorteviaApiRequester newApiRequester(String action) {
        return NorteviaApiRequester.newBuilder(action).build();
    }

    public InitParams getInitParams() {
        return mInitParams;
    }

    private static final class Holder {
        private static final SloManager sInstance = new SloManager();
    }
}
