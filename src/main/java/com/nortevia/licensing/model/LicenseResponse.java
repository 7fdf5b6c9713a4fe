/*
 * Wraps a server response as its raw JSON text without parsing it: fromJson builds a fresh
 * instance holding the string, and raw hands that string back.
 */
package com.nortevia.licensing.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevia.slo.network.JsonAdapter;

import java.io.Serializable;

import org.json.JSONObject;

public class LicenseResponse implements Serializable, JsonAdapter<LicenseResponse> {

    private String mRawData;

    @Nullable
    @Override
    public LicenseResponse fromJson(String json) {
        // Returns a new object rather than filling this one, so callers must keep the returned
        // value.
        LicenseResponse response = new LicenseResponse();
        response.mRawData = json;
        return response;
    }

    public String raw() {
        return mRawData;
    }

    @NonNull
    public JSONObject toJson() {
        return null;
    }
}
