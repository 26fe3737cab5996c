// Stand-in for the app's backend (api.lessons.example), which can't be had here: a small in-memory HTTP server that speaks
// the app's API (envelope {code, message, data}, bearer tokens), seeded from stubs/lessons/seed.json. This file: start,
// routing, request parsing, the envelope and the token check.
package lessons;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LessonsServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: answered as {code, message, data} with code >= 400. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success answer with its own code or message (201 bind phone, 202 running, 203 failed; 200 with a message). */
    static final class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    static final class Req {
        Map<String, String> vars = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        JSONObject body = new JSONObject();
        byte[] raw;
        String contentType;
        JSONObject user;

        String var(String name) {
            return vars.get(name);
        }

        int varInt(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "资源不存在");
            }
        }

        String q(String name) {
            return query.get(name);
        }

        String str(String name) {
            String v = body.getString(name);
            return v == null ? "" : v.trim();
        }

        int num(String name) {
            try {
                return body.getIntValue(name);
            } catch (RuntimeException e) {
                throw new ApiError(422, "参数错误：" + name);
            }
        }

        int uid() {
            return user.getIntValue("userId");
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(trim(path));
            StringBuilder re = new StringBuilder("^");
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(trim(path).substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(trim(path).substring(last))).append("$");
            pattern = Pattern.compile(re.toString());
        }
    }

    final Store store;
    private final List<Route> routes = new ArrayList<>();

    private LessonsServer(Store store) {
        this.store = store;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port), with the state seeded from the seed file. */
    public static LessonsServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        Store store = new Store(baseUrl, Paths.get(System.getProperty("lessons.seed", "stubs/lessons/seed.json")));
        LessonsServer server = new LessonsServer(store);
        AccountApi.register(server, store);
        DeviceApi.register(server, store);
        CatalogApi.register(server, store);
        http.createContext("/", server::serve);
        http.createContext("/lcp/", ex -> InstrumentService.serve(store, ex));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "lessons-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = trim(ex.getRequestURI().getPath());
            if (path.startsWith("/api/")) {
                byte[] json = JSON.toJSONBytes(api(ex, path), SerializerFeature.DisableCircularReferenceDetect);
                send(ex, 200, "application/json; charset=utf-8", json);
            } else if (path.startsWith("/files/")) {
                byte[] bytes;
                synchronized (store) {
                    bytes = store.files.get(path.substring("/files/".length()));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, Store.mimeOf(bytes), bytes);
                }
            } else {
                String html;
                synchronized (store) {
                    html = WebPages.render(store, path, parseQuery(ex.getRequestURI().getRawQuery()));
                }
                if (html == null) {
                    send(ex, 404, "text/html; charset=utf-8", WebPages.page("页面不存在", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> api(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        Route route = null;
        Req req = new Req();
        Matcher match = null;
        for (Route r : routes) {
            // where several templates match (".../product/buy" and ".../product/{id}"), the one with fewer variables wins
            Matcher m = r.pattern.matcher(path);
            if (r.method.equals(method) && m.matches() && (route == null || r.names.size() < route.names.size())) {
                route = r;
                match = m;
            }
        }
        if (route == null) {
            return envelope(404, "接口不存在", method + " " + path);
        }
        for (int i = 0; i < route.names.size(); i++) {
            req.vars.put(route.names.get(i), match.group(i + 1));
        }
        req.query = parseQuery(ex.getRequestURI().getRawQuery());
        req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        req.raw = ex.getRequestBody().readAllBytes();
        try {
            if (req.raw.length > 0 && (req.contentType == null || !req.contentType.startsWith("multipart/"))) {
                Object parsed = JSON.parse(new String(req.raw, StandardCharsets.UTF_8));
                if (parsed instanceof JSONObject) {
                    req.body = (JSONObject) parsed;
                }
            }
        } catch (RuntimeException e) {
            return envelope(422, "请求格式错误", "bad json");
        }
        synchronized (store) {
            try {
                if (route.auth) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                    req.user = store.userForToken(token);
                }
                Object out = route.handler.handle(req);
                if (out instanceof Reply) {
                    Reply r = (Reply) out;
                    return envelope(r.code, r.message, r.data);
                }
                return envelope(200, "成功", out);
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), e.code == 401 ? "token expired" : String.valueOf(e.code));
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(500, "服务器内部错误", String.valueOf(e));
            }
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                q.put(k, v);
            }
        }
        return q;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The part named "file" of a multipart/form-data body: {filename, bytes}, or null. */
    static Object[] multipartFile(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = indexOf(body, next, headerEnd + 4);
            if (dataEnd < 0) {
                break;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find() && name.group(1).equals("file")) {
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                return new Object[]{fn.find() ? fn.group(1) : "", Arrays.copyOfRange(body, headerEnd + 4, dataEnd)};
            }
            pos = dataEnd + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
