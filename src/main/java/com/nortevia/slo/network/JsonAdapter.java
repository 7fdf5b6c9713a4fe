/*
 * Contract for models parsed from JSON text and converted back to JSONObject.
 */
package com.nortevia.slo.network;

import org.json.JSONObject;

public interface JsonAdapter<T> {
    T fromJson(String json);
    JSONObject toJson();
}
