/*
 * Rebuilds a request's URL query and POST body from the given headers, the URL's own query, the
 * caller's params and the maps supplied by SloApiParams. intercept merges headers and query values
 * into one map and copies it into the URL map and, for POST, into the body map. It then fills null
 * URL values with empty strings and rewrites the query from the URL map. The result pairs the URL
 * builder with the body map.
 */
package com.nortevia.slo.network.interceptor;

import android.net.Uri;
import android.util.Pair;

import com.nortevia.slo.network.SloApiParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 处理url请求的参数以及请求参数
 */
public class ParamInterceptor {
    private SloApiParams mSloApiParams;


    public ParamInterceptor(SloApiParams sloApiParams) {
        this.mSloApiParams = sloApiParams;
    }

    public Pair<Uri.Builder, Map<String, String>> intercept(Uri uri,String requestType,Map<String, String> headers,Map<String, String> params) {
        Set<String> originalParamKeys = uri.getQueryParameterNames();
        Map<String,String> formParams = new HashMap<>();

        // Headers go in first, so a query parameter with the same key overrides them: header a=h
        // with query ?a=1 gives a=1. Header values end up as URL query parameters.
        if(headers != null && !headers.isEmpty()) {
            formParams.putAll(headers);
        }

        if(originalParamKeys != null && !originalParamKeys.isEmpty()) {
            for(String key : originalParamKeys) {
                formParams.put(key,uri.getQueryParameter(key));
            }
        }

        Map<String, String> urlParams = mSloApiParams.getUrlParams();
        urlParams.putAll(formParams);

        Map<String, String> bodyParams = mSloApiParams.getPostParams();
        // The body map is filled only for a POST with non-empty params, and params go in last so
        // they win over same-named headers or query values. Otherwise the body map is returned as
        // getPostParams gave it.
        if("POST".equals(requestType) && null != params && !params.isEmpty()) {
            bodyParams.putAll(formParams);
            bodyParams.putAll(params);
        }

        escapeParams(urlParams);

        // GET params are added after the null check, so their null values are not turned into
        // empty strings.
        if("GET".equals(requestType) && null != params) {
            urlParams.putAll(params);
        }

        Uri.Builder urlBuilder = buildUrl(uri, urlParams);
        return new Pair(urlBuilder, bodyParams);
    }

    private void escapeParams(Map<String, String> params) {
        if(params != null) {
            Iterator iterator = params.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                String value = (String)params.get(key);
                if(value == null) {
                    params.put(key, "");
                }
            }
        }

    }

    private Uri.Builder buildUrl(Uri uri, Map<String, String> urlParams) {
        Uri.Builder urlBuilder = uri.buildUpon();
        // With an empty map the original query is kept. Otherwise it is cleared and rebuilt in the
        // map's iteration order.
        if(null != urlParams && !urlParams.isEmpty()) {
            urlBuilder.clearQuery();
            Iterator iterator = urlParams.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> param = (Map.Entry)iterator.next();
                urlBuilder.appendQueryParameter((String)param.getKey(), (String)param.getValue());
            }
        }

        return urlBuilder;
    }
}
