package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A reply. {@link #ok} and {@link #fail} are the app's envelope
 * ({@code {"code":200,"msg":"...","data":...,"success":true}}, common_base.model.BaseModel);
 * {@link #raw} is a bare JSON value; {@link #http} an HTTP error whose body has a "msg".
 */
public final class Reply {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final byte[] body;
    final String contentType;
    final Map<String, String> headers = new HashMap<>();

    private Reply(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    /** success envelope around data (a JsonElement, a list/map or any value Gson writes) */
    public static Reply ok(Object data) {
        return envelope(200, "操作成功", data, true);
    }

    /** success envelope with no data */
    public static Reply ok() {
        return ok(null);
    }

    /**
     * refusal: HTTP 400 with the envelope {"code":400,"msg":msg,"success":false}; the app's
     * observers show msg, also for calls that read the bare body (any 2xx counts as success there)
     */
    public static Reply fail(String msg) {
        Reply reply = envelope(400, msg, null, false);
        return new Reply(400, reply.body, reply.contentType);
    }

    /** a bare JSON value with no envelope */
    public static Reply raw(Object json) {
        return new Reply(200, bytes(GSON.toJson(json instanceof JsonElement ? json : GSON.toJsonTree(json))),
                "application/json; charset=utf-8");
    }

    /** an HTTP error status with {"code":status,"msg":msg} as the body */
    public static Reply http(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("msg", msg);
        return new Reply(status, bytes(o.toString()), "application/json; charset=utf-8");
    }

    /** file contents */
    public static Reply file(byte[] content, String contentType) {
        return new Reply(200, content, contentType);
    }

    /** paged {"contents":[...],"pageNumber":p,"size":s,"totalSize":n}: page p (from 1) of size s */
    public static JsonObject page(Collection<? extends JsonElement> rows, int page, int size) {
        JsonArray contents = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        int i = 0;
        for (JsonElement row : rows) {
            if (i >= from && i < from + size) {
                contents.add(row);
            }
            i++;
        }
        JsonObject o = new JsonObject();
        o.add("contents", contents);
        o.addProperty("pageNumber", page);
        o.addProperty("size", size);
        o.addProperty("totalSize", rows.size());
        return o;
    }

    /** page of a request's page/size parameters (defaults 1 and 10) */
    public static JsonObject page(Collection<? extends JsonElement> rows, Request r) {
        return page(rows, r.intParam("page", 1), r.intParam("size", 10));
    }

    public static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** adds a response header (login replies carry x-session) */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    private static Reply envelope(int code, String msg, Object data, boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        o.addProperty("success", success);
        return new Reply(200, bytes(GSON.toJson(o)), "application/json; charset=utf-8");
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** ends a request early with the given reply (e.g. 401 without a session) */
    public static final class Abort extends RuntimeException {
        final Reply reply;

        public Abort(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
