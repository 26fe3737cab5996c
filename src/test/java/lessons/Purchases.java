package lessons;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Paid state that a test puts into the backend replacement itself, in-process, before its job runs: the seed holds
 * none, no endpoint marks an order paid and device activation always refuses (README).
 */
public final class Purchases {

    private Purchases() {
    }

    /** A membership in force for the next days: type 1001 / 2001 piano, 2002 guzheng; timeType 1 / 2 / 3 by length. */
    public static void member(LessonsServer server, String phone, int type, int timeType, int days) {
        // Edits are made under the store's monitor, so they apply as one step to code that also
        // locks the store.
        synchronized (server.store) {
            JSONObject user = user(server, phone);
            JSONObject m = new JSONObject(true);
            // Ids follow the member count: a user with two members gets 902.
            m.put("memberId", 900 + user.getJSONArray("members").size());
            m.put("type", type);
            m.put("timeType", timeType);
            m.put("memberJoinType", 1);
            m.put("memberStartTime", LocalDate.now().toString());
            // These are ISO dates. With days 30, the membership ends 30 days from today.
            m.put("memberEndTime", LocalDate.now().plusDays(days).toString());
            user.getJSONArray("members").add(m);
        }
    }

    /** Member (playback, sharing) and evaluation days left on a device. */
    public static void deviceDays(LessonsServer server, String deviceId, int memberDays, int evaluationDays) {
        synchronized (server.store) {
            JSONObject d = server.store.find("devices", "deviceId", deviceId);
            d.put("memberEnd", LocalDate.now().plusDays(memberDays).toString());
            d.put("evaluationEnd", LocalDate.now().plusDays(evaluationDays).toString());
        }
    }

    /** Free mock exams left for the user (piano, guzheng). */
    public static void mockExams(LessonsServer server, String phone, int piano, int guzheng) {
        synchronized (server.store) {
            JSONObject user = user(server, phone);
            user.put("mockPiano", piano);
            user.put("mockGuzheng", guzheng);
        }
    }

    /** The order paid; a course order also gets the activation code that payment issues. */
    public static void paid(LessonsServer server, String orderNo, String code) {
        synchronized (server.store) {
            JSONObject o = server.store.find("orders", "orderNo", orderNo);
            o.put("payStatusCode", 1);
            // payTime is createTime plus 3 minutes in the same format, so it never comes before
            // the order.
            o.put("payTime", LocalDateTime.parse(o.getString("createTime"), Store.TS).plusMinutes(3).format(Store.TS));
            // A null code leaves a non-course order without code fields.
            if (code != null) {
                o.put("code", code);
                o.put("useCode", 1);
            }
        }
    }

    private static JSONObject user(LessonsServer server, String phone) {
        return server.store.find("users", "phone", phone);
    }
}
