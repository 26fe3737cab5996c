// Stand-in for the app's backend (api.lessons.example), which can't be had here: the practice library and favourites,
// the points shop and regions, mock exams (orders, exchange, the exam flow) and the music-theory course orders.
package lessons;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static lessons.LessonsServer.ApiError;

final class CatalogApi {
    private static final int PAGE_SIZE = 10;

    private CatalogApi() {
    }

    static void register(LessonsServer s, Store st) {
        // ---- practice library ----
        s.route("GET", "/api/practise/books", r -> {
            int type = parse(r.q("type"));
            int page = r.q("page") == null ? 1 : Math.max(1, parse(r.q("page")));
            List<JSONObject> books = st.filter("books", b -> type % 3 == 1 ? group(b.getIntValue("type")) == group(type)
                    : b.getIntValue("type") == type);
            books.sort((a, b) -> a.getIntValue("sort") - b.getIntValue("sort"));
            JSONArray out = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(books.size(), page * PAGE_SIZE); i++) {
                out.add(book(st, books.get(i)));
            }
            return out;
        });
        s.route("GET", "/api/practise/collections/{type}", r -> {
            int type = r.varInt("type");
            JSONArray out = new JSONArray();
            for (Object id : favourites(r.user)) {
                JSONObject p = st.piece((Integer) id);
                if (p != null && group(bookOf(st, p).getIntValue("type")) == group(type)) {
                    out.add(piece(st, p, r.user));
                }
            }
            return out;
        });
        s.route("GET", "/api/practise/book/{bookId}", r -> {
            st.need("books", "id", r.varInt("bookId"), "曲集不存在");
            List<JSONObject> pieces = st.filter("pieces", p -> p.getIntValue("bookId") == r.varInt("bookId"));
            pieces.sort((a, b) -> a.getIntValue("sort") - b.getIntValue("sort"));
            JSONArray out = new JSONArray();
            for (JSONObject p : pieces) {
                out.add(piece(st, p, r.user));
            }
            return out;
        });
        s.route("GET", "/api/practise/search", r -> {
            String text = r.q("text") == null ? "" : r.q("text").trim();
            int group = group(parse(r.q("booktype")));
            JSONArray books = new JSONArray();
            JSONArray pieces = new JSONArray();
            if (!text.isEmpty()) {
                for (JSONObject b : st.filter("books", b -> group(b.getIntValue("type")) == group)) {
                    if ((b.getString("name") + b.getString("subtitle") + b.getString("tag")).contains(text)) {
                        books.add(book(st, b));
                    }
                }
                for (JSONObject p : st.list("pieces")) {
                    if (group(bookOf(st, p).getIntValue("type")) == group && p.getString("musicName").contains(text)) {
                        pieces.add(piece(st, p, r.user));
                    }
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("bookInfoVO", books);
            out.put("bookMusicVO", pieces);
            return out;
        });
        s.route("PUT", "/api/practise/music/{id}", r -> {
            JSONObject p = st.need("pieces", "id", r.varInt("id"), "曲目不存在");
            if (!favourites(r.user).contains(p.getIntValue("id"))) {
                favourites(r.user).add(p.getIntValue("id"));
            }
            return true;
        });
        s.route("DELETE", "/api/practise/music/{id}", r -> {
            favourites(r.user).remove((Object) r.varInt("id"));
            return true;
        });

        // ---- points shop ----
        s.route("GET", "/api/jfv2/jf/count", r -> r.user.getIntValue("points"));
        s.route("GET", "/api/jfv2/jf/product", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : st.list("products")) {
                out.add(product(st, p));
            }
            return out;
        });
        s.route("GET", "/api/jfv2/jf/record", r -> {
            List<JSONObject> log = st.filter("pointsLog", p -> p.getIntValue("userId") == r.uid());
            log.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            return log;
        });
        s.route("GET", "/api/jfv2/jf/product/{id}", r -> product(st, st.need("products", "jfProductId", r.varInt("id"), "商品不存在")));
        s.route("POST", "/api/jfv2/jf/product/buy", r -> {
            JSONObject p = st.need("products", "jfProductId", r.num("productId"), "商品不存在");
            if (r.str("consigneeName").isEmpty() || r.str("addressDetail").isEmpty() || r.str("addressName").isEmpty()) {
                throw new ApiError(422, "请填写完整的收货信息");
            }
            Store.checkPhone(r.str("consigneePhone"));
            if (st.find("cities", "cityId", r.str("addressCode")) == null) {
                throw new ApiError(422, "请选择收货地区");
            }
            if (p.getIntValue("jfCommodityInventory") <= 0) {
                throw new ApiError(422, "商品库存不足");
            }
            if (p.getIntValue("memberType") >= 101 && p.getIntValue("memberType") <= 103
                    && Store.memberLevel(r.user) < p.getIntValue("memberType")) {
                throw new ApiError(422, "您的会员等级不足，无法兑换该商品");
            }
            if (r.user.getIntValue("points") < p.getIntValue("jfProductPrice")) {
                throw new ApiError(422, "积分不足");
            }
            p.put("jfCommodityInventory", p.getIntValue("jfCommodityInventory") - 1);
            points(st, r.user, -p.getIntValue("jfProductPrice"), "兑换" + p.getString("jfProductTitle"));
            JSONObject o = new JSONObject(true);
            o.put("jfOrderId", st.nextId("jfOrders", "jfOrderId"));
            o.put("jfOrderNo", "JF" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.getIntValue("jfOrderId"));
            o.put("userId", r.uid());
            o.put("jfProductId", p.getIntValue("jfProductId"));
            o.put("jfOrderNumber", p.getIntValue("jfProductPrice"));
            o.put("jfOrderStatus", 1);
            o.put("createTime", Store.now());
            for (String k : new String[]{"consigneeName", "consigneePhone", "addressName", "addressDetail", "addressCode"}) {
                o.put(k, r.str(k));
            }
            o.put("product", p.clone());
            st.add("jfOrders", o);
            JSONObject out = new JSONObject(true);
            out.put("jfOrderId", o.getIntValue("jfOrderId"));
            return out;
        });
        s.route("GET", "/api/jfv2/jf/product/buy", r -> {
            List<JSONObject> orders = st.filter("jfOrders", o -> o.getIntValue("userId") == r.uid());
            orders.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            JSONArray out = new JSONArray();
            for (JSONObject o : orders) {
                out.add(jfOrder(st, o));
            }
            return out;
        });
        // the app's remote config (MusicianApp.appYsMap): each page in config.pages, by its key, at its address here
        s.open("GET", "/api/syspublic/config", r -> {
            JSONObject out = new JSONObject(true);
            for (String key : st.config().getJSONObject("pages").keySet()) {
                out.put(key, st.baseUrl + WebPages.PAGES + key + ".html");
            }
            return out;
        });
        s.route("GET", "/api/syspublic/city/{parentId}/subset", r -> {
            String parent = r.var("parentId");
            JSONArray out = new JSONArray();
            for (JSONObject c : st.filter("cities", c -> "null".equals(parent) ? c.get("parentId") == null
                    : parent.equals(c.getString("parentId")))) {
                JSONObject v = new JSONObject(true);
                v.put("cityId", c.getString("cityId"));
                v.put("cityName", c.getString("cityName"));
                out.add(v);
            }
            return out;
        });

