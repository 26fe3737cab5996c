// Stand-in for Aliyun OSS, which can't be had here: the piano key test (devices/presenter/OSSUpload with the real OSS
// Android SDK) uploads each recording to the bucket enjoy7video and hands its public URL to the intonation service.
// One bucket, addressed path-style as the SDK does for an endpoint given by IP: <endpoint>/<bucket>/<object key>, which
// is also the object's public URL. PUT checks the request's OSS V1 signature against the configured AccessKey pair and
// stores the object in memory; GET serves it to anyone (a public-read bucket).
package oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OssServer {

    private final HttpServer http;
    private final String bucket;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    private OssServer(HttpServer http, String bucket, String accessKeyId, String accessKeySecret) {
        this.http = http;
        this.bucket = bucket;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /** Serves one bucket on 127.0.0.1 (port 0 = a free one) that accepts uploads signed with the given AccessKey pair. */
    public static OssServer start(int port, String bucket, String accessKeyId, String accessKeySecret) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        OssServer server = new OssServer(http, bucket, accessKeyId, accessKeySecret);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "oss-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    /** The endpoint for the SDK. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The base of the objects' public URLs: the bucket's path on the endpoint, ending in '/'. */
    public String publicUrl() {
        return baseUrl() + "/" + bucket + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!path.startsWith("/" + bucket + "/")) {
                error(ex, 404, "NoSuchBucket", "The specified bucket does not exist.");
                return;
            }
            String key = path.substring(bucket.length() + 2);
            // Only PUT and GET are served, and every other method gets 405, whereas OSS also
            // answers HEAD, DELETE and the rest of its object API.
            switch (ex.getRequestMethod()) {
                case "PUT":
                    put(ex, key, body);
                    break;
                case "GET":
                    get(ex, key);
                    break;
                default:
                    error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        } catch (RuntimeException e) {
            error(ex, 500, "InternalError", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void put(HttpExchange ex, String key, byte[] body) throws IOException {
        if (key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "The specified object is not valid.");
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String expected = "OSS " + accessKeyId + ":" + sign(ex, key);
        if (auth == null || !auth.startsWith("OSS ")) {
            error(ex, 403, "AccessDenied", "You have no right to access this object because of bucket acl.");
            return;
        }
        if (!auth.substring(4).startsWith(accessKeyId + ":")) {
            error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return;
        }
        if (!auth.equals(expected)) {
            error(ex, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
            return;
        }
        String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
        if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(digest(body)))) {
            error(ex, 400, "InvalidDigest", "The Content-MD5 you specified was invalid.");
            return;
        }
        objects.put(key, body);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        types.put(key, type == null ? "application/octet-stream" : type);
        ex.getResponseHeaders().set("ETag", "\"" + hex(digest(body)).toUpperCase(Locale.ROOT) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", requestId());
        ex.sendResponseHeaders(200, -1);
    }

    private void get(HttpExchange ex, String key) throws IOException {
        byte[] data = objects.get(key);
        if (data == null) {
            error(ex, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", types.get(key));
        ex.getResponseHeaders().set("ETag", "\"" + hex(digest(data)).toUpperCase(Locale.ROOT) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", requestId());
        // A Range header is ignored and the whole object is always sent with 200, unlike OSS,
        // which serves the requested range with 206.
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** OSS V1: Base64(HMAC-SHA1(secret, VERB \n Content-MD5 \n Content-Type \n Date \n x-oss-headers resource)). */
    private String sign(HttpExchange ex, String key) {
        StringBuilder text = new StringBuilder(ex.getRequestMethod()).append('\n');
        text.append(header(ex, "Content-MD5")).append('\n');
        text.append(header(ex, "Content-Type")).append('\n');
        // The Date header is signed but never compared with the clock, so a stale Date passes
        // here; OSS rejects a request whose time is too far from its own.
        text.append(header(ex, "Date")).append('\n');
        TreeMap<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            String name = h.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-oss-")) {
                oss.put(name, String.join(",", h.getValue()).trim());
            }
        }
        for (Map.Entry<String, String> h : oss.entrySet()) {
            text.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        }
        // The signed resource is only /bucket/key: query subresources are neither read nor signed
        // here, unlike OSS, which appends them to the canonical resource.
        text.append('/').append(bucket).append('/').append(key);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String id = requestId();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + id + "</RequestId>\n  <HostId>" + bucket + "</HostId>\n</Error>\n";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.getResponseHeaders().set("Date", format.format(new Date()));
        ex.getResponseHeaders().set("x-oss-request-id", id);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.ROOT);
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
