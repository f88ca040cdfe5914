// Stand-in for the app's server: an HTTP server on 127.0.0.1 that routes the paths of the app's Retrofit interfaces to handlers and answers in the app's envelope.
package stubserver;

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
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int)}; point the app's base URL at {@link #baseUrl()}. Every answer is
 * {"code": "0" | other, "message": text, "data": payload}; refusals keep HTTP 200 and carry a
 * non-"0" code, unknown paths answer HTTP 404. A token is read from the Authorization header
 * ("Bearer x" or the bare token), an access_token or token header, or an access_token or token
 * parameter; a token the server did not issue (or one ended by logout) is refused with code "401"
 * on calls that need a student, and a call without a token acts for the last signed-in student
 * (the first seed student before any sign-in).
 */
public final class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One handled call; returns an envelope (JsonElement) or a {@link Raw} body. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String regex, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A body sent as is, with its own status and content type. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** What a handler sees of a request. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        byte[] body = new byte[0];
        String contentType = "";
        Matcher match;
        JsonObject user;
        String token;

        String p(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String p(String name, String def) {
            String v = p(name);
            return v == null ? def : v;
        }

        long l(String name, long def) {
            try {
                return Long.parseLong(p(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        int i(String name, int def) {
            return (int) l(name, def);
        }

        String g(int group) {
            return match.group(group);
        }

        long gl(int group) {
            try {
                return Long.parseLong(match.group(group));
            } catch (RuntimeException e) {
                return -1;
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                return e == null ? JsonNull.INSTANCE : e;
            } catch (RuntimeException e) {
                return JsonNull.INSTANCE;
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        long userId() {
            return user.get("studentId").getAsLong();
        }
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(int port, JsonObject seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(seed);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        AccountRoutes.register(this);
        StudyRoutes.register(this);
        ClassRoutes.register(this);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    // ---- public API ----

    /** Starts on 127.0.0.1 at port (0 = any free port) with the seed found on the class path. */
    public static StandInServer start(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                return start(port, Paths.get("stubs/server/stubserver/seed.json"));
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new StandInServer(port, JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
    }

    /** Starts on 127.0.0.1 at port (0 = any free port) with the seed file given. */
    public static StandInServer start(int port, Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        return new StandInServer(port, JsonParser.parseString(text).getAsJsonObject());
    }

    /** The base URL, ending with "/". */
    public String baseUrl() {
        return store.baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last validation code the server generated for phone, or null when none was sent. */
    public String lastCode(String phone) {
        synchronized (store) {
            JsonObject c = store.codes.get(phone);
            return c == null ? null : c.get("code").getAsString();
        }
    }

    /** The token of the last sign-in of phone, or null. */
    public String lastToken(String phone) {
        synchronized (store) {
            return store.lastTokens.get(phone);
        }
    }

    /** A copy of the stored account of phone (password included), or null. */
    public JsonObject user(String phone) {
        synchronized (store) {
            JsonObject u = store.userByTel(phone);
            return u == null ? null : u.deepCopy();
        }
    }

    /**
     * Copies of what the server kept under name: records, leaves, feedback, satisfaction,
     * evaluations, signIns, collections, wrongBook, uploads, stageScans, readMessages, users.
     */
    public List<JsonObject> stored(String name) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            JsonArray a = "users".equals(name) ? store.users : store.state(name);
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject().deepCopy());
            }
            return out;
        }
    }

    /** "METHOD path" of every request received, in order. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(server.baseUrl());
    }

    // ---- routing ----

    void on(String method, String regex, boolean auth, Handler handler) {
        routes.add(new Route(method, regex, auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            String rawPath = ex.getRequestURI().getRawPath();
            r.path = decode(rawPath.replaceAll("^/+", "").replaceAll("/{2,}", "/"));
            parseParams(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            r.contentType = ct == null ? "" : ct;
            if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(r.body, StandardCharsets.UTF_8), r.form);
            }
            requestLog.add(r.method + " " + r.path);
            r.token = tokenOf(ex, r);
            answer = dispatch(r);
        } catch (Exception e) {
            answer = fail("500", "服务器错误：" + e);
        }
        byte[] bytes;
        String type;
        int status;
        if (answer instanceof Raw) {
            Raw raw = (Raw) answer;
            bytes = raw.bytes;
            type = raw.type;
            status = raw.status;
        } else {
            bytes = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
            status = 200;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Req r) throws Exception {
        for (Route route : routes) {
            if (!route.method.equals(r.method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            r.match = m;
            synchronized (store) {
                if (r.token != null) {
                    r.user = store.userByToken(r.token);
                    if (r.user == null && route.auth) {
                        return fail("401", "登录已失效，请重新登录");
                    }
                }
                if (r.user == null) {
                    r.user = store.currentUser();
                }
                if (route.auth && r.user == null) {
                    return fail("401", "请先登录");
                }
                return route.handler.handle(r);
            }
        }
        return new Raw(404, "application/json; charset=utf-8",
                GSON.toJson(fail("404", "接口不存在：" + r.path)).getBytes(StandardCharsets.UTF_8));
    }

    private static String tokenOf(HttpExchange ex, Req r) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.trim().isEmpty()) {
            auth = auth.trim();
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
        }
        for (String name : new String[]{"access_token", "token"}) {
            String h = ex.getRequestHeaders().getFirst(name);
            if (h != null && !h.trim().isEmpty()) {
                return h.trim();
            }
            String p = r.p(name);
            if (p != null && !p.trim().isEmpty()) {
                return p.trim();
            }
        }
        return null;
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- answers ----

    static JsonObject ok(Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("message", "");
        if (value != null) {
            o.add("data", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** The text under key, or "" when it is missing or null. */
    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Builds an object from name/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }
}
