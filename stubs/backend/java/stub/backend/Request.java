package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: path parameters, query, form fields, JSON body and the session's user. */
public final class Request {
    public final Backend backend;
    public final String method;
    public final Map<String, String> path;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();
    /** raw body bytes */
    public final byte[] bytes;
    private final String contentType;

    Request(Backend backend, Wire.In in, Map<String, String> path) {
        this.backend = backend;
        this.method = in.method;
        this.path = path;
        parse(in.rawQuery, query);
        headers.putAll(in.headers);
        bytes = in.body;
        contentType = headers.getOrDefault("content-type", "");
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(text(), form);
        }
    }

    /** path parameter */
    public String path(String name) {
        return path.get(name);
    }

    public int pathInt(String name) {
        return Integer.parseInt(path.get(name));
    }

    /** query parameter, else form field, else top-level field of a JSON object body; null if none */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement json = json();
        if (json.isJsonObject() && json.getAsJsonObject().has(name)) {
            JsonElement e = json.getAsJsonObject().get(name);
            return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    public String text() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** the body as JSON (JsonNull when empty or not JSON) */
    public JsonElement json() {
        if (bytes.length == 0 || contentType.startsWith("multipart/") || contentType.startsWith("application/x-www-form")) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(text());
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    /** the body as a JSON object (empty when it is not one) */
    public JsonObject body() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public boolean isMultipart() {
        return contentType.startsWith("multipart/");
    }

    /** the user id of the x-session header's session, or null */
    public String userIdOrNull() {
        String token = headers.get("x-session");
        return token == null ? null : backend.sessions.get(token);
    }

    /** the session's user row; without a valid session the request ends with HTTP 401 */
    public JsonObject user() {
        String id = userIdOrNull();
        JsonObject user = id == null ? null : backend.find("users", id);
        if (user == null) {
            throw new Reply.Abort(Reply.http(401, "未登录或登录已过期"));
        }
        return user;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                into.put(decode(pair), "");
            } else {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }
}
