// Stand-in for the app's backend (api.lessons.example), which can't be had here: devices (binding, player profile, shares,
// temperature/humidity), practice records with their statistics and evaluation, and the practice-time ranking.
package lessons;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.List;

import static lessons.LessonsServer.ApiError;
import static lessons.LessonsServer.Reply;

final class DeviceApi {
    private DeviceApi() {
    }

    static void register(LessonsServer s, Store st) {
        // ---- devices ----
        s.route("GET", "/api/device/v2/names", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject d : st.devicesOf(r.user)) {
                out.add(st.deviceView(d, r.user, LocalDate.now().toString()));
            }
            return out;
        });
        s.route("GET", "/api/device/list", r -> {
            JSONArray my = new JSONArray();
            JSONArray shares = new JSONArray();
            for (JSONObject d : st.devicesOf(r.user)) {
                (Store.owns(d, r.uid()) ? my : shares).add(st.deviceView(d, r.user, LocalDate.now().toString()));
            }
            JSONObject out = new JSONObject(true);
            out.put("my", my);
            out.put("shares", shares);
            return out;
        });
        s.route("GET", "/api/device/{id}", r ->
                st.deviceView(st.visibleDevice("id", r.varInt("id"), r.user), r.user, Store.date(r.q("date")).toString()));
        s.route("PUT", "/api/device/default/{id}", r -> {
            r.user.put("defaultDeviceId", st.visibleDevice("id", r.varInt("id"), r.user).getIntValue("id"));
            return true;
        });
        s.route("POST", "/api/device/bluetooth", r -> {
            String hw = r.str("deviceId");
            if (hw.isEmpty()) {
                throw new ApiError(422, "设备编号不能为空");
            }
            JSONObject d = st.find("devices", "deviceId", hw);
            if (d != null && d.get("ownerId") != null && !Store.owns(d, r.uid())) {
                throw new ApiError(422, "该设备已被其他用户绑定");
            }
            if (d == null) {
                d = new JSONObject(true);
                d.put("id", st.nextId("devices", "id"));
                d.put("deviceId", hw);
                d.put("versionName", hw.startsWith("TX") ? "TX" : hw.startsWith("G") ? "G" : "TS");
                d.put("versionId", 0);
                d.put("instrumentsType", 0);
                d.put("isActivation", 0);
                d.put("memberEnd", LocalDate.now().toString());
                d.put("evaluationEnd", LocalDate.now().toString());
                JSONObject player = new JSONObject(true);
                player.put("name", "");
                player.put("avatar", "");
                player.put("birthday", "");
                player.put("level", "");
                player.put("target", 30);
                d.put("player", player);
                d.put("tah", new JSONArray());
                st.add("devices", d);
            }
            d.put("ownerId", r.uid());
            d.put("createTime", Store.now());
            d.put("onlineState", 1);
            d.put("latitude", r.str("latitude"));
            d.put("longitude", r.str("longitude"));
            r.user.put("defaultDeviceId", d.getIntValue("id"));
            return true;
        });
        // called by the device itself once it has joined a Wi-Fi network: it goes online; a device set up through its
        // hotspot also binds itself to the user who set it up (Bluetooth and EasyLink set-ups bind from the app)
        s.open("POST", "/api/device/connect", r -> {
            JSONObject d = st.find("devices", "deviceId", r.str("deviceId"));
            if (d == null) {
                throw new ApiError(404, "设备未出库");
            }
            JSONObject user = st.userOfTokenId(r.str("tokenId"));
            if (user == null && (!r.str("tokenId").isEmpty() || r.body.getBooleanValue("bind"))) {
                throw new ApiError(401, "用户验证失败");
            }
            if (user != null && d.get("ownerId") != null && !Store.owns(d, user.getIntValue("userId"))) {
                throw new ApiError(409, "该设备已被其他用户绑定");
            }
            if (r.body.getBooleanValue("bind")) {
                d.put("ownerId", user.getIntValue("userId"));
                d.put("createTime", Store.now());
                user.put("defaultDeviceId", d.getIntValue("id"));
            }
            d.put("onlineState", 1);
            d.put("ssid", r.str("ssid"));
            JSONObject out = new JSONObject(true);
            out.put("deviceId", d.getString("deviceId"));
            out.put("versionName", d.getString("versionName"));
            return out;
        });
        s.route("DELETE", "/api/device/{id}", r -> {
            JSONObject d = st.visibleDevice("id", r.varInt("id"), r.user);
            if (Store.owns(d, r.uid())) {
                release(st, d);
            } else {
                st.remove("shares", st.share(d, r.uid()));
            }
            return true;
        });
        // activation is the maker's licence server, which can't be had here: this stand-in always refuses, whatever the code
        s.route("POST", "/api/device/activate", r -> {
            st.ownDevice("deviceId", r.str("deviceId"), r.user);
            throw new ApiError(422, "激活失败：激活服务不可用");
        });
        s.route("POST", "/api/device/postinfo", r -> {
            JSONObject log = new JSONObject(true);
            log.put("userId", r.uid());
            log.put("info", r.str("info"));
            log.put("createTime", Store.now());
            st.add("deviceLogs", log);
            return true;
        });
        s.route("GET", "/api/device/user/{deviceId}", r -> player(st, st.visibleDevice("deviceId", r.var("deviceId"), r.user)));
        s.route("PUT", "/api/device/user", r -> {
            JSONObject d = st.ownDevice("id", r.num("id"), r.user);
            int type = r.num("type");
            String birthday = r.str("birthday");
            if (r.str("name").isEmpty() || r.str("name").length() > 20) {
                throw new ApiError(422, "请输入演奏者姓名（1-20个字符）");
            }
            if (type != 1 && type != 2) {
                throw new ApiError(422, "请选择正确的乐器类型");
            }
            if (!birthday.isEmpty() && (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || Store.date(birthday).isAfter(LocalDate.now()))) {
                throw new ApiError(422, "非法生日时间");
            }
            if (r.num("target") < 0 || r.num("target") > 600) {
                throw new ApiError(422, "练琴目标应在0-600分钟之间");
            }
            JSONObject p = d.getJSONObject("player");
            p.put("name", r.str("name"));
            p.put("avatar", r.str("avatar"));
            p.put("birthday", birthday);
            p.put("level", r.str("level"));
            p.put("target", r.num("target"));
            d.put("instrumentsType", type);
            return true;
        });

        // ---- shares ----
        s.route("GET", "/api/device/shares/{deviceId}", r -> {
            JSONObject d = st.ownDevice("deviceId", r.var("deviceId"), r.user);
            JSONArray out = new JSONArray();
            for (JSONObject sh : st.filter("shares", x -> x.getIntValue("deviceDbId") == d.getIntValue("id"))) {
                JSONObject u = st.find("users", "userId", sh.getIntValue("userId"));
                JSONObject v = new JSONObject(true);
                v.put("id", sh.getIntValue("id"));
                v.put("name", sh.getString("name"));
                v.put("phone", sh.getString("phone"));
                v.put("avatar", st.abs(u == null ? "" : u.getString("avatar")));
                v.put("createTime", sh.getString("createTime"));
                out.add(v);
            }
            return out;
        });
        s.route("POST", "/api/device/shares", r -> {
            JSONObject d = st.ownDevice("deviceId", r.str("deviceId"), r.user);
            String phone = Store.checkPhone(r.str("phone"));
            if (r.str("name").isEmpty()) {
                throw new ApiError(422, "请输入共享人姓名");
            }
            if (phone.equals(r.user.getString("phone"))) {
                throw new ApiError(422, "不能共享给自己");
            }
            JSONObject target = st.userByPhone(phone, true);
            if (st.share(d, target.getIntValue("userId")) != null) {
                throw new ApiError(422, "该手机号已在共享列表中");
            }
            JSONObject sh = new JSONObject(true);
            sh.put("id", st.nextId("shares", "id"));
            sh.put("deviceDbId", d.getIntValue("id"));
            sh.put("userId", target.getIntValue("userId"));
            sh.put("name", r.str("name"));
            sh.put("phone", phone);
            sh.put("notes", "");
            sh.put("createTime", Store.now());
            st.add("shares", sh);
            st.message(target.getIntValue("userId"), 2001, "设备共享通知",
                    r.user.getString("realname") + "将设备" + d.getString("deviceId") + "共享给了您，可在设备列表中查看练琴记录。");
            return sh.getIntValue("id");
        });
        s.route("PUT", "/api/device/shares", r -> {
            JSONObject sh = st.need("shares", "id", r.num("id"), "共享记录不存在");
            st.ownDevice("id", sh.getIntValue("deviceDbId"), r.user);
            if (r.str("name").isEmpty()) {
                throw new ApiError(422, "请输入共享人姓名");
            }
            sh.put("name", r.str("name"));
            return true;
        });
        s.route("PUT", "/api/device/shares/notes", r -> {
            JSONObject d = st.visibleDevice("id", r.num("id"), r.user);
            JSONObject sh = st.share(d, r.uid());
            if (sh == null) {
                throw new ApiError(422, "只能为共享设备设置备注");
            }
            if (r.str("notes").length() > 20) {
                throw new ApiError(422, "备注不能超过20个字符");
            }
            sh.put("notes", r.str("notes"));
            return true;
        });
        s.route("DELETE", "/api/device/shares/{id}", r -> {
            JSONObject sh = st.need("shares", "id", r.varInt("id"), "共享记录不存在");
            JSONObject d = st.find("devices", "id", sh.getIntValue("deviceDbId"));
            if (sh.getIntValue("userId") != r.uid() && (d == null || !Store.owns(d, r.uid()))) {
                throw new ApiError(404, "共享记录不存在");
            }
            st.remove("shares", sh);
            return true;
        });

        // ---- temperature and humidity ----
        s.route("GET", "/api/device/tah/{deviceId}", r -> {
            JSONObject d = st.visibleDevice("deviceId", r.var("deviceId"), r.user);
            LocalDate date = Store.date(r.q("date"));
            JSONObject out = new JSONObject(true);
            out.put("temperature", tah(d, date, "t", 10, 28));
            out.put("humidity", tah(d, date, "h", 40, 70));
            return out;
        });

        // ---- records ----
        s.route("GET", "/api/audio/{id}/list", r -> {
            JSONObject d = st.visibleDevice("id", r.varInt("id"), r.user);
            String day = r.q("date") == null || r.q("date").isEmpty() ? null : Store.date(r.q("date")).toString();
            List<JSONObject> records = st.recordsOf(d, day);
            records.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            JSONArray out = new JSONArray();
            for (JSONObject rec : records) {
                out.add(st.recordItem(rec));
            }
            return out;
        });
        s.route("GET", "/api/audio/{id}/statistics", r -> {
            JSONObject d = st.visibleDevice("id", r.varInt("id"), r.user);
            LocalDate date = Store.date(r.q("date"));
            if ("1".equals(r.q("hot"))) {
                d.put("hot", false);
            }
            return monthly(st, d, date);
        });
        s.route("DELETE", "/api/audio/{audioId}", r -> {
            JSONObject rec = record(st, r.varInt("audioId"), r.user);
            if (st.ownerOf(rec) != r.uid()) {
                throw new ApiError(422, "只有设备主人可以删除录音");
            }
            st.remove("records", rec);
            return true;
        });
        s.route("GET", "/api/audio/deviceedistinguish/{audioId}", r -> {
            JSONObject rec = record(st, r.varInt("audioId"), r.user);
            if (rec.getIntValue("source") == 2 && rec.getIntValue("stateCode") == 2) {
                rec.put("stateCode", 3);
            }
            return rec.getIntValue("stateCode");
        });
        s.route("GET", "/api/audio/deviceevaluation/{audioId}", r -> {
            JSONObject rec = record(st, r.varInt("audioId"), r.user);
            JSONObject d = st.find("devices", "id", rec.getIntValue("deviceDbId"));
            if (d == null || !Store.owns(d, r.uid())) {
                throw new ApiError(404, "录音不存在");
            }
            int state = rec.getIntValue("stateCode");
            if (state == 2 || state == 3) {
                if (d.getIntValue("isActivation") == 0) {
                    throw new ApiError(412, "设备未激活，请先激活会员权益");
                }
                if (Store.daysLeft(d.getString("evaluationEnd")) <= 0 && !Store.hasMember(r.user, d.getIntValue("instrumentsType"))) {
                    throw new ApiError(412, "您还没有开通测评权益");
                }
            }
            return evaluate(st, rec);
        });
        s.route("GET", "/api/audio/open/deviceevaluation/{audioId}", r -> {
            JSONObject rec = record(st, r.varInt("audioId"), r.user);
            int state = rec.getIntValue("stateCode");
            return state == 5 ? st.evaluateResult(rec) : state == 4 ? evaluate(st, rec) : new Reply(203, "暂无评测结果", "no result");
        });
        s.route("POST", "/api/audio/addaudio", r -> {
            JSONObject piece = st.piece(r.num("musicId"));
            int type = r.num("type");
            int duration = r.num("duration");
            if (piece == null) {
                throw new ApiError(422, "曲目不存在");
            }
            if (type != 100 && type != 200 && type != 300) {
                throw new ApiError(422, "乐器类型错误");
            }
            if (duration <= 0 || r.str("url").isEmpty()) {
                throw new ApiError(422, "录音文件无效");
            }
            int ref = piece.getIntValue("duration");
            JSONObject rec = new JSONObject(true);
            rec.put("audioId", st.nextId("records", "audioId"));
            rec.put("source", 1);
            rec.put("userId", r.uid());
            rec.put("deviceDbId", 0);
            rec.put("instrument", type / 100);
            rec.put("serial", st.filter("records", x -> x.getIntValue("userId") == r.uid() && x.getIntValue("source") == 1).size() + 1);
            rec.put("strId", "APP" + rec.getIntValue("audioId"));
            rec.put("createTime", Store.now());
            rec.put("endTime", Store.now());
            rec.put("duration", duration);
            rec.put("integrity", ref <= 0 ? 100 : Math.min(100, Math.round(duration * 100f / ref)));
            rec.put("musicId", piece.getIntValue("id"));
            rec.put("musicName", piece.getString("musicName"));
            rec.put("bookName", st.need("books", "id", piece.getIntValue("bookId"), "曲目不存在").getString("name"));
            rec.put("url", r.str("url").startsWith(st.baseUrl) ? r.str("url").substring(st.baseUrl.length()) : r.str("url"));
            rec.put("stateCode", 3);
            st.add("records", rec);
            JSONObject out = new JSONObject(true);
            out.put("audioId", rec.getIntValue("audioId"));
            return out;
        });
        s.route("GET", "/api/audio/appevaluation/{audioId}", r -> {
            JSONObject rec = record(st, r.varInt("audioId"), r.user);
            if (rec.getIntValue("source") != 1) {
                throw new ApiError(404, "录音不存在");
            }
            int instrument = rec.getIntValue("instrument");
            if (rec.getIntValue("stateCode") == 3) {
                if (instrument == 3) {
                    rec.put("stateCode", 7);
                    return new Reply(203, "暂不支持该乐器的测评", "unsupported");
                }
                boolean right = Store.hasMember(r.user, instrument);
                for (JSONObject d : st.filter("devices", x -> Store.owns(x, r.uid()))) {
                    right |= d.getIntValue("instrumentsType") == instrument && Store.daysLeft(d.getString("evaluationEnd")) > 0;
                }
                if (!right) {
                    throw new ApiError(412, "您还没有开通" + (instrument == 1 ? "钢琴" : "古筝") + "测评权益");
                }
            }
            return evaluate(st, rec);
        });
        s.route("POST", "/api/audio/appraise", r -> {
            int appraise = r.num("appraise");
            if (appraise < 1 || appraise > 3) {
                throw new ApiError(422, "评价参数错误");
            }
            JSONObject rec = record(st, r.num("id"), r.user);
            if (rec.getJSONObject("evaluation") == null) {
                return new Reply(200, "该录音还没有评测结果", "400");
            }
            if (rec.containsKey("appraise")) {
                return new Reply(200, "您已经评价过了", "412");
            }
            rec.put("appraise", appraise);
            return new Reply(200, "感谢您的评价", "200");
        });
        s.route("GET", "/api/audio/trophy", r -> {
            List<JSONObject> records = st.filter("records", x -> x.getIntValue("source") == 1 && x.getIntValue("userId") == r.uid()
                    && x.getJSONObject("evaluation") != null);
            records.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            JSONArray out = new JSONArray();
            for (JSONObject rec : records) {
                JSONObject ev = Scoring.result(rec.getJSONObject("evaluation"));
                if (ev.getIntValue("trophy") > 0) {
                    JSONObject v = new JSONObject(true);
                    v.put("audioId", rec.getIntValue("audioId"));
                    v.put("createTime", rec.getString("createTime"));
                    v.put("endTime", rec.getString("endTime"));
                    v.put("duration", rec.getIntValue("duration"));
                    v.put("bookName", rec.getString("bookName"));
                    v.put("musicName", rec.getString("musicName"));
                    v.put("totalNumber", ev.getIntValue("totalNumber"));
                    v.put("trophy", ev.getIntValue("trophy"));
                    out.add(v);
                }
            }
            return out;
        });
        s.route("GET", "/api/audio/share/addjf", r -> {
            String today = LocalDate.now().toString();
            boolean done = !st.filter("pointsLog", p -> p.getIntValue("userId") == r.uid()
                    && "分享奖励".equals(p.getString("rewardName")) && p.getString("createTime").startsWith(today)).isEmpty();
            if (done) {
                return 0;
            }
            CatalogApi.points(st, r.user, 10, "分享奖励");
            return 10;
        });
        s.route("GET", "/api/audio/share/{shareType}/{audioId}", r -> {
            JSONObject rec = record(st, r.varInt("audioId"), r.user);
            JSONObject d = st.find("devices", "id", rec.getIntValue("deviceDbId"));
            String who = d != null && !d.getJSONObject("player").getString("name").isEmpty()
                    ? d.getJSONObject("player").getString("name") : r.user.getString("realname");
            JSONObject out = new JSONObject(true);
            out.put("url", st.baseUrl + "/web/html/shareAudio.html?id=" + rec.getIntValue("audioId"));
            out.put("title", who + "演奏的《" + (rec.getString("musicName") == null || rec.getString("musicName").isEmpty()
                    ? "练琴录音" : rec.getString("musicName")) + "》");
            out.put("desc", rec.getJSONObject("evaluation") != null
                    ? "AI测评得分" + Scoring.result(rec.getJSONObject("evaluation")).getIntValue("totalNumber") + "分，快来听听吧！"
                    : "时长" + rec.getIntValue("duration") / 60 + "分" + rec.getIntValue("duration") % 60 + "秒，快来听听吧！");
            return out;
        });

        // ---- ranking ----
        s.route("GET", "/api/eden/ranking/times", r -> {
            LocalDate today = LocalDate.now();
            JSONArray weeks = new JSONArray();
            JSONArray months = new JSONArray();
            // oldest first: the app preselects the last of the three, the running week / month
            for (int i = 2; i >= 0; i--) {
                LocalDate monday = today.with(DayOfWeek.MONDAY).minusWeeks(i);
                weeks.add(range(monday, monday.plusDays(6)));
                YearMonth ym = YearMonth.from(today).minusMonths(i);
                months.add(range(ym.atDay(1), ym.atEndOfMonth()));
            }
            JSONObject out = new JSONObject(true);
            out.put("day", today.toString());
            out.put("week", weeks);
            out.put("month", months);
            return out;
        });
        s.route("GET", "/api/eden/rankingv2", r -> {
            JSONObject dev = st.visibleDevice("deviceId", r.q("deviceId"), r.user);
            String begin = Store.date(r.q("begin")).toString();
            String end = Store.date(r.q("end")).toString();
            List<JSONObject> peers = st.filter("devices", d -> d.get("ownerId") != null
                    && d.getIntValue("instrumentsType") == dev.getIntValue("instrumentsType"));
            JSONArray entries = new JSONArray();
            JSONObject current = null;
            for (JSONObject d : peers) {
                int total = 0;
                for (JSONObject rec : st.recordsOf(d, null)) {
                    String day = Store.dayOf(rec.getString("createTime"));
                    if (day.compareTo(begin) >= 0 && day.compareTo(end) <= 0) {
                        total += rec.getIntValue("duration");
                    }
                }
                JSONObject e = new JSONObject(true);
                e.put("deviceId", d.getString("deviceId"));
                e.put("name", d.getJSONObject("player").getString("name"));
                e.put("avatar", st.abs(d.getJSONObject("player").getString("avatar")));
                e.put("duration", total);
                e.put("rank", 0);
                entries.add(e);
                if (d == dev) {
                    current = e;
                }
            }
            List<JSONObject> sorted = Store.objects(entries);
            sorted.sort((a, b) -> b.getIntValue("duration") - a.getIntValue("duration"));
            JSONArray list = new JSONArray();
            for (JSONObject e : sorted) {
                if (e.getIntValue("duration") > 0 && list.size() < 20) {
                    e.put("rank", list.size() + 1);
                    list.add(e);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("current", current);
            out.put("rank", current.getIntValue("rank"));
            out.put("list", list);
            return out;
        });
    }

    /** Unbinds a device from its owner: shares and the player profile go; the records and used-up rights stay with the device. */
    static void release(Store st, JSONObject d) {
        d.remove("ownerId");
        d.put("stopped", false);
        d.put("onlineState", 0);
        JSONObject player = d.getJSONObject("player");
        player.put("name", "");
        player.put("avatar", "");
        player.put("birthday", "");
        player.put("level", "");
        st.list("shares").removeIf(sh -> sh.getIntValue("deviceDbId") == d.getIntValue("id"));
    }

    private static JSONObject range(LocalDate begin, LocalDate end) {
        JSONObject o = new JSONObject(true);
        o.put("begin", begin.toString());
        o.put("end", end.toString());
        return o;
    }

    static JSONObject player(Store st, JSONObject d) {
        JSONObject p = d.getJSONObject("player");
        int type = d.getIntValue("instrumentsType");
        JSONObject v = new JSONObject(true);
        v.put("id", d.getIntValue("id"));
        v.put("name", p.getString("name"));
        v.put("avatar", st.abs(p.getString("avatar")));
        v.put("birthday", p.getString("birthday"));
        v.put("level", p.getString("level"));
        v.put("target", p.getIntValue("target"));
        v.put("type", type);
        v.put("displayType", type == 1 ? "钢琴" : type == 2 ? "古筝" : "其他");
        return v;
    }

    /** A record the user may see: a device record of a device they own or share, or their own app recording. */
    static JSONObject record(Store st, int audioId, JSONObject user) {
        JSONObject rec = st.need("records", "audioId", audioId, "录音不存在");
        if (rec.getIntValue("source") == 1) {
            if (rec.getIntValue("userId") != user.getIntValue("userId")) {
                throw new ApiError(404, "录音不存在");
            }
        } else {
            st.visibleDevice("id", rec.getIntValue("deviceDbId"), user);
        }
        return rec;
    }

    /** Evaluation states: 2/3 start (-> 4, 202), 4 running (202 for the configured polls, then scored -> 5, 200), 5 done, else 203. */
    private static Object evaluate(Store st, JSONObject rec) {
        int state = rec.getIntValue("stateCode");
        if (state == 2 || state == 3) {
            rec.put("stateCode", 4);
            rec.put("pending", st.evalPolls);
            state = 4;
        }
        if (state == 4) {
            if (rec.getIntValue("pending") > 0) {
                rec.put("pending", rec.getIntValue("pending") - 1);
                return new Reply(202, "评测中", "evaluating");
            }
            JSONObject piece = st.piece(rec.getIntValue("musicId"));
            JSONObject dims = piece == null ? null : Scoring.analyse(st.fileOf(rec.getString("url")),
                    rec.getIntValue("duration"), piece.getIntValue("duration"), rec.getIntValue("integrity"));
            if (dims == null) {
                rec.put("stateCode", 7);
                return new Reply(203, "该录音无法评测", "failed");
            }
            rec.put("evaluation", dims);
            rec.put("stateCode", 5);
            state = 5;
        }
        if (state == 5) {
            return st.evaluateResult(rec);
        }
        return new Reply(203, "该录音无法评测", "failed");
    }

    private static String hm(int seconds) {
        return (seconds >= 3600 ? seconds / 3600 + "小时" : "") + (seconds % 3600) / 60 + "分钟";
    }

    private static JSONObject monthly(Store st, JSONObject d, LocalDate date) {
        YearMonth ym = YearMonth.from(date);
        int[] perDay = new int[ym.lengthOfMonth()];
        int evaluations = 0;
        int maxScore = 0;
        int files = 0;
        for (JSONObject rec : st.recordsOf(d, null)) {
            LocalDate day = LocalDate.parse(Store.dayOf(rec.getString("createTime")));
            if (!YearMonth.from(day).equals(ym)) {
                continue;
            }
            perDay[day.getDayOfMonth() - 1] += rec.getIntValue("duration");
            files++;
            if (rec.getJSONObject("evaluation") != null) {
                evaluations++;
                maxScore = Math.max(maxScore, Scoring.result(rec.getJSONObject("evaluation")).getIntValue("totalNumber"));
            }
        }
        int target = d.getJSONObject("player").getIntValue("target") * 60;
        int total = 0;
        int best = 0;
        int practiceDays = 0;
        int upDays = 0;
        JSONArray list = new JSONArray();
        for (int secs : perDay) {
            total += secs;
            best = Math.max(best, secs);
            practiceDays += secs > 0 ? 1 : 0;
            upDays += secs > 0 && secs >= target ? 1 : 0;
            JSONObject p = new JSONObject();
            p.put("progress", target <= 0 ? (secs > 0 ? 1f : 0f) : Math.round(Math.min(1f, secs / (float) target) * 100) / 100f);
            list.add(p);
        }
        JSONObject out = new JSONObject(true);
        out.put("createTime", date.toString());
        out.put("practiceDays", practiceDays);
        out.put("upStandarDays", upDays);
        out.put("duration", total);
        out.put("maxDuration", hm(best));
        out.put("evaluationNum", evaluations);
        out.put("maxScore", maxScore);
        out.put("filesNum", files);
        out.put("list", list);
        return out;
    }

    /** One day's hourly readings plus the hours outside [low, high] in that week and month (up to now). */
    private static JSONObject tah(JSONObject d, LocalDate date, String key, double low, double high) {
        JSONArray day = new JSONArray();
        int week = 0;
        int month = 0;
        LocalDate monday = date.with(DayOfWeek.MONDAY);
        for (JSONObject t : Store.objects(d.getJSONArray("tah"))) {
            LocalDate on = LocalDate.parse(t.getString("date"));
            if (on.isAfter(LocalDate.now())) {
                continue;
            }
            JSONArray values = t.getJSONArray(key);
            int hours = on.equals(LocalDate.now()) ? Math.min(values.size(), LocalTime.now().getHour() + 1) : values.size();
            for (int h = 0; h < hours; h++) {
                double v = values.getDoubleValue(h);
                boolean out = v < low || v > high;
                if (on.equals(date)) {
                    JSONObject o = new JSONObject(true);
                    o.put("hour", h);
                    o.put("var", v);
                    day.add(o);
                }
                if (out && !on.isBefore(monday) && !on.isAfter(monday.plusDays(6)) && !on.isAfter(date)) {
                    week++;
                }
                if (out && YearMonth.from(on).equals(YearMonth.from(date)) && !on.isAfter(date)) {
                    month++;
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("week", week);
        o.put("month", month);
        o.put("day", day);
        return o;
    }
}
