// Stand-in for the app's own backend (the gateway and xingpan hosts of DomainUtils): a small HTTP
// server on loopback that keeps its data in memory (Store) and answers the app's Retrofit calls in
// the shapes of its entity classes. Routes are registered per area by the *Routes classes listed in
// start(); a route is a verb, a path pattern with {param}s ({name...} takes the rest of the path)
// and a handler. Unknown routes answer HTTP 404 with a JSON error and are logged to stderr.
// Adding an area: write backend/<Area>Routes.java with `static void register()` calling
//   Server.route("POST", "/api/x/{id}", ex -> { JsonObject me = ex.user(); ... ex.ok(data); });
// (ex.path/query/obj/json read the request, ex.user() is the token's user or answers 401,
// ex.ok/fail write the {"code","msg","data"} envelope, Store.table/insert/get keep rows), and add
// `<Area>Routes.register();` to the registration line in start().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Server {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer http;
    private static String baseUrl;

    private Server() {
    }

    /** Starts the server once per JVM on a free loopback port; returns its base URL. */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot bind loopback", e);
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        Store.load();
        AccountRoutes.register(); ImRelayRoutes.register(); UploadRoutes.register(); RecordRoutes.register(); ChartRoutes.register(); WalletRoutes.register(); GroupRoutes.register(); ProfileRoutes.register(); MessageRoutes.register(); FollowRoutes.register(); ContentRoutes.register(); CommunityRoutes.register(); SearchRoutes.register(); VoiceRoutes.register(); OrderRoutes.register(); ConsultRoutes.register(); AstrologyRoutes.register(); VoiceZoneRoutes.register();
        http.createContext("/", Server::dispatch);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("listening on " + baseUrl);
        return baseUrl;
    }

    /** This server's own base URL ("http://127.0.0.1:<port>"), e.g. for URLs it hands out. */
    public static String baseUrl() {
        return baseUrl;
    }

    public static void log(String message) {
        System.err.println("[backend] " + message);
    }

    // ---- routing -------------------------------------------------------------------------------

    public interface Handler {
        void handle(Exchange ex) throws Exception;
    }

    /** A route whose handler runs under Store.LOCK (all plain request/answer routes). */
    public static void route(String method, String pattern, Handler handler) {
        add(method, pattern, handler, true);
    }

    /** A route that streams (SSE) and so takes Store.LOCK itself, only around its data access. */
    public static void stream(String method, String pattern, Handler handler) {
        add(method, pattern, handler, false);
    }

    private static synchronized void add(String method, String pattern, Handler handler, boolean locked) {
        Route route = new Route(method.toUpperCase(), pattern, handler, locked);
        for (Route r : ROUTES) {
            if (r.method.equals(route.method) && Arrays.equals(r.segments, route.segments)) log("duplicate route " + method + " " + pattern + " (the first one answers)");
        }
        ROUTES.add(route);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean locked;
        final int literals;

        Route(String method, String pattern, Handler handler, boolean locked) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
            this.locked = locked;
            int n = 0;
            for (String s : segments) if (!s.startsWith("{")) n++;
            this.literals = n;
        }

        /** Path parameters when the (raw, still encoded) segments match, else null. */
        Map<String, String> match(String[] raw) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.endsWith("...}")) {
                    if (i >= raw.length) return null;
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < raw.length; j++) rest.append(j > i ? "/" : "").append(decode(raw[j]));
                    params.put(s.substring(1, s.length() - 4), rest.toString());
                    return params;
                }
                if (i >= raw.length) return null;
                if (s.startsWith("{")) {
                    params.put(s.substring(1, s.length() - 1), decode(raw[i]));
                } else if (!s.equals(raw[i])) {
                    return null;
                }
            }
            return raw.length == segments.length ? params : null;
        }
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    /** A path segment: "+" stays itself. */
    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** A query value: "+" is a space. */
    static String decodeQuery(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void dispatch(HttpExchange he) {
        Exchange ex = new Exchange(he);
        try {
            String method = he.getRequestMethod().toUpperCase();
            String rawPath = he.getRequestURI().getRawPath();
            String[] raw = split(rawPath);
            Route best = null;
            Map<String, String> bestParams = null;
            synchronized (Server.class) {
                for (Route r : ROUTES) {
                    if (!r.method.equals(method)) continue;
                    Map<String, String> params = r.match(raw);
                    if (params != null && (best == null || r.literals > best.literals)) {
                        best = r;
                        bestParams = params;
                    }
                }
            }
            if (best == null) {
                log("404 " + method + " " + rawPath);
                JsonObject err = new JsonObject();
                err.addProperty("code", 404);
                err.addProperty("msg", "no route " + method + " " + rawPath);
                ex.json(404, err);
                return;
            }
            ex.pathParams = bestParams;
            if (best.locked) {
                synchronized (Store.LOCK) {
                    best.handler.handle(ex);
                }
            } else {
                best.handler.handle(ex);
            }
            if (!ex.answered) ex.fail(500, "route gave no answer");
        } catch (Unauthorized e) {
            quietly(ex, 401, "token invalid or expired");
        } catch (Exception e) {
            log("500 " + he.getRequestMethod() + " " + he.getRequestURI() + ": " + e);
            e.printStackTrace();
            quietly(ex, 500, "server error: " + e.getMessage());
        } finally {
            he.close();
        }
    }

    private static void quietly(Exchange ex, int code, String msg) {
        if (ex.answered) return;
        try {
            ex.fail(code, msg);
        } catch (IOException e) {
            log("answer failed: " + e);
        }
    }

    /** Thrown by Exchange.user() when the request carries no valid token: answered as code 401. */
    public static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            super("unauthorized", null, false, false);
        }
    }

    // ---- one request ----------------------------------------------------------------------------

    public static final class Exchange {
        public final HttpExchange http;
        Map<String, String> pathParams = new HashMap<>();
        private Map<String, String> query;
        private byte[] body;
        private JsonElement json;
        boolean answered;

        Exchange(HttpExchange http) {
            this.http = http;
        }

        public String method() {
            return http.getRequestMethod().toUpperCase();
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            if (query == null) {
                query = new LinkedHashMap<>();
                String q = http.getRequestURI().getRawQuery();
                if (q != null) {
                    for (String pair : q.split("&")) {
                        if (pair.isEmpty()) continue;
                        int eq = pair.indexOf('=');
                        String k = decodeQuery(eq < 0 ? pair : pair.substring(0, eq));
                        query.put(k, eq < 0 ? "" : decodeQuery(pair.substring(eq + 1)));
                    }
                }
            }
            return query.get(name);
        }

        public String header(String name) {
            return http.getRequestHeaders().getFirst(name);
        }

        public byte[] body() throws IOException {
            if (body == null) {
                try (InputStream in = http.getRequestBody()) {
                    body = in.readAllBytes();
                }
            }
            return body;
        }

        /** The JSON body (JsonNull when empty or not JSON). */
        public JsonElement json() throws IOException {
            if (json == null) {
                String text = new String(body(), StandardCharsets.UTF_8).trim();
                try {
                    json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    json = JsonNull.INSTANCE;
                }
            }
            return json;
        }

        /** The JSON body as an object (empty when it is none). */
        public JsonObject obj() throws IOException {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The request's token: the Authorization header (as LoginUtils sends it), "Bearer " allowed. */
        public String token() {
            String t = header("Authorization");
            if (t == null) return null;
            t = t.trim();
            if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
            return t.isEmpty() ? null : t;
        }

        /** The current user (from the token header), or null. */
        public JsonObject userOrNull() {
            return Store.userByToken(token());
        }

        /** The current user; a request without a valid token is answered with code 401. */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Unauthorized();
            return u;
        }

        public long userId() {
            return user().get("id").getAsLong();
        }

        // ---- answers ----

        /** {"code":0,"msg":"","data":data} */
        public void ok(Object data) throws IOException {
            envelope(0, "", data);
        }

        /** {"code":code,"msg":msg,"data":null} with HTTP 200, as the app's server answers errors. */
        public void fail(int code, String msg) throws IOException {
            envelope(code, msg, null);
        }

        public void envelope(int code, String msg, Object data) throws IOException {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            json(200, o);
        }

        public void json(int status, JsonElement value) throws IOException {
            bytes(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public void bytes(int status, String contentType, byte[] data) throws IOException {
            answered = true;
            http.getResponseHeaders().set("Content-Type", contentType);
            http.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) {
                try (OutputStream out = http.getResponseBody()) {
                    out.write(data);
                }
            }
        }

        /** Starts a Server-Sent Events answer (text/event-stream, chunked). */
        public Sse sse() throws IOException {
            answered = true;
            http.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            http.getResponseHeaders().set("Cache-Control", "no-cache");
            http.sendResponseHeaders(200, 0);
            return new Sse(http.getResponseBody());
        }
    }

    /** Writes SSE events: "id:", "event:" and one "data:" line per line of data, then a blank line. */
    public static final class Sse implements AutoCloseable {
        private final OutputStream out;

        Sse(OutputStream out) {
            this.out = out;
        }

        public void event(String id, String type, String data) throws IOException {
            StringBuilder sb = new StringBuilder();
            if (id != null) sb.append("id: ").append(id).append('\n');
            if (type != null) sb.append("event: ").append(type).append('\n');
            for (String line : (data == null ? "" : data).split("\n", -1)) sb.append("data: ").append(line).append('\n');
            sb.append('\n');
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        public void data(String data) throws IOException {
            event(null, null, data);
        }

        @Override
        public void close() throws IOException {
            out.close();
        }
    }

    // ---- small JSON helpers for the route files --------------------------------------------------

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    public static Long lng(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) return null;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer integer(JsonObject o, String key) {
        Long l = lng(o, key);
        return l == null ? null : l.intValue();
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A page in the shape of BasePageData (records, current, size, total, pages, ...). */
    public static JsonObject page(List<? extends JsonElement> all, int current, int size) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        JsonArray records = new JsonArray();
        int from = (current - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("current", current);
        p.addProperty("size", size);
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("optimizeCountSql", true);
        p.addProperty("searchCount", true);
        p.add("orders", new JsonArray());
        return p;
    }
}
