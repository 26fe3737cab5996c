// Stand-in for the app's backend (api.lessons.example), which can't be had here: the in-memory state (seeded from
// seed.json), tokens, SMS codes, and the views of users, devices and records that several areas share.
package lessons;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static lessons.LessonsServer.ApiError;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final String baseUrl;
    final int evalPolls = Integer.getInteger("lessons.evalPolls", 1);
    final Path smsOutbox = Paths.get(System.getProperty("lessons.smsOutbox", "target/sms-outbox.txt"));

    private final JSONObject data;
    final Map<String, byte[]> files = new HashMap<>();
    /** access token -> {userId, expires}; refresh token -> userId. */
    private final Map<String, long[]> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    /** phone -> {code, expires, wrong tries}. */
    private final Map<String, long[]> smsCodes = new HashMap<>();

    Store(String baseUrl, Path seedFile) throws IOException {
        this.baseUrl = baseUrl;
        data = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        JSONObject seedFiles = data.getJSONObject("files");
        if (seedFiles != null) {
            for (String id : seedFiles.keySet()) {
                files.put(id, Base64.getDecoder().decode(seedFiles.getString(id)));
            }
            data.remove("files");
        }
        for (Object coll : data.values()) {
            if (coll instanceof JSONArray) {
                for (Object o : (JSONArray) coll) {
                    if (o instanceof JSONObject && ((JSONObject) o).containsKey("day")) {
                        JSONObject e = (JSONObject) o;
                        LocalDateTime at = LocalDate.now().plusDays(e.getIntValue("day"))
                                .atTime(LocalTime.parse(e.containsKey("time") ? e.getString("time") : "10:00:00"));
                        e.put("createTime", at.format(TS));
                        e.remove("day");
                        e.remove("time");
                    }
                }
            }
        }
        // no paid state from a seed (README): only ended memberships, no device days, no mock exams, no paid order
        for (JSONObject u : list("users")) {
            u.put("mockPiano", 0);
            u.put("mockGuzheng", 0);
            u.getJSONArray("members").removeIf(m -> ((JSONObject) m).getIntValue("endDay") >= 0);
            for (JSONObject m : objects(u.getJSONArray("members"))) {
                m.put("memberStartTime", LocalDate.now().plusDays(m.getIntValue("startDay")).toString());
                m.put("memberEndTime", LocalDate.now().plusDays(m.getIntValue("endDay")).toString());
                m.remove("startDay");
                m.remove("endDay");
            }
        }
        for (JSONObject d : list("devices")) {
            d.put("memberEnd", LocalDate.now().toString());
            d.put("evaluationEnd", LocalDate.now().toString());
            for (JSONObject t : objects(d.getJSONArray("tah"))) {
                t.put("date", LocalDate.now().plusDays(t.getIntValue("offset")).toString());
            }
        }
        for (JSONObject r : list("records")) {
            r.put("endTime", LocalDateTime.parse(r.getString("createTime"), TS).plusSeconds(r.getIntValue("duration")).format(TS));
            if (r.getJSONObject("evaluation") != null) {
                r.getJSONObject("evaluation").put("createTime", r.getString("endTime"));
            }
        }
        for (JSONObject o : list("orders")) {
            o.put("payStatusCode", 0);
            o.remove("code");
            o.remove("useCode");
        }
    }

    // ---- collections ----

    List<JSONObject> list(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            data.put(name, a);
        }
        return objects(a);
    }

    void add(String name, JSONObject e) {
        list(name);
        data.getJSONArray(name).add(e);
    }

    void remove(String name, JSONObject e) {
        data.getJSONArray(name).remove(e);
        for (String key : e.keySet()) {
            if (e.get(key) instanceof Integer) {
                lastIds.merge(name + "." + key, e.getIntValue(key), Math::max);
            }
        }
    }

    JSONObject config() {
        return data.getJSONObject("config");
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> objects(JSONArray a) {
        return a == null ? new ArrayList<>() : (List<JSONObject>) (List<?>) a;
    }

    JSONObject find(String name, String key, Object value) {
        for (JSONObject e : list(name)) {
            if (String.valueOf(e.get(key)).equals(String.valueOf(value))) {
                return e;
            }
        }
        return null;
    }

    JSONObject need(String name, String key, Object value, String missing) {
        JSONObject e = find(name, key, value);
        if (e == null) {
            throw new ApiError(404, missing);
        }
        return e;
    }

    List<JSONObject> filter(String name, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : list(name)) {
            if (p.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    /** Ids handed out per collection and key, so that the id of a removed entry (a cancelled account) is never reused. */
    private final Map<String, Integer> lastIds = new HashMap<>();

    synchronized int nextId(String name, String key) {
        int max = lastIds.getOrDefault(name + "." + key, 0);
        for (JSONObject e : list(name)) {
            max = Math.max(max, e.getIntValue(key));
        }
        lastIds.put(name + "." + key, max + 1);
        return max + 1;
    }

    // ---- time and urls ----

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    static LocalDate date(String s) {
        try {
            return s == null || s.isEmpty() ? LocalDate.now() : LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw new ApiError(422, "日期格式错误");
        }
    }

    static String dayOf(String createTime) {
        return createTime.substring(0, 10);
    }

    /** Urls of this server are stored as paths ("/files/x"); answers carry them absolute. */
    String abs(String url) {
        return url != null && url.startsWith("/") ? baseUrl + url : (url == null ? "" : url);
    }

    /** The bytes behind a url of this server's file store, or null. */
    byte[] fileOf(String url) {
        if (url == null) {
            return null;
        }
        String u = url.startsWith(baseUrl) ? url.substring(baseUrl.length()) : url;
        return u.startsWith("/files/") ? files.get(u.substring(7)) : null;
    }

    static String mimeOf(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            return "image/jpeg";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F') {
            return "audio/wav";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && ((b[1] & 0xff) & 0xF6) == 0xF0) {
            return "audio/aac";
        }
        if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "audio/mp4";
        }
        return "application/octet-stream";
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- tokens ----

    JSONObject issueTokens(JSONObject user) {
        String access = randomHex(24);
        String refresh = randomHex(24);
        long tokenTtlMillis = Long.getLong("lessons.tokenTtlSeconds", 7200L) * 1000L; // read per token: a test may shorten it
        accessTokens.put(access, new long[]{user.getIntValue("userId"), System.currentTimeMillis() + tokenTtlMillis});
        refreshTokens.put(refresh, user.getIntValue("userId"));
        JSONObject r = new JSONObject(true);
        r.put("accessToken", access);
        r.put("refreshToken", refresh);
        r.put("tokenType", "Bearer");
        r.put("expiresIn", tokenTtlMillis / 1000);
        r.put("userId", user.getIntValue("userId"));
        return r;
    }

    /** The user of a bearer token: unknown -> 403 (re-login), expired -> 401 (refresh). */
    JSONObject userForToken(String token) {
        long[] t = accessTokens.get(token);
        if (t == null) {
            throw new ApiError(403, "登录已失效，请重新登录");
        }
        if (t[1] < System.currentTimeMillis()) {
            throw new ApiError(401, "登录已过期");
        }
        JSONObject u = find("users", "userId", t[0]);
        if (u == null) {
            throw new ApiError(403, "账号不存在，请重新登录");
        }
        return u;
    }

    /** A refresh token stays good until logout: the app refreshes once per expired request, several at a time. */
    JSONObject refresh(String refreshToken) {
        Integer uid = refreshTokens.get(refreshToken);
        JSONObject u = uid == null ? null : find("users", "userId", uid);
        if (u == null) {
            throw new ApiError(403, "登录已失效，请重新登录");
        }
        accessTokens.values().removeIf(t -> t[0] == uid && t[1] < System.currentTimeMillis());
        return issueTokens(u);
    }

    void revokeTokens(int userId) {
        accessTokens.values().removeIf(t -> t[0] == userId);
        refreshTokens.values().removeIf(v -> v == userId);
    }

    // ---- SMS codes (the stand-in SMS channel is the outbox file plus stdout) ----

    static String checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(422, "请输入正确的手机号");
        }
        return phone;
    }

    void sendCode(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, new long[]{Long.parseLong(code), System.currentTimeMillis() + 5 * 60 * 1000L, 0});
        String line = LocalDateTime.now().format(TS) + " " + phone + " " + code;
        System.out.println("[SMS] " + line);
        try {
            if (smsOutbox.toAbsolutePath().getParent() != null) {
                Files.createDirectories(smsOutbox.toAbsolutePath().getParent());
            }
            Files.write(smsOutbox, (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new ApiError(500, "短信发送失败");
        }
    }

    /** Checks and consumes the code sent to the phone; five wrong tries void it. */
    void verifyCode(String phone, String code) {
        long[] c = smsCodes.get(phone);
        if (c == null || c[1] < System.currentTimeMillis() || code == null || !code.trim().matches("\\d{6}")
                || Long.parseLong(code.trim()) != c[0]) {
            if (c != null && ++c[2] >= 5) {
                smsCodes.remove(phone);
            }
            throw new ApiError(422, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ---- users ----

    /** The user a device set-up names by tokenId (the app passes the user's id), or null. */
    JSONObject userOfTokenId(String tokenId) {
        return tokenId.matches("\\d{1,9}") ? find("users", "userId", Integer.parseInt(tokenId)) : null;
    }

    JSONObject userByPhone(String phone, boolean create) {
        JSONObject u = find("users", "phone", phone);
        if (u == null && create) {
            int id = nextId("users", "userId");
            u = new JSONObject(true);
            u.put("userId", id);
            u.put("phone", phone);
            u.put("username", String.valueOf(90000 + id));
            u.put("realname", "用户" + phone.substring(7));
            u.put("avatar", "");
            u.put("sex", 0);
            u.put("points", 0);
            u.put("mockPiano", 0);
            u.put("mockGuzheng", 0);
            u.put("members", new JSONArray());
            u.put("createTime", now());
            add("users", u);
        }
        return u;
    }

    /** Member level compared with a product's memberType: 100 + timeType of the best running membership (101/102/103), else 0. */
    static int memberLevel(JSONObject u) {
        int level = 0;
        for (JSONObject m : objects(u.getJSONArray("members"))) {
            if (!LocalDate.parse(m.getString("memberEndTime")).isBefore(LocalDate.now())) {
                level = Math.max(level, 100 + m.getIntValue("timeType"));
            }
        }
        return level;
    }

    /** Whether the user holds a running membership for the instrument (1 piano, 2 guzheng). */
    static boolean hasMember(JSONObject u, int instrument) {
        for (JSONObject m : objects(u.getJSONArray("members"))) {
            int type = m.getIntValue("type");
            boolean forIt = instrument == 2 ? type == 2002 : type == 1 || type == 1001 || type == 2001;
            if (forIt && !LocalDate.parse(m.getString("memberEndTime")).isBefore(LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    JSONObject userInfoV2(JSONObject u) {
        JSONObject info = new JSONObject(true);
        info.put("userId", u.getIntValue("userId"));
        info.put("phone", u.getString("phone"));
        info.put("username", u.getString("username"));
        info.put("realname", u.getString("realname"));
        info.put("avatar", abs(u.getString("avatar")));
        info.put("sex", u.getIntValue("sex"));
        info.put("createTime", u.getString("createTime"));
        JSONArray members = new JSONArray();
        for (JSONObject m : objects(u.getJSONArray("members"))) {
            LocalDate end = LocalDate.parse(m.getString("memberEndTime"));
            long left = ChronoUnit.DAYS.between(LocalDate.now(), end);
            String name = m.getIntValue("type") == 2002 ? "古筝会员" : "钢琴会员";
            JSONObject mi = new JSONObject(true);
            mi.put("memberId", m.getIntValue("memberId"));
            mi.put("type", m.getIntValue("type"));
            mi.put("timeType", m.getIntValue("timeType"));
            mi.put("memberJoinType", m.getIntValue("memberJoinType"));
            mi.put("memberStartTime", m.getString("memberStartTime"));
            mi.put("memberEndTime", m.getString("memberEndTime"));
            mi.put("daysRemaining", Math.max(0, left));
            mi.put("expired", left < 0);
            boolean renewed = hasMember(u, m.getIntValue("type") == 2002 ? 2 : 1);
            mi.put("tips", left < 0 ? renewed ? "" : "您的" + name + "已过期，续费后可继续使用" : left <= 15 ? "您的" + name + "还有" + left + "天到期" : "");
            members.add(mi);
        }
        JSONObject membersInfo = new JSONObject(true);
        membersInfo.put("type", memberLevel(u));
        membersInfo.put("list", members);
        JSONObject r = new JSONObject(true);
        r.put("userInfo", info);
        r.put("membersInfo", membersInfo);
        return r;
    }

    void message(int userId, int type, String title, String content) {
        JSONObject m = new JSONObject(true);
        m.put("id", nextId("messages", "id"));
        m.put("userId", userId);
        m.put("messageType", type);
        m.put("messageTitle", title);
        m.put("messageContent", content);
        m.put("messageContentType", 1);
        m.put("read", false);
        m.put("createTime", now());
        add("messages", m);
    }

    // ---- devices ----

    JSONObject share(JSONObject device, int userId) {
        for (JSONObject s : list("shares")) {
            if (s.getIntValue("deviceDbId") == device.getIntValue("id") && s.getIntValue("userId") == userId) {
                return s;
            }
        }
        return null;
    }

    static boolean owns(JSONObject device, int userId) {
        return device.getIntValue("ownerId") == userId && device.get("ownerId") != null;
    }

    /** A device the user owns or that is shared with them; otherwise 404. */
    JSONObject visibleDevice(String key, Object value, JSONObject user) {
        JSONObject d = find("devices", key, value);
        if (d == null || !(owns(d, user.getIntValue("userId")) || share(d, user.getIntValue("userId")) != null)) {
            throw new ApiError(404, "设备不存在");
        }
        return d;
    }

    JSONObject ownDevice(String key, Object value, JSONObject user) {
        JSONObject d = visibleDevice(key, value, user);
        if (!owns(d, user.getIntValue("userId"))) {
            throw new ApiError(422, "共享设备无权进行此操作");
        }
        return d;
    }

    static int daysLeft(String end) {
        return (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end)));
    }

    /** A device right as the app shows it ("N个月"): the calendar months left, counting a started month. */
    static int monthsLeft(String end) {
        LocalDate today = LocalDate.now();
        LocalDate last = LocalDate.parse(end);
        if (!last.isAfter(today)) {
            return 0;
        }
        long months = ChronoUnit.MONTHS.between(today, last);
        return (int) (today.plusMonths(months).isBefore(last) ? months + 1 : months);
    }

    List<JSONObject> recordsOf(JSONObject device, String day) {
        return filter("records", r -> r.getIntValue("deviceDbId") == device.getIntValue("id")
                && (day == null || dayOf(r.getString("createTime")).equals(day)));
    }

    /** The latest reading of the device up to now: {temperature, humidity}, or null. */
    static double[] latestReading(JSONObject device) {
        double[] best = null;
        String bestDate = "";
        for (JSONObject t : objects(device.getJSONArray("tah"))) {
            String date = t.getString("date");
            int hours = date.equals(LocalDate.now().toString()) ? LocalTime.now().getHour() + 1 : 24;
            if (date.compareTo(bestDate) > 0 && date.compareTo(LocalDate.now().toString()) <= 0 && hours > 0) {
                bestDate = date;
                int h = Math.min(hours, t.getJSONArray("t").size()) - 1;
                best = new double[]{t.getJSONArray("t").getDoubleValue(h), t.getJSONArray("h").getDoubleValue(h)};
            }
        }
        return best;
    }

    /** Device / DeviceDetail as the viewer sees it, with the day's practice duration and best score. */
    JSONObject deviceView(JSONObject d, JSONObject viewer, String day) {
        int uid = viewer.getIntValue("userId");
        JSONObject share = share(d, uid);
        JSONObject p = d.getJSONObject("player");
        int duration = 0;
        int maxScore = 0;
        for (JSONObject r : recordsOf(d, day)) {
            duration += r.getIntValue("duration");
            if (r.getJSONObject("evaluation") != null) {
                maxScore = Math.max(maxScore, Scoring.result(r.getJSONObject("evaluation")).getIntValue("totalNumber"));
            }
        }
        double[] reading = latestReading(d);
        int it = d.getIntValue("instrumentsType");
        JSONObject v = new JSONObject(true);
        v.put("id", d.getIntValue("id"));
        v.put("deviceId", d.getString("deviceId"));
        v.put("name", p.getString("name"));
        v.put("avatar", abs(p.getString("avatar")));
        v.put("birthday", p.getString("birthday"));
        v.put("level", p.getString("level"));
        v.put("target", p.getIntValue("target"));
        v.put("duration", duration);
        v.put("maxScore", maxScore);
        v.put("onlineState", d.getIntValue("onlineState"));
        v.put("onlineStatus", d.getIntValue("onlineState"));
        v.put("type", owns(d, uid) ? (d.getBooleanValue("stopped") ? 2 : 1) : 3);
        v.put("instrumentsType", it);
        v.put("versionName", d.getString("versionName"));
        v.put("versionId", d.getIntValue("versionId"));
        v.put("deviceVersionName", d.getString("versionName"));
        v.put("deviceVersionId", d.getIntValue("versionId"));
        v.put("deviceIcon", abs(d.getString("deviceIcon")));
        v.put("isActivation", d.getIntValue("isActivation"));
        v.put("deivicMemberTime", monthsLeft(d.getString("memberEnd")));
        v.put("evaluationMemberTime", monthsLeft(d.getString("evaluationEnd")));
        v.put("member", daysLeft(d.getString("memberEnd")) > 0);
        v.put("evaluation", daysLeft(d.getString("evaluationEnd")) > 0);
        v.put("hot", d.getBooleanValue("hot"));
        v.put("temperature", reading == null ? 0 : (int) Math.round(reading[0]));
        v.put("humidity", reading == null ? 0 : (int) Math.round(reading[1]));
        v.put("sharesNum", filter("shares", s -> s.getIntValue("deviceDbId") == d.getIntValue("id")).size());
        v.put("support", d.getIntValue("support"));
        v.put("deviceTag", d.getIntValue("deviceTag"));
        v.put("deviceType", d.getIntValue("deviceType"));
        v.put("fixedType", d.getIntValue("fixedType"));
        v.put("dispTime", daysLeft(d.getString("memberEnd")) > 0 ? d.getString("memberEnd") : "");
        v.put("createTime", d.getString("createTime"));
        v.put("mockMemberNumber", d.getIntValue("mockMemberNumber"));
        // the viewer's alias for a shared device; absent when there is none (the app then shows the player's name)
        v.put("notes", share == null || share.getString("notes").isEmpty() ? null : share.getString("notes"));
        return v;
    }

    /** Own devices (default first), then shared ones. */
    List<JSONObject> devicesOf(JSONObject user) {
        int uid = user.getIntValue("userId");
        List<JSONObject> own = filter("devices", d -> owns(d, uid));
        own.sort((a, b) -> Boolean.compare(b.getIntValue("id") == user.getIntValue("defaultDeviceId"),
                a.getIntValue("id") == user.getIntValue("defaultDeviceId")));
        List<JSONObject> out = new ArrayList<>(own);
        for (JSONObject s : filter("shares", s -> s.getIntValue("userId") == uid)) {
            JSONObject d = find("devices", "id", s.getIntValue("deviceDbId"));
            if (d != null) {
                if (d.getIntValue("id") == user.getIntValue("defaultDeviceId")) {
                    out.add(0, d);
                } else {
                    out.add(d);
                }
            }
        }
        return out;
    }

    // ---- records ----

    JSONObject piece(int musicId) {
        return find("pieces", "id", musicId);
    }

    /** Device records belong to the device's current owner, app recordings to the user who made them. */
    int ownerOf(JSONObject r) {
        JSONObject d = find("devices", "id", r.getIntValue("deviceDbId"));
        return r.getIntValue("source") == 1 ? r.getIntValue("userId") : d == null ? 0 : d.getIntValue("ownerId");
    }

    JSONObject recordItem(JSONObject r) {
        JSONObject d = find("devices", "id", r.getIntValue("deviceDbId"));
        JSONObject e = r.getJSONObject("evaluation");
        JSONObject v = new JSONObject(true);
        v.put("audioId", String.valueOf(r.getIntValue("audioId")));
        v.put("strId", r.getString("strId"));
        v.put("serial", r.getIntValue("serial"));
        v.put("deviceId", d == null ? "" : d.getString("deviceId"));
        v.put("ownerId", ownerOf(r));
        v.put("createTime", r.getString("createTime"));
        v.put("endTime", r.getString("endTime"));
        v.put("duration", r.getIntValue("duration"));
        v.put("stateCode", r.getIntValue("stateCode"));
        v.put("integrity", r.getIntValue("integrity"));
        v.put("isEvaluation", e == null ? 0 : 1);
        v.put("evaluationTotalNumber", e == null ? 0 : Scoring.result(e).getIntValue("totalNumber"));
        v.put("musicId", r.getIntValue("musicId"));
        v.put("musicName", r.getString("musicName"));
        v.put("bookName", r.getString("bookName"));
        v.put("type", r.getIntValue("source"));
        v.put("url", abs(r.getString("url")));
        return v;
    }

    JSONObject evaluateResult(JSONObject r) {
        JSONObject v = new JSONObject(true);
        v.put("audioId", r.getIntValue("audioId"));
        v.put("strId", r.getString("strId"));
        v.put("bookName", r.getString("bookName"));
        v.put("musicName", r.getString("musicName"));
        v.put("musicId", r.getIntValue("musicId"));
        v.put("createTime", r.getString("createTime"));
        v.put("duration", r.getIntValue("duration"));
        v.put("ownerId", ownerOf(r));
        v.put("stateCode", r.getIntValue("stateCode"));
        v.put("type", r.getIntValue("source"));
        v.put("url", abs(r.getString("url")));
        JSONObject ev = Scoring.result(r.getJSONObject("evaluation"));
        ev.put("svgPath", baseUrl + "/web/html/spectrum.html?audioId=" + r.getIntValue("audioId"));
        ev.put("createTime", r.getJSONObject("evaluation").getString("createTime"));
        v.put("audioEvaluation", ev);
        return v;
    }
}
