/*
 * Extra headers, URL params and post params for requests; each default returns a new empty map.
 */
package com.nortevia.slo.network;

import java.util.HashMap;
import java.util.Map;

public interface SloApiParams {

    default Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    default Map<String, String> getUrlParams() {
        return new HashMap<>();
    }

    default Map<String, String> getPostParams() {
        return new HashMap<>();
    }
}
