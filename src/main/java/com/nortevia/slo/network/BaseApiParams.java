/*
 * Default request extras built from the SloManager init params: access key, version and a
 * timestamp go into both headers and URL query params, and the body is marked as form-encoded.
 */
package com.nortevia.slo.network;

import com.nortevia.slo.InitParams;
import com.nortevia.slo.SloManager;
import com.nortevia.slo.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseApiParams implements SloApiParams {

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        InitParams params = SloManager.get().getInitParams();
        headers.put("AccessKey", params.getAccessKey());
        headers.put("X-SL-Version", params.getVersion());
        // Each call reads the clock again, so the header and query timestamps can differ when the
        // two maps are built at different moments.
        headers.put("X-SL-Timestamp", TimeUtils.formatTime(System.currentTimeMillis()));
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public Map<String, String> getUrlParams() {
        Map<String, String> urlParams = new HashMap<>();
        InitParams params = SloManager.get().getInitParams();
        urlParams.put("Version", params.getVersion());
        urlParams.put("AccessKey", params.getAccessKey());
        urlParams.put("Timestamp", TimeUtils.formatTime(System.currentTimeMillis()));
        return urlParams;
    }
}
