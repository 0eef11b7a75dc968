// Replacement for the platform's server (not available here): a small HTTP server on this machine
// that keeps accounts, sessions and the app's records in memory, seeded from stubs/host/seed.json,
// and computes each answer from what was stored and sent.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class MerchantServer {
    /** The session cookie's name; the app keeps it under api.AppKeys.sessionCookieName. */
    public static final String SESSION = api.AppKeys.sessionCookieName;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static MerchantServer running;

    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** One request: its form and query parameters and the session's account, if any. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public Map<String, Object> user;
        /** Files of a multipart form: field name -> {file name, content}. */
        public final Map<String, Object[]> files = new LinkedHashMap<>();
        String newSession;

        Call(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    public final Map<String, Route> routes = new HashMap<>();
    public final Map<String, Route> openRoutes = new HashMap<>();
    public final Map<String, Map<String, Object>> sessions = new HashMap<>();
    public final Store store;
    HttpServer http;

    MerchantServer(Store store) {
        this.store = store;
        Accounts.register(this);
        Home.register(this);
        Goods.register(this);
        Carriers.register(this);
        Waybills.register(this);
        Users.register(this);
        Wallet.register(this);
        Settings.register(this);
        Receiving.register(this);
    }

    /** Starts the server once for this process on the given port (0: any free port); returns its base URL. */
    public static synchronized MerchantServer start(int port) throws IOException {
        if (running == null) {
            // An extra seed folder (-Dshipmerchant.seed), merged after the default one: records a run starts with, such as a newer app version.
            String extra = System.getProperty("shipmerchant.seed", "");
            MerchantServer s = new MerchantServer(extra.isEmpty() ? Store.seed(Paths.get("stubs/host/seed"))
                    : Store.seed(Paths.get("stubs/host/seed"), Paths.get(extra)));
            // The seed's pictures (portal images, waybill photos) are served at their paths under seed/files.
            Path pictures = Paths.get("stubs/host/seed/files");
            try (java.util.stream.Stream<Path> all = Files.walk(pictures)) {
                all.filter(Files::isRegularFile).forEach(f -> s.open("/" + pictures.relativize(f).toString().replace('\\', '/'),
                        call -> new Raw("image/png", Files.readAllBytes(f))));
            }
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::serve);
            s.http.setExecutor(Executors.newFixedThreadPool(4));
            s.http.start();
            running = s;
        }
        return running;
    }

    /** Starts the server anew from its seed, so that each test begins from the same records. */
    public static synchronized MerchantServer restart(int port) throws IOException {
        if (running != null) {
            running.http.stop(0);
            ((java.util.concurrent.ExecutorService) running.http.getExecutor()).shutdownNow();
            running = null;
        }
        return start(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A route that needs a logged-in session answers "unlogin" without one. */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A route open to callers without a session. */
    public void open(String path, Route route) {
        openRoutes.put(path, route);
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Call call = new Call(path, params);
        if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        call.user = sessionUser(ex);
        Object answer;
        try {
            Route open = openRoutes.get(path);
            Route route = routes.get(path);
            if (open != null) answer = open.handle(call);
            else if (route == null) answer = fail("error", "no such endpoint: " + path);
            else if (call.user == null) answer = fail("unlogin", "请先登录");
            else answer = route.handle(call);
        } catch (IllegalArgumentException e) {
            answer = fail("fail", e.getMessage());
        } catch (Exception e) {
            answer = fail("error", String.valueOf(e));
        }
        if (call.newSession != null) ex.getResponseHeaders().add("Set-Cookie", SESSION + "=" + call.newSession + "; Path=/");
        byte[] out = answer instanceof Raw ? ((Raw) answer).body : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", answer instanceof Raw ? ((Raw) answer).type : "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Map<String, Object> sessionUser(HttpExchange ex) {
        List<String> values = new ArrayList<>();
        if (ex.getRequestHeaders().get(SESSION) != null) values.addAll(ex.getRequestHeaders().get(SESSION));
        if (ex.getRequestHeaders().get("Cookie") != null) values.addAll(ex.getRequestHeaders().get("Cookie"));
        for (String v : values) {
            for (String part : v.split(";")) {
                String p = part.trim();
                String sid = p.startsWith(SESSION + "=") ? p.substring(SESSION.length() + 1) : p;
                synchronized (sessions) {
                    if (sessions.containsKey(sid)) return sessions.get(sid);
                }
            }
        }
        return null;
    }

    /** Opens a session for the account; the answer carries its cookie. */
    public void login(Call call, Map<String, Object> account) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        synchronized (sessions) {
            sessions.put(sid, account);
        }
        call.newSession = sid;
        call.user = account;
    }

    public void logout(Call call) {
        synchronized (sessions) {
            sessions.values().removeIf(a -> a == call.user);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** An answer sent as it is (a page, a file), not as JSON. */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** Text parts go to the parameters, file parts (those with a filename) to call.files. */
    static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (file.find()) call.files.put(name.group(1), new Object[]{file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)});
            else call.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", "success");
        r.put("message", "操作成功");
        r.put("secret", "0");
        r.put("data", data);
        return r;
    }

    public static Map<String, Object> fail(String status, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        r.put("secret", "0");
        r.put("data", null);
        return r;
    }

    /** The state and info (with further key, value pairs) that the app's result entities read. */
    public static Map<String, Object> state(String state, String info, Object... more) {
        Map<String, Object> m = map("state", state);
        m.put("info", info);
        for (int i = 0; i < more.length; i += 2) m.put(String.valueOf(more[i]), more[i + 1]);
        return m;
    }

    public static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static String money(java.math.BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The records the server keeps, seeded from a JSON file of named lists. */
    public static class Store {
        public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

        /** Each JSON file in the folders holds named lists of records; lists of one name are joined, in the folders' order. */
        static Store seed(Path... folders) throws IOException {
            Store s = new Store();
            for (Path folder : folders) {
                try (java.util.stream.Stream<Path> files = Files.list(folder)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                        Map<String, List<Map<String, Object>>> seed = GSON.fromJson(Files.readString(file),
                                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
                        for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) s.table(e.getKey()).addAll(e.getValue());
                    }
                }
            }
            return s;
        }

        public synchronized List<Map<String, Object>> table(String name) {
            return tables.computeIfAbsent(name, k -> new ArrayList<>());
        }

        public synchronized Map<String, Object> find(String table, String field, Object value) {
            for (Map<String, Object> row : table(table)) {
                if (String.valueOf(value).equals(String.valueOf(row.get(field)))) return row;
            }
            return null;
        }
    }
}
