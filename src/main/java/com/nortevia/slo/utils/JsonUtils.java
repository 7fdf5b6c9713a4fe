/*
 * Static helpers between JSON and objects: JsonAdapter types are created by reflection and filled
 * from a JSON string, flat JSON objects become string maps, and adapters or maps become
 * JSONObject. A null input to toJson gives an empty object.
 */
package com.nortevia.slo.utils;

import android.text.TextUtils;

import com.nortevia.slo.network.JsonAdapter;

import app.util.ReflectUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Creates an instance of clz by reflection and lets it parse json. The result is whatever that
     * instance's fromJson returns, cast to T.
     */
    public static <T extends JsonAdapter> T fromJson(String json, Class<T> clz) {
        JsonAdapter target = (JsonAdapter) ReflectUtils.newInstanceOrNull(clz);
        return (T) target.fromJson(json);
    }

    /**
     * Parses the value stored under key. A missing key or a null object passes an empty string to
     * fromJson.
     */
    public static <T extends JsonAdapter> T fromJson(JSONObject jsonObject, String key, Class<T> clz) {
        JsonAdapter target = (JsonAdapter) ReflectUtils.newInstanceOrNull(clz);
        return (T) target.fromJson(optString(jsonObject, key));
    }

    /**
     * Returns null when json is not a valid object. Each value is stored as its string form, so
     * {"n":1} maps n to "1".
     */
    public static Map<String, String> fromJsonToMap(String json) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        Map<String, String> map = new HashMap<>();
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            map.put(key, jsonObject.optString(key));
        }
        return map;
    }

    public static JSONObject toJson(JsonAdapter jsonAdapter) {
        if (null == jsonAdapter) {
            return new JSONObject();
        } else {
            return jsonAdapter.toJson();
        }
    }

    public static JSONObject toJson(Map map) {
        if (null == map) {
            return new JSONObject();
        } else {
            JSONObject jsonObject = new JSONObject(map);
            return jsonObject;
        }
    }

    /**
     * False both for an absent key and for an explicit JSON null.
     */
    public static boolean hasValue(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key);
    }

    /**
     * Returns "" for a null object, an empty name or a missing key. Any other value goes through
     * String.valueOf, so 12 gives "12" and a JSON null gives "null".
     */
    public static String optString(JSONObject obj, String name) {
        String res = "";
        if (null != obj && !TextUtils.isEmpty(name)) {
            Object o1 = obj.opt(name);
            if (null != o1) {
                res = String.valueOf(o1);
            }
        }

        return res;
    }
}
