// Stand-in for the practice monitor device (the "YJL_LINK" box on the instrument), which can't be had here. It is
// there only when the settings say so, and then does what the app's set-up screens expect of it:
//   - Bluetooth LE (TX devices, BleActivity): a Nordic UART link; the phone writes a JSON message in packets to RX and
//     ends it with a write of "hU"; the device answers in packets notified on TX, ended by a notification "hU".
//     {"a":"get_ssids"} -> {"a":"get_ssids","data":[ssid...]};
//     {"a":"wifi_set","data":{ssid,pass,tokenId,...}} -> {"a":"setap","status":N[,"data":{"device":<server reply>}]}
//     with 1 joining the router, 2 router joined, 4 done, 5 router not found or wrong password (four tries),
//     7 not shipped (unknown to the server), 8 user check failed, 10 server unreachable.
//   - Soft-AP web server (TS/G devices, LocalNetUtils at 192.168.4.1): GET /get_ssids, POST /wifi_set
//     {ssid,pass,type,schoolId,tokenId} -> code 4 (data = device id), 5 wrong password, -1 unknown Wi-Fi, 7 device
//     failure; GET /start (leave the hotspot for the router), GET /reset (forget the Wi-Fi, hotspot on again).
//   - EasyLink (T devices): while unconfigured it listens for the credentials the phone sends as UDP datagrams
//     ({"ssid","password"} in UTF-8 JSON); once on the router it announces an _easylink._tcp mDNS service whose TXT
//     record carries MAC (the device id), FW, HD, MD, MF, OS, PO, RF, FTC, ExtraData and "wlan unconfigured".
// On joining a router the device reports to the backend (POST /api/device/connect {deviceId, ssid, tokenId, bind});
// the soft-AP firmware asks it to bind the device to the user who set it up, the Bluetooth and EasyLink firmwares
// leave binding to the app.
//
// Settings (Java system properties):
//   device.serial  the device's serial, e.g. TX20240004 (its model is the prefix: TX, TS, T or G); absent = no device
//   device.wifi    the Wi-Fi networks it can see, with their passwords: "ssid=password;ssid2=password2"
//   device.api     the backend it reports to (default https://api.lessons.example)
package device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class PracticeDevice {

    /** Nordic UART service and its characteristics: the phone writes to RX, the device notifies on TX. */
    public static final String UART_SERVICE = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String UART_RX = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String UART_TX = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String MDNS_TYPE = "_easylink._tcp.";

    private static final byte[] END = {0x68, 0x55}; // "hU"
    private static final int PACKET = 20;
    private static final int ROUTER_TRIES = 4;

    private static PracticeDevice current;
    private static HttpServer softAp;
    private static DatagramSocket easyLink;

    private final String serial;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "practice-device");
        t.setDaemon(true);
        return t;
    });
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private Consumer<byte[]> central;
    private String ssid;
    private boolean hotspot = true;

    private PracticeDevice(String serial) {
        this.serial = serial;
    }

    /** The device the settings describe, or null when there is none. */
    public static synchronized PracticeDevice present() {
        String serial = System.getProperty("device.serial", "");
        if (current != null && !current.serial.equals(serial)) {
            current.worker.shutdownNow();
            current = null;
        }
        if (current == null && !serial.isEmpty()) {
            current = new PracticeDevice(serial);
        }
        return current;
    }

    /** TX, TS, T or G. */
    public String model() {
        return serial.replaceAll("\\d.*$", "");
    }

    /** The name it advertises over Bluetooth and the SSID of its set-up hotspot. */
    public String name() {
        return "YJL_LINK_" + serial.substring(Math.max(0, serial.length() - 4));
    }

    /** Its Bluetooth address, made from the serial. */
    public String bluetoothAddress() {
        int h = serial.hashCode();
        return String.format("C8:93:46:%02X:%02X:%02X", (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff);
    }

    /** The Wi-Fi network it has joined, or null while it is not set up. */
    public synchronized String joinedNetwork() {
        return ssid;
    }

    // ---- Bluetooth LE ----

    /** A central connected; the device's notifications on TX go to it, one packet per call, on the device's thread. */
    public synchronized void bleConnected(Consumer<byte[]> notifications) {
        central = notifications;
        received.reset();
    }

    public synchronized void bleDisconnected() {
        central = null;
    }

    /** One packet the central wrote to RX. */
    public synchronized void bleWrite(byte[] packet) {
        if (Arrays.equals(packet, END)) {
            String message = new String(received.toByteArray(), StandardCharsets.UTF_8);
            received.reset();
            worker.execute(() -> bleMessage(message));
        } else {
            received.write(packet, 0, packet.length);
        }
    }

    private void bleMessage(String message) {
        JSONObject in;
        try {
            in = JSON.parseObject(message);
        } catch (RuntimeException e) {
            return;
        }
        if ("get_ssids".equals(in.getString("a"))) {
            JSONObject out = new JSONObject(true);
            out.put("a", "get_ssids");
            out.put("data", new JSONArray(new java.util.ArrayList<Object>(networks().keySet())));
            notifyCentral(out);
        } else if ("wifi_set".equals(in.getString("a"))) {
            JSONObject d = in.getJSONObject("data");
            setap(1, null);
            for (int i = 0; i < ROUTER_TRIES && !join(d.getString("ssid"), d.getString("pass")); i++) {
                setap(5, null);
                if (i == ROUTER_TRIES - 1) {
                    return;
                }
            }
            setap(2, null);
            JSONObject reply;
            try {
                reply = report(d.getString("tokenId"), false);
            } catch (IOException e) {
                setap(10, null);
                return;
            }
            int code = reply.getIntValue("code");
            if (code == 200) {
                JSONObject data = new JSONObject(true);
                data.put("device", reply);
                setap(4, data);
            } else {
                setap(code == 404 ? 7 : 8, null);
            }
        }
    }

    private void setap(int status, JSONObject data) {
        JSONObject out = new JSONObject(true);
        out.put("a", "setap");
        out.put("status", status);
        if (data != null) {
            out.put("data", data);
        }
        notifyCentral(out);
        pause();
    }

    private void notifyCentral(JSONObject message) {
        byte[] bytes = message.toJSONString().getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i += PACKET) {
            sendToCentral(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + PACKET)));
        }
        sendToCentral(END);
    }

    private void sendToCentral(byte[] packet) {
        Consumer<byte[]> c;
        synchronized (this) {
            c = central;
        }
        if (c != null) {
            c.accept(packet);
        }
    }

    // ---- soft-AP web server ----

    /** The address of the web server a phone on the set-up hotspot reaches (what the app calls 192.168.4.1). */
    public static synchronized String softApUrl() throws IOException {
        if (softAp == null) {
            softAp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            softAp.createContext("/", PracticeDevice::softApRequest);
            softAp.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "practice-device-ap");
                t.setDaemon(true);
                return t;
            }));
            softAp.start();
        }
        return "http://127.0.0.1:" + softAp.getAddress().getPort();
    }

    private static void softApRequest(HttpExchange ex) throws IOException {
        PracticeDevice device = present();
        try {
            if (device == null || !device.hotspotOn()) {
                return; // no hotspot: the phone gets no answer
            }
            String path = ex.getRequestURI().getPath();
            Object[] reply;
            if (path.equals("/get_ssids")) {
                reply = new Object[]{200, "成功", new JSONArray(new java.util.ArrayList<Object>(networks().keySet()))};
            } else if (path.equals("/wifi_set")) {
                JSONObject in = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                reply = device.softApWifiSet(in);
            } else if (path.equals("/start")) {
                reply = device.softApStart();
            } else if (path.equals("/reset")) {
                device.reset();
                reply = new Object[]{200, "已重置", "ok"};
            } else {
                reply = new Object[]{404, "not found", path};
            }
            JSONObject out = new JSONObject(true);
            out.put("code", reply[0]);
            out.put("message", reply[1]);
            out.put("data", reply[2]);
            byte[] body = out.toJSONString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private synchronized boolean hotspotOn() {
        return hotspot;
    }

    private Object[] softApWifiSet(JSONObject in) {
        String wanted = in.getString("ssid");
        synchronized (this) {
            if (wanted != null && wanted.equals(ssid)) {
                return new Object[]{4, "已联网", serial};
            }
        }
        if (!networks().containsKey(wanted)) {
            return new Object[]{-1, "找不到Wi-Fi：" + wanted, "ssid"};
        }
        if (!join(wanted, in.getString("pass"))) {
            synchronized (this) {
                ssid = null;
            }
            return new Object[]{5, "Wi-Fi密码错误", "password"};
        }
        try {
            JSONObject reply = report(in.getString("tokenId"), true);
            if (reply.getIntValue("code") != 200) {
                forget();
                return new Object[]{7, reply.getString("message"), "device"};
            }
        } catch (IOException e) {
            forget();
            return new Object[]{7, "无法连接服务器", "device"};
        }
        return new Object[]{4, "联网成功", serial};
    }

    private synchronized Object[] softApStart() {
        if (ssid == null) {
            return new Object[]{422, "尚未配置Wi-Fi", "no wifi"};
        }
        hotspot = false;
        return new Object[]{200, "切换网络", ssid};
    }

    private synchronized void reset() {
        ssid = null;
        hotspot = true;
    }

    private synchronized void forget() {
        ssid = null;
    }

    // ---- EasyLink and mDNS ----

    /** Where the phone sends EasyLink datagrams so that a device in set-up mode hears them ("host:port"). */
    public static synchronized String easyLinkAddress() throws SocketException {
        if (easyLink == null) {
            easyLink = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            Thread t = new Thread(PracticeDevice::listenEasyLink, "practice-device-easylink");
            t.setDaemon(true);
            t.start();
        }
        return "127.0.0.1:" + easyLink.getLocalPort();
    }

    private static void listenEasyLink() {
        byte[] buf = new byte[512];
        while (true) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                easyLink.receive(p);
            } catch (IOException e) {
                return;
            }
            PracticeDevice device = present();
            if (device == null || device.joinedNetwork() != null) {
                continue;
            }
            try {
                JSONObject in = JSON.parseObject(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                device.worker.execute(() -> device.easyLinkCredentials(in.getString("ssid"), in.getString("password")));
            } catch (RuntimeException e) {
                // not an EasyLink frame
            }
        }
    }

    private void easyLinkCredentials(String wanted, String password) {
        if (joinedNetwork() != null || !join(wanted, password)) {
            return;
        }
        try {
            if (report("", false).getIntValue("code") != 200) {
                forget();
            }
        } catch (IOException e) {
            forget();
        }
    }

    /**
     * The mDNS service the device announces on the network it has joined (null before): name, type, network (the SSID of
     * that network), host, port and the TXT record.
     */
    public synchronized Map<String, Object> mdnsService() {
        if (ssid == null) {
            return null;
        }
        Map<String, String> txt = new LinkedHashMap<>();
        txt.put("MAC", serial);
        txt.put("FW", model() + "@1.0.3");
        txt.put("HD", "EMW3080");
        txt.put("MD", model());
        txt.put("MF", "YJL");
        txt.put("OS", "MOC108");
        txt.put("PO", "com.yjl.link");
        txt.put("RF", "1.0");
        txt.put("FTC", "F");
        txt.put("ExtraData", "");
        txt.put("wlan unconfigured", "F");
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("name", name());
        service.put("type", MDNS_TYPE);
        service.put("network", ssid);
        service.put("host", "127.0.0.1");
        service.put("port", 8000);
        service.put("txt", txt);
        return service;
    }

    // ---- Wi-Fi and the backend ----

    private static Map<String, String> networks() {
        Map<String, String> out = new LinkedHashMap<>();
        for (String n : System.getProperty("device.wifi", "").split(";")) {
            int eq = n.indexOf('=');
            if (eq > 0) {
                out.put(n.substring(0, eq), n.substring(eq + 1));
            }
        }
        return out;
    }

    /** Tries to join the router; true when the network is in range and the password is right. */
    private boolean join(String wanted, String password) {
        String right = networks().get(wanted);
        if (right == null || !right.equals(password)) {
            return false;
        }
        synchronized (this) {
            ssid = wanted;
        }
        return true;
    }

    /** Reports to the backend from the joined network: its reply {code, message, data}. */
    private JSONObject report(String tokenId, boolean bind) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("deviceId", serial);
        body.put("ssid", joinedNetwork());
        body.put("tokenId", tokenId == null ? "" : tokenId);
        body.put("bind", bind);
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("device.api", "https://api.lessons.example")
                + "/api/device/connect").openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream is = c.getInputStream()) {
            return JSON.parseObject(new String(is.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            c.disconnect();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