        // ---- mock exams ----
        s.route("GET", "/api/mock/exam/list", r -> {
            List<JSONObject> exams = st.filter("exams", e -> e.getIntValue("userId") == r.uid());
            exams.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            JSONArray out = new JSONArray();
            for (JSONObject e : exams) {
                out.add(exam(st, e));
            }
            return out;
        });
        s.route("GET", "/api/mock/number", r -> {
            JSONObject out = new JSONObject(true);
            out.put("pianoNumber", r.user.getIntValue("mockPiano"));
            out.put("guzhengNumber", r.user.getIntValue("mockGuzheng"));
            return out;
        });
        s.route("GET", "/api/mock/exam/co/{type}", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject b : st.list("examBodies")) {
                if (b.getJSONArray("types").contains(r.varInt("type"))) {
                    out.add(b.getString("name"));
                }
            }
            return out;
        });
        s.route("GET", "/api/mock/exam/grades/{testCo}", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : Store.objects(st.need("examBodies", "name", r.var("testCo"), "考级机构不存在").getJSONArray("grades"))) {
                JSONObject v = new JSONObject(true);
                v.put("gradeId", g.getIntValue("gradeId"));
                v.put("grade", g.getString("grade"));
                out.add(v);
            }
            return out;
        });
        s.route("GET", "/api/mock/exam/music", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject m : st.list("examMusic")) {
                if (m.getString("testCo").equals(r.q("testCo")) && m.getIntValue("gradeId") == parse(r.q("musicRate"))
                        && m.getIntValue("type") == parse(r.q("type"))) {
                    JSONObject p = st.piece(m.getIntValue("musicId"));
                    JSONObject v = new JSONObject(true);
                    v.put("id", p.getIntValue("id"));
                    v.put("musicName", p.getString("musicName"));
                    v.put("bookName", bookOf(st, p).getString("name"));
                    v.put("gradeId", m.getIntValue("gradeId"));
                    out.add(v);
                }
            }
            return out;
        });
        s.route("GET", "/api/mock/price", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : st.list("examPrices")) {
                JSONObject v = new JSONObject(true);
                v.put("gradeId", p.getIntValue("gradeId"));
                v.put("price", p.getBigDecimal("price"));
                out.add(v);
            }
            return out;
        });
        s.route("POST", "/api/mock/exam/pay", r -> {
            JSONObject sel = selection(st, r);
            JSONObject price = st.find("examPrices", "gradeId", sel.getIntValue("gradeId"));
            if (price == null) {
                throw new ApiError(422, "该级别暂未开放");
            }
            if (r.num("id") != sel.getIntValue("gradeId") + 100) {
                throw new ApiError(422, "商品信息错误");
            }
            checkPayment(r, price.getBigDecimal("price"));
            String explain = sel.getString("testCo") + " " + (sel.getIntValue("instrumentType") == 1 ? "钢琴" : "古筝")
                    + sel.getString("grade") + " 模拟考试";
            return payUrl(st, order(st, r.uid(), 101, explain, price.getBigDecimal("price"), sel));
        });
        s.route("GET", "/api/mock/exam/pay/{orderId}", r -> payUrl(st, unpaid(st, r, false)));
        s.route("POST", "/api/mock/exam/exchange", r -> {
            JSONObject sel = selection(st, r);
            String counter = sel.getIntValue("instrumentType") == 1 ? "mockPiano" : "mockGuzheng";
            if (r.user.getIntValue(counter) <= 0) {
                throw new ApiError(422, "模拟考试次数不足，请先购买");
            }
            r.user.put(counter, r.user.getIntValue(counter) - 1);
            JSONObject e = new JSONObject(true);
            e.put("id", st.nextId("exams", "id"));
            e.put("userId", r.uid());
            e.putAll(sel);
            e.put("flowState", 1);
            e.put("studentName", "");
            e.put("studentAddress", "");
            e.put("avatar", "");
            e.put("examTotal", 3);
            e.put("recordNumber", 3);
            e.put("files", new JSONArray());
            e.put("createTime", Store.now());
            st.add("exams", e);
            return exam(st, e);
        });
        s.route("GET", "/api/mock/exam/item/{id}", r -> {
            JSONObject e = ownExam(st, r);
            JSONArray music = new JSONArray();
            for (JSONObject m : Store.objects(e.getJSONArray("music"))) {
                JSONObject v = new JSONObject(true);
                v.put("id", m.getIntValue("musicId"));
                v.put("musicName", m.getString("musicName"));
                music.add(v);
            }
            JSONObject out = new JSONObject(true);
            out.put("examInfo", exam(st, e));
            out.put("musicList", music);
            return out;
        });
        s.route("PUT", "/api/mock/exam/item/{id}", r -> {
            JSONObject e = ownExam(st, r);
            if (e.getIntValue("flowState") > 2) {
                throw new ApiError(422, "考试已开始，不能修改考生信息");
            }
            if (r.str("studentName").isEmpty() || r.str("studentAddress").isEmpty() || r.str("avatar").isEmpty()) {
                throw new ApiError(422, "请完善考生信息");
            }
            e.put("studentName", r.str("studentName"));
            e.put("studentAddress", r.str("studentAddress"));
            e.put("avatar", r.str("avatar"));
            e.put("flowState", 2);
            return true;
        });
        s.route("PUT", "/api/mock/exam/item/{id}/start", r -> {
            JSONObject e = ownExam(st, r);
            if (e.getIntValue("flowState") != 2) {
                throw new ApiError(422, e.getIntValue("flowState") == 1 ? "请先完善考生信息" : "考试状态错误");
            }
            if (e.getIntValue("recordNumber") <= 0) {
                throw new ApiError(422, "剩余次数已用完");
            }
            e.put("recordNumber", e.getIntValue("recordNumber") - 1);
            e.put("flowState", 3);
            e.put("files", new JSONArray());
            return exam(st, e);
        });
        s.route("POST", "/api/mock/exam/facebody/{id}", r -> {
            JSONObject e = ownExam(st, r);
            JSONObject out = new JSONObject(true);
            out.put("success", !e.getString("avatar").isEmpty() && st.fileOf(r.str("url")) != null);
            out.put("num", r.num("num"));
            return out;
        });
        s.route("PUT", "/api/mock/exam/item/{id}/file", r -> {
            JSONObject e = ownExam(st, r);
            // the app sends the last piece's recording and the end of the exam at the same time
            boolean ended = e.getIntValue("flowState") == 4 && e.getString("endTime") != null;
            if (e.getIntValue("flowState") != 3 && !ended) {
                throw new ApiError(422, "考试未开始");
            }
            JSONObject piece = null;
            for (JSONObject m : Store.objects(e.getJSONArray("music"))) {
                if (m.getIntValue("musicId") == r.num("musicId")) {
                    piece = m;
                }
            }
            if (piece == null || r.str("url").isEmpty() || r.num("duration") <= 0) {
                throw new ApiError(422, "考试曲目或录像无效");
            }
            JSONArray files = e.getJSONArray("files");
            files.removeIf(f -> ((JSONObject) f).getIntValue("musicId") == r.num("musicId"));
            JSONObject f = new JSONObject(true);
            f.put("musicId", r.num("musicId"));
            f.put("musicName", piece.getString("musicName"));
            f.put("duration", r.num("duration"));
            f.put("url", r.str("url"));
            files.add(f);
            if (ended) {
                gradeExam(st, e);
            }
            return true;
        });
        s.route("PUT", "/api/mock/exam/item/{id}/re-", r -> {
            JSONObject e = ownExam(st, r);
            if (e.getIntValue("flowState") != 3) {
                throw new ApiError(422, "考试状态错误");
            }
            e.put("files", new JSONArray());
            e.put("flowState", e.getIntValue("recordNumber") > 0 ? 2 : 6);
            return true;
        });
        s.route("PUT", "/api/mock/exam/item/{id}/end", r -> {
            JSONObject e = ownExam(st, r);
            if (e.getIntValue("flowState") != 3) {
                throw new ApiError(422, "考试状态错误");
            }
            gradeExam(st, e);
            return true;
        });

        // ---- music-theory course ----
        s.route("GET", "/api/foundation/order/all", r -> {
            List<JSONObject> orders = st.filter("orders", o -> o.getIntValue("userId") == r.uid());
            orders.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            JSONArray out = new JSONArray();
            for (JSONObject o : orders) {
                out.add(orderView(o));
            }
            return out;
        });
        s.route("GET", "/api/foundation/merchandise/{id}", r -> {
            JSONObject m = st.need("merchandise", "id", r.varInt("id"), "商品不存在");
            JSONObject out = new JSONObject(true);
            out.put("id", m.getIntValue("id"));
            out.put("merchandiseName", m.getString("merchandiseName"));
            out.put("picture", st.abs(m.getString("picture")));
            out.put("introduce", m.getString("introduce"));
            out.put("specifications", m.getJSONArray("specifications"));
            return out;
        });
        s.route("POST", "/api/foundation/pay", r -> {
            for (JSONObject m : st.list("merchandise")) {
                for (JSONObject spec : Store.objects(m.getJSONArray("specifications"))) {
                    if (spec.getIntValue("id") == r.num("id")) {
                        checkPayment(r, spec.getBigDecimal("price"));
                        JSONObject o = order(st, r.uid(), 201, m.getString("merchandiseName") + " " + spec.getString("specificationName"),
                                spec.getBigDecimal("price"), null);
                        o.put("specificationId", spec.getIntValue("id"));
                        return payUrl(st, o);
                    }
                }
            }
            throw new ApiError(404, "商品不存在");
        });
        s.route("GET", "/api/foundation/pay/{orderId}", r -> payUrl(st, unpaid(st, r, true)));
    }

    // ---- helpers ----

    private static int parse(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "参数错误");
        }
    }

    /** Book types 1..3 piano, 4..6 guzheng, 7..9 other. */
    private static int group(int bookType) {
        return (bookType - 1) / 3;
    }

    private static JSONObject bookOf(Store st, JSONObject piece) {
        return st.find("books", "id", piece.getIntValue("bookId"));
    }

    private static JSONArray favourites(JSONObject user) {
        JSONArray f = user.getJSONArray("favourites");
        if (f == null) {
            f = new JSONArray();
            user.put("favourites", f);
        }
        return f;
    }

    private static JSONObject book(Store st, JSONObject b) {
        JSONObject v = new JSONObject(true);
        v.put("id", b.getIntValue("id"));
        v.put("name", b.getString("name"));
        v.put("subtitle", b.getString("subtitle"));
        v.put("pictrue", st.abs(b.getString("picture")));
        v.put("type", b.getIntValue("type"));
        v.put("bookType", b.getIntValue("type"));
        v.put("press", b.getString("press"));
        v.put("tag", b.getString("tag"));
        v.put("number", st.filter("pieces", p -> p.getIntValue("bookId") == b.getIntValue("id")).size());
        v.put("isValid", 1);
        v.put("sort", b.getIntValue("sort"));
        return v;
    }

    private static JSONObject piece(Store st, JSONObject p, JSONObject user) {
        JSONObject b = bookOf(st, p);
        JSONObject v = new JSONObject(true);
        v.put("id", p.getIntValue("id"));
        v.put("bookId", p.getIntValue("bookId"));
        v.put("bookName", b.getString("name"));
        v.put("bookType", b.getIntValue("type"));
        v.put("musicName", p.getString("musicName"));
        v.put("musicPdf", st.baseUrl + "/app/musicShow.html?musicId=" + p.getIntValue("id"));
        v.put("musicMid", st.abs(p.getString("demo")));
        v.put("musicXml", "");
        v.put("musicRate", p.getString("musicRate"));
        v.put("practicePath", "");
        v.put("coverPath", st.abs(b.getString("picture")));
        v.put("circlePath", st.abs(b.getString("picture")));
        v.put("description", p.getString("description"));
        v.put("presentationMode", 1);
        v.put("sort", p.getIntValue("sort"));
        v.put("isCollection", favourites(user).contains(p.getIntValue("id")) ? 1 : 0);
        return v;
    }

    private static JSONObject product(Store st, JSONObject p) {
        StringBuilder images = new StringBuilder();
        for (Object img : p.getJSONArray("images")) {
            images.append(images.length() == 0 ? "" : ",").append(st.abs((String) img));
        }
        JSONObject v = new JSONObject(true);
        v.put("jfProductId", p.getIntValue("jfProductId"));
        v.put("id", p.getIntValue("jfProductId"));
        v.put("jfProductTitle", p.getString("jfProductTitle"));
        v.put("jfProductImg", st.abs(p.getJSONArray("images").getString(0)));
        v.put("jfProductImgList", images.toString());
        v.put("jfProductIntroduce", p.getString("jfProductIntroduce"));
        v.put("jfProductPrice", p.getIntValue("jfProductPrice"));
        v.put("price", p.getBigDecimal("price"));
        v.put("jfCommodityInventory", p.getIntValue("jfCommodityInventory"));
        v.put("memberType", p.getIntValue("memberType"));
        return v;
    }

    private static JSONObject jfOrder(Store st, JSONObject o) {
        JSONObject p = product(st, o.getJSONObject("product"));
        JSONObject v = new JSONObject(true);
        v.put("jfOrderId", o.getIntValue("jfOrderId"));
        v.put("jfOrderNo", o.getString("jfOrderNo"));
        v.put("jfOrderNumber", o.getIntValue("jfOrderNumber"));
        v.put("jfOrderStatus", o.getIntValue("jfOrderStatus"));
        v.put("jfOrderDealTime", o.getString("createTime"));
        for (String k : new String[]{"consigneeName", "consigneePhone", "addressName", "addressDetail", "logisticsCompany", "logisticsDocumentNumber"}) {
            v.put(k, o.getString(k) == null ? "" : o.getString(k));
        }
        JSONObject info = new JSONObject(true);
        info.put("jfProductImg", p.getString("jfProductImg"));
        info.put("jfProductTitle", p.getString("jfProductTitle"));
        info.put("jfProductPrice", p.getIntValue("jfProductPrice"));
        v.put("productInfo", info);
        v.put("productInfoForJson", p);
        v.put("jfProductTitle", p.getString("jfProductTitle"));
        v.put("jfProductImg", p.getString("jfProductImg"));
        v.put("jfProductPrice", p.getIntValue("jfProductPrice"));
        return v;
    }

    /** Adds (or with a negative amount, spends) points, with a log entry and a points message. */
    static void points(Store st, JSONObject user, int amount, String reason) {
        user.put("points", user.getIntValue("points") + amount);
        JSONObject log = new JSONObject(true);
        log.put("id", st.nextId("pointsLog", "id"));
        log.put("userId", user.getIntValue("userId"));
        log.put("integralnumber", amount);
        log.put("rewardName", reason);
        log.put("rewardstatus", amount >= 0 ? 1 : 2);
        log.put("createTime", Store.now());
        st.add("pointsLog", log);
        st.message(user.getIntValue("userId"), 2002, "积分变动",
                reason + (amount >= 0 ? "，获得" : "，消费") + Math.abs(amount) + "积分，当前积分" + user.getIntValue("points"));
    }

    /** Validates the exam body, grade and pieces of an exam purchase or exchange. */
    private static JSONObject selection(Store st, LessonsServer.Req r) {
        int instrument = r.num("instrumentType");
        if (instrument != 1 && instrument != 2) {
            throw new ApiError(422, "乐器类型错误");
        }
        int examType = instrument == 1 ? 2 : 5;
        JSONObject body = st.find("examBodies", "name", r.str("testCo"));
        if (body == null || !body.getJSONArray("types").contains(examType)) {
            throw new ApiError(422, "请选择考级机构");
        }
        JSONObject grade = null;
        for (JSONObject g : Store.objects(body.getJSONArray("grades"))) {
            if (g.getIntValue("gradeId") == r.num("gradeId")) {
                grade = g;
            }
        }
        if (grade == null) {
            throw new ApiError(422, "请选择考级级别");
        }
        JSONArray ids = r.body.getJSONArray("musicList");
        if (ids == null || ids.isEmpty() || ids.size() > 5 || r.num("musicNum") != ids.size()) {
            throw new ApiError(422, "请选择1-5首曲目");
        }
        JSONArray music = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            int id = parse(ids.getString(i));
            boolean offered = false;
            for (JSONObject m : st.list("examMusic")) {
                offered |= m.getIntValue("musicId") == id && m.getString("testCo").equals(body.getString("name"))
                        && m.getIntValue("gradeId") == grade.getIntValue("gradeId") && m.getIntValue("type") == examType;
            }
            for (Object chosen : music) {
                offered &= ((JSONObject) chosen).getIntValue("musicId") != id;
            }
            if (!offered) {
                throw new ApiError(422, "所选曲目不属于该级别");
            }
            JSONObject m = new JSONObject(true);
            m.put("musicId", id);
            m.put("musicName", st.piece(id).getString("musicName"));
            music.add(m);
        }
        JSONObject sel = new JSONObject(true);
        sel.put("testCo", body.getString("name"));
        sel.put("grade", grade.getString("grade"));
        sel.put("gradeId", grade.getIntValue("gradeId"));
        sel.put("instrumentType", instrument);
        sel.put("music", music);
        return sel;
    }

    /** The price must be the current one and the signature md5(id + price + timestamp + nonceStr). */
    private static void checkPayment(LessonsServer.Req r, BigDecimal price) throws Exception {
        BigDecimal asked;
        try {
            asked = new BigDecimal(r.str("price"));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "价格错误");
        }
        if (asked.compareTo(price) != 0) {
            throw new ApiError(422, "价格已变动，请刷新后重试");
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest((r.body.getString("id") + r.str("price")
                + r.body.getString("timestamp") + r.str("nonceStr")).getBytes(StandardCharsets.UTF_8));
        if (r.str("nonceStr").isEmpty() || !Store.hex(md5).equalsIgnoreCase(r.str("signature"))) {
            throw new ApiError(422, "签名校验失败");
        }
    }

    private static JSONObject order(Store st, int userId, int orderType, String explain, BigDecimal price, JSONObject exam) {
        JSONObject o = new JSONObject(true);
        int id = st.nextId("orders", "id");
        o.put("id", id);
        o.put("orderNo", (orderType == 201 ? "YJ" : "MK") + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", id));
        o.put("userId", userId);
        o.put("orderType", orderType);
        o.put("productExplain", explain);
        o.put("paymentPrice", price);
        o.put("payStatusCode", 0);
        o.put("createTime", Store.now());
        if (exam != null) {
            o.put("exam", exam);
        }
        st.add("orders", o);
        return o;
    }

    private static JSONObject unpaid(Store st, LessonsServer.Req r, boolean course) {
        JSONObject o = st.find("orders", "id", r.varInt("orderId"));
        if (o == null || o.getIntValue("userId") != r.uid() || (o.getIntValue("orderType") == 201) != course) {
            throw new ApiError(404, "订单不存在");
        }
        if (o.getIntValue("payStatusCode") == 1) {
            throw new ApiError(422, "订单已支付");
        }
        return o;
    }

    private static JSONObject payUrl(Store st, JSONObject o) {
        JSONObject out = new JSONObject(true);
        out.put("id", o.getIntValue("id"));
        out.put("h5Url", st.baseUrl + "/web/html/cofirmPayment.html?orderId=" + o.getIntValue("id"));
        return out;
    }

    static JSONObject orderView(JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.put("id", o.getIntValue("id"));
        v.put("orderNo", o.getString("orderNo"));
        v.put("orderType", o.getIntValue("orderType"));
        v.put("productExplain", o.getString("productExplain"));
        v.put("paymentPrice", o.getBigDecimal("paymentPrice"));
        v.put("payStatusCode", o.getIntValue("payStatusCode"));
        v.put("payTime", o.getString("payTime") == null ? "" : o.getString("payTime"));
        v.put("code", o.getString("code") == null ? "" : o.getString("code"));
        v.put("useCode", o.getIntValue("useCode"));
        v.put("createTime", o.getString("createTime"));
        JSONObject exam = o.getJSONObject("exam");
        if (exam != null) {
            v.put("testCo", exam.getString("testCo"));
            v.put("grade", exam.getString("grade"));
            v.put("gradeId", exam.getIntValue("gradeId"));
            v.put("instrumentType", exam.getIntValue("instrumentType"));
        }
        return v;
    }

    private static JSONObject ownExam(Store st, LessonsServer.Req r) {
        JSONObject e = st.find("exams", "id", r.varInt("id"));
        if (e == null || e.getIntValue("userId") != r.uid()) {
            throw new ApiError(404, "考试不存在");
        }
        return e;
    }

    static JSONObject exam(Store st, JSONObject e) {
        StringBuilder names = new StringBuilder();
        for (JSONObject m : Store.objects(e.getJSONArray("music"))) {
            names.append(names.length() == 0 ? "" : "、").append(m.getString("musicName"));
        }
        JSONObject v = new JSONObject(true);
        v.put("id", e.getIntValue("id"));
        v.put("testCo", e.getString("testCo"));
        v.put("grade", e.getString("grade"));
        v.put("gradeId", e.getIntValue("gradeId"));
        v.put("instrumentType", e.getIntValue("instrumentType"));
        v.put("flowState", e.getIntValue("flowState"));
        v.put("studentName", e.getString("studentName"));
        v.put("studentAddress", e.getString("studentAddress"));
        v.put("avatar", st.abs(e.getString("avatar")));
        v.put("recordNumber", e.getIntValue("recordNumber"));
        v.put("examTotal", e.getIntValue("examTotal"));
        v.put("musicName", names.toString());
        v.put("score", e.getIntValue("score"));
        v.put("createTime", e.getString("createTime"));
        return v;
    }

    /** Ends the attempt: with every piece recorded and gradable it is scored (5), otherwise it ends without a score (4). */
    private static void gradeExam(Store st, JSONObject e) {
        JSONArray results = new JSONArray();
        int sum = 0;
        for (JSONObject m : Store.objects(e.getJSONArray("music"))) {
            JSONObject dims = null;
            for (JSONObject f : Store.objects(e.getJSONArray("files"))) {
                if (f.getIntValue("musicId") == m.getIntValue("musicId")) {
                    JSONObject piece = st.piece(m.getIntValue("musicId"));
                    dims = Scoring.analyse(st.fileOf(f.getString("url")), f.getIntValue("duration"),
                            piece == null ? 0 : piece.getIntValue("duration"), 100);
                }
            }
            if (dims == null) {
                e.put("flowState", 4);
                e.put("endTime", Store.now());
                return;
            }
            JSONObject res = Scoring.result(dims);
            res.put("musicId", m.getIntValue("musicId"));
            res.put("musicName", m.getString("musicName"));
            results.add(res);
            sum += res.getIntValue("totalNumber");
        }
        e.put("results", results);
        e.put("score", Math.round(sum / (float) results.size()));
        e.put("flowState", 5);
        e.put("endTime", Store.now());
    }
}
