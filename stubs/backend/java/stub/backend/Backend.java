package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's API server (base path {@code /prodapi/}) and for the other hosts the app
 * calls (WeChat's {@code sns/...}, the h5 host's {@code resource/...}): a small HTTP server on
 * 127.0.0.1 ({@link Wire}) with in-memory state seeded from data.json. Each area registers its
 * routes by one line in the constructor.
 */
public final class Backend {

    /** Answers one request; returns the reply (see {@link Reply}). */
    public interface Handler {
        Reply handle(Request r) throws Exception;
    }

    private static Backend shared;

    private final Wire server;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    /** x-session token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** the state: data.json's tables, changed by the routes */
    JsonObject data;
    /** uploaded files by name, served under resource/NAME */
    final Map<String, byte[]> files = new HashMap<>();

    private Backend(int port) throws IOException {
        server = new Wire(port, this::dispatch);
        reset();
        StartRoutes.register(this);
        LoginRoutes.register(this);
        ShopRoutes.register(this);
        OrderRoutes.register(this);
        UserRoutes.register(this);
        AiRoutes.register(this);
        TryOnRoutes.register(this);
        MerchantRoutes.register(this);
    }

    /**
     * The stand-in of this class loader, started on an ephemeral port on the first call; every call
     * reseeds its state from data.json and points the app at it (system properties app.api.base,
     * app.wx.base, app.h5.base).
     */
    public static synchronized Backend start() {
        try {
            if (shared == null) {
                shared = new Backend(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shared.reset();
        System.setProperty("app.api.base", shared.url());
        System.setProperty("app.wx.base", shared.root());
        System.setProperty("app.h5.base", shared.root());
        System.setProperty("app.licence.base", shared.root() + "licence");
        System.setProperty("app.fm.base", shared.root() + "fm/");
        return shared;
    }

    /** Starts it on the given port (0 = any) and prints the URL: {@code Backend [port]}. */
    public static void main(String[] args) throws IOException, InterruptedException {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.url());
        Thread.currentThread().join();
    }

    /** http://127.0.0.1:PORT/prodapi/ */
    public String url() {
        return root() + "prodapi/";
    }

    /** http://127.0.0.1:PORT/ (the WeChat API's and the h5 host's paths start here) */
    public String root() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /** Drops all changes and sessions: the state is data.json again. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${root}", root());
            text = dated(text);
            data = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
        files.clear();
    }

    /**
     * ${today}, ${today-N} and ${today+N} in data.json become dates (yyyy-MM-dd) relative to today;
     * ${now} becomes the time of the reseed (an unpaid order that is not yet past its pay window)
     */
    static String dated(String text) {
        text = text.replace("${now}", OrderRoutes.now());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{today(?:([+-])(\\d+))?}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(2)) * (m.group(1).equals("-") ? -1 : 1);
            m.appendReplacement(out, java.time.LocalDate.now().plusDays(days).toString());
        }
        return m.appendTail(out).toString();
    }

    // ---- routes

    public void get(String path, Handler h) {
        route("GET", path, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, h);
    }

    public void put(String path, Handler h) {
        route("PUT", path, h);
    }

    public void delete(String path, Handler h) {
        route("DELETE", path, h);
    }

    /** path relative to /prodapi/ (or to / for other hosts), with {name} segments as parameters */
    public void route(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/", -1), h));
    }

    // ---- state

    /** data.json's array of that name (created when missing) */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** data.json's object of that name */
    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** the row of the table whose field "id" equals id (compared as strings), or null */
    public JsonObject find(String table, Object id) {
        return find(table, "id", id);
    }

    public JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** rows of the table whose field equals value */
    public List<JsonObject> filter(String table, String field, Object value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                list.add(o);
            }
        }
        return list;
    }

    public boolean remove(String table, Object id) {
        JsonObject o = find(table, id);
        return o != null && table(table).remove(o);
    }

    /** a fresh numeric id */
    public int nextId() {
        return ids.incrementAndGet();
    }

    /** starts a session for the user; the token is what login replies put in the x-session header */
    public synchronized String login(String userId) {
        String token = "s-" + userId + "-" + nextId();
        sessions.put(token, userId);
        return token;
    }

    // ---- serving

    private synchronized Reply dispatch(Wire.In in) {
        String path = in.rawPath;
        path = path.startsWith("/prodapi/") ? path.substring("/prodapi/".length()) : path.substring(1);
        String[] segments = path.split("/", -1);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(segments);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(in.method)) {
                continue;
            }
            Request r = new Request(this, in, params);
            try {
                return route.handler.handle(r);
            } catch (Reply.Abort abort) {
                return abort.reply;
            } catch (Exception e) {
                e.printStackTrace();
                return Reply.http(500, String.valueOf(e));
            }
        }
        String miss = (pathKnown ? "method not allowed: " : "no such path: ") + in.method + " " + path;
        System.err.println("backend stand-in: " + miss);
        return Reply.http(pathKnown ? 405 : 404, miss);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), Request.decode(path[i]));
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }
}
