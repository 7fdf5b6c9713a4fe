/*
 * Adds one key-value pair to a Map stored as the request's tag. An existing Map tag is modified in
 * place; any other tag is replaced by a new map.
 */
package app.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RequestParamUtils {
    public static Request withParam(Request request, String key, Object value) {
        Object params = request.tag();
        Map<String, Object> param;
        if (params instanceof Map) {
            param = (Map<String, Object>) params;
        } else {
            param = new HashMap<>();
        }
        param.put(key, value);
        return request.newBuilder().tag(param).build();
    }

}
