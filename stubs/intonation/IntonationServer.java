// Stand-in for the external intonation service (intonation.musicapp.example), which can't be had here: the piano key
// test (practise/model/ClientKeysTestModel) posts the public URL of a recorded key (a PCM16 WAV on OSS) and the key's
// number, and gets back the key's measured pitch against its standard range as PianoBean
// {bzmax, bzmin, code, keyid, keyvalues, msg}. The pitch is measured with YIN on the loud frames of the recording
// (their median); the standard is the equal-tempered pitch of the key (key 49 = a¹ = 440 Hz) within ±10 cents.
// msg: 1 within the range, 0 outside it, 2 when no pitch is heard or it is nearer another key than this one.
package intonation;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class IntonationServer {

    /** Half the width of a key's standard range, in cents. */
    private static final double TOLERANCE_CENTS = 10;
    private static final double MIN_HZ = 26;
    private static final double MAX_HZ = 4300;
    private static final double YIN_THRESHOLD = 0.15;
    /** RMS of a frame (16-bit full scale 32768) under which it is silence. */
    private static final double SILENCE_RMS = 200;

    private final HttpServer http;

    private IntonationServer(HttpServer http) {
        this.http = http;
    }

    /** Serves POST /getAudio on 127.0.0.1 (port 0 = a free one). */
    public static IntonationServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        IntonationServer server = new IntonationServer(http);
        http.createContext("/getAudio", server::getAudio);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "intonation-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void getAudio(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                fail(ex, 405, "method not allowed");
                return;
            }
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String audioPath = form.get("audioPath");
            int keyId;
            try {
                keyId = Integer.parseInt(form.get("keyids"));
            } catch (NumberFormatException e) {
                fail(ex, 400, "keyids must be a key number 1-88");
                return;
            }
            if (audioPath == null || audioPath.isEmpty() || keyId < 1 || keyId > 88) {
                fail(ex, 400, "audioPath and keyids (1-88) are required");
                return;
            }
            byte[] wav;
            try {
                wav = fetch(audioPath);
            } catch (IOException e) {
                fail(ex, 400, "cannot fetch the audio: " + e.getMessage());
                return;
            }
            double[] pcm;
            int rate;
            try {
                ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
                rate = sampleRate(b);
                pcm = samples(b);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                fail(ex, 400, "not a PCM16 wav: " + e.getMessage());
                return;
            }
            double measured = pitch(pcm, rate);
            double standard = 440 * Math.pow(2, (keyId - 49) / 12.0);
            double cents = measured > 0 ? 1200 * Math.log(measured / standard) / Math.log(2) : Double.NaN;
            JSONObject bean = new JSONObject(true);
            bean.put("bzmax", standard * Math.pow(2, TOLERANCE_CENTS / 1200));
            bean.put("bzmin", standard * Math.pow(2, -TOLERANCE_CENTS / 1200));
            bean.put("code", 200);
            bean.put("keyid", keyId);
            bean.put("keyvalues", Math.max(measured, 0));
            bean.put("msg", Double.isNaN(cents) || Math.abs(cents) >= 50 ? 2 : Math.abs(cents) <= TOLERANCE_CENTS ? 1 : 0);
            send(ex, 200, bean.toJSONString());
        } finally {
            ex.close();
        }
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url.trim()).openConnection();
        c.setConnectTimeout(10_000);
        c.setReadTimeout(10_000);
        int status = c.getResponseCode();
        if (status != 200) {
            throw new IOException("HTTP " + status);
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static int sampleRate(ByteBuffer wav) {
        ByteBuffer fmt = chunk(wav, "fmt ");
        if (fmt.getShort(0) != 1 || fmt.getShort(14) != 16) {
            throw new IllegalArgumentException("format " + fmt.getShort(0) + ", " + fmt.getShort(14) + " bits");
        }
        return fmt.getInt(4);
    }

    /** The samples of a PCM16 WAV, channels mixed down. */
    private static double[] samples(ByteBuffer wav) {
        int channels = chunk(wav, "fmt ").getShort(2);
        ByteBuffer data = chunk(wav, "data");
        double[] x = new double[data.remaining() / (2 * channels)];
        for (int i = 0; i < x.length; i++) {
            double sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += data.getShort(2 * (i * channels + c));
            }
            x[i] = sum / channels;
        }
        return x;
    }

    private static ByteBuffer chunk(ByteBuffer wav, String id) {
        if (wav.limit() < 12 || !"RIFF".equals(ascii(wav, 0)) || !"WAVE".equals(ascii(wav, 8))) {
            throw new IllegalArgumentException("no RIFF/WAVE header");
        }
        for (int pos = 12; pos + 8 <= wav.limit(); ) {
            int size = wav.getInt(pos + 4);
            if (id.equals(ascii(wav, pos))) {
                ByteBuffer body = wav.duplicate();
                body.position(pos + 8).limit(Math.min(wav.limit(), pos + 8 + size));
                return body.slice().order(ByteOrder.LITTLE_ENDIAN);
            }
            pos += 8 + size + (size & 1);
        }
        throw new IllegalArgumentException("no " + id.trim() + " chunk");
    }

    private static String ascii(ByteBuffer b, int at) {
        byte[] s = new byte[4];
        for (int i = 0; i < 4; i++) {
            s[i] = b.get(at + i);
        }
        return new String(s, StandardCharsets.US_ASCII);
    }

    /** Median of the YIN estimates of the loud frames; 0 when nothing has a clear pitch. */
    private static double pitch(double[] x, int rate) {
        int minTau = Math.max(2, (int) (rate / MAX_HZ));
        int maxTau = (int) (rate / MIN_HZ);
        int window = Math.max(1024, 2 * maxTau);
        int hop = window / 2;
        List<Double> estimates = new ArrayList<>();
        double[] rms = new double[Math.max(0, (x.length - window - maxTau - 1) / hop + 1)];
        double loudest = 0;
        for (int f = 0; f < rms.length; f++) {
            double e = 0;
            for (int j = f * hop; j < f * hop + window; j++) {
                e += x[j] * x[j];
            }
            rms[f] = Math.sqrt(e / window);
            loudest = Math.max(loudest, rms[f]);
        }
        for (int f = 0; f < rms.length; f++) {
            if (rms[f] >= SILENCE_RMS && rms[f] >= 0.3 * loudest) {
                double hz = yin(x, f * hop, window, minTau, maxTau, rate);
                if (hz > 0) {
                    estimates.add(hz);
                }
            }
        }
        if (estimates.isEmpty()) {
            return 0;
        }
        Collections.sort(estimates);
        return estimates.get(estimates.size() / 2);
    }

    /** YIN (de Cheveigné and Kawahara, 2002) for one frame: the fundamental in Hz, or 0 when unvoiced. */
    private static double yin(double[] x, int offset, int window, int minTau, int maxTau, int rate) {
        double[] d = new double[maxTau + 2];
        for (int tau = 1; tau <= maxTau + 1; tau++) {
            double sum = 0;
            for (int j = 0; j < window; j++) {
                double diff = x[offset + j] - x[offset + j + tau];
                sum += diff * diff;
            }
            d[tau] = sum;
        }
        d[0] = 1;
        double running = 0;
        for (int tau = 1; tau <= maxTau + 1; tau++) {
            running += d[tau];
            d[tau] = running == 0 ? 1 : d[tau] * tau / running;
        }
        for (int tau = minTau; tau <= maxTau; tau++) {
            if (d[tau] < YIN_THRESHOLD) {
                while (tau + 1 <= maxTau && d[tau + 1] < d[tau]) {
                    tau++;
                }
                double a = d[tau - 1];
                double b = d[tau];
                double c = d[tau + 1];
                double denom = a - 2 * b + c;
                double shift = denom == 0 ? 0 : 0.5 * (a - c) / denom;
                return rate / (tau + shift);
            }
        }
        return 0;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** An error as the service answers it: the app reads data.localizedMessage. */
    private static void fail(HttpExchange ex, int status, String message) throws IOException {
        JSONObject data = new JSONObject(true);
        data.put("localizedMessage", message);
        JSONObject body = new JSONObject(true);
        body.put("code", status);
        body.put("data", data.toJSONString());
        send(ex, status, body.toJSONString());
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
