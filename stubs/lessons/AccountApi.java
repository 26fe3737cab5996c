// Stand-in for the app's backend (api.lessons.example), which can't be had here: login (SMS code, OAuth + phone binding,
// one-tap), token refresh, the user profile and phone change, messages, push token, banners and file upload.
package lessons;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static lessons.LessonsServer.ApiError;
import static lessons.LessonsServer.Reply;

final class AccountApi {
    private AccountApi() {
    }

    static void register(LessonsServer s, Store st) {
        s.open("POST", "/api/login/sendMessage", r -> {
            int type = r.num("type");
            if (type < 1 || type > 3) {
                throw new ApiError(422, "验证码类型错误");
            }
            st.sendCode(r.str("phoneId"));
            return true;
        });
        s.open("POST", "/api/login/phonecodelogin", r -> {
            String phone = Store.checkPhone(r.str("phone"));
            st.verifyCode(phone, r.str("code"));
            return login(st, st.userByPhone(phone, true), r);
        });
        s.open("POST", "/api/login/oauthlogin", r -> {
            String platform = r.str("oauthName");
            String uid = r.str("oauthId");
            if (!platform.equals("WECHAT") && !platform.equals("QQ") || uid.isEmpty()) {
                throw new ApiError(422, "授权信息无效");
            }
            for (JSONObject o : st.list("oauth")) {
                if (o.getString("platform").equals(platform) && o.getString("uid").equals(uid)) {
                    return login(st, st.need("users", "userId", o.getIntValue("userId"), "账号不存在"), r);
                }
            }
            JSONObject pending = new JSONObject(true);
            pending.put("id", st.nextId("pendingBindings", "id"));
            pending.put("platform", platform);
            pending.put("uid", uid);
            pending.put("createTime", Store.now());
            st.add("pendingBindings", pending);
            return new Reply(201, "请绑定手机号", pending.getIntValue("id"));
        });
        s.open("POST", "/api/login/phonebinding", r -> {
            JSONObject pending = st.find("pendingBindings", "id", r.num("id"));
            if (pending == null) {
                throw new ApiError(422, "授权信息已失效，请重新授权登录");
            }
            String phone = Store.checkPhone(r.str("phone"));
            st.verifyCode(phone, r.str("code"));
            JSONObject user = st.userByPhone(phone, true);
            for (JSONObject o : st.list("oauth")) {
                if (o.getString("platform").equals(pending.getString("platform")) && o.getIntValue("userId") == user.getIntValue("userId")) {
                    throw new ApiError(422, "该手机号已绑定其他" + (o.getString("platform").equals("QQ") ? "QQ" : "微信") + "账号");
                }
            }
            JSONObject identity = new JSONObject(true);
            identity.put("platform", pending.getString("platform"));
            identity.put("uid", pending.getString("uid"));
            identity.put("userId", user.getIntValue("userId"));
            st.add("oauth", identity);
            st.remove("pendingBindings", pending);
            return login(st, user, r);
        });
        s.open("POST", "/api/login/umverifylogin", r -> {
            String token = r.str("token");
            int dot = token.indexOf('.');
            String phone;
            try {
                if (!token.startsWith("umv-") || dot < 0 || dot == token.length() - 1) {
                    throw new IllegalArgumentException();
                }
                phone = new String(Base64.getUrlDecoder().decode(token.substring(4, dot)), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new ApiError(422, "一键登录失败，请使用验证码登录");
            }
            if (!phone.matches("1\\d{10}") || st.find("usedUmvTokens", "token", token) != null) {
                throw new ApiError(422, "一键登录失败，请使用验证码登录");
            }
            JSONObject used = new JSONObject();
            used.put("token", token);
            st.add("usedUmvTokens", used);
            return login(st, st.userByPhone(phone, true), r);
        });
        s.open("POST", "/api/login/refresh", r -> st.refresh(r.str("refreshToken")));

        s.route("GET", "/api/user/infov2", r -> st.userInfoV2(r.user));
        s.route("PATCH", "/api/user", r -> {
            if (r.body.containsKey("userId") && r.num("userId") != r.uid()) {
                throw new ApiError(422, "用户信息不匹配");
            }
            if (r.body.containsKey("avatar")) {
                if (r.str("avatar").isEmpty()) {
                    throw new ApiError(422, "头像不能为空");
                }
                r.user.put("avatar", r.str("avatar"));
            }
            if (r.body.containsKey("realname")) {
                String name = r.str("realname");
                if (name.isEmpty() || name.length() > 20) {
                    throw new ApiError(422, "昵称长度为1-20个字符");
                }
                r.user.put("realname", name);
            }
            if (r.body.containsKey("sex")) {
                int sex = r.num("sex");
                if (sex != 1 && sex != 2) {
                    throw new ApiError(422, "性别参数错误");
                }
                r.user.put("sex", sex);
            }
            return true;
        });
        s.route("GET", "/api/user/phone/send", r -> {
            st.sendCode(r.user.getString("phone"));
            return true;
        });
        s.route("POST", "/api/user/phone/send", r -> {
            st.verifyCode(r.user.getString("phone"), r.str("code"));
            r.user.put("phoneVerifiedAt", System.currentTimeMillis());
            return true;
        });
        s.route("GET", "/api/user/phone/send/{phone}", r -> {
            String phone = Store.checkPhone(r.var("phone"));
            checkNewPhone(st, r.user, phone);
            st.sendCode(phone);
            return true;
        });
        s.route("POST", "/api/user/phone/update", r -> {
            if (System.currentTimeMillis() - r.user.getLongValue("phoneVerifiedAt") > 10 * 60 * 1000L) {
                throw new ApiError(422, "请先验证原手机号");
            }
            String phone = Store.checkPhone(r.str("phone"));
            checkNewPhone(st, r.user, phone);
            st.verifyCode(phone, r.str("code"));
            r.user.put("phone", phone);
            r.user.remove("phoneVerifiedAt");
            st.revokeTokens(r.uid());
            return true;
        });

        s.route("GET", "/api/user/message/count", r -> {
            JSONArray out = new JSONArray();
            for (int type : new int[]{1001, 2001, 2002}) {
                JSONObject c = new JSONObject(true);
                c.put("messageType", type);
                c.put("count", st.filter("messages", m -> m.getIntValue("userId") == r.uid()
                        && m.getIntValue("messageType") == type && !m.getBooleanValue("read")).size());
                out.add(c);
            }
            return out;
        });
        s.route("PUT", "/api/user/messages", r -> {
            for (JSONObject m : st.filter("messages", m -> m.getIntValue("userId") == r.uid())) {
                m.put("read", true);
            }
            return true;
        });
        s.route("GET", "/api/user/messages", r -> {
            int type;
            try {
                type = r.q("messageType") == null || r.q("messageType").isEmpty() ? 0 : Integer.parseInt(r.q("messageType").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(422, "消息类型错误");
            }
            List<JSONObject> messages = st.filter("messages", m -> m.getIntValue("userId") == r.uid()
                    && (type == 0 || m.getIntValue("messageType") == type));
            messages.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            JSONArray out = new JSONArray();
            for (JSONObject m : messages) {
                m.put("read", true);
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"id", "messageType", "messageTitle", "messageContent", "messageContentType", "createTime"}) {
                    v.put(k, m.get(k));
                }
                out.add(v);
            }
            return out;
        });
        s.route("DELETE", "/api/user/messages/{id}", r -> {
            JSONObject m = st.find("messages", "id", r.varInt("id"));
            if (m == null || m.getIntValue("userId") != r.uid()) {
                throw new ApiError(404, "消息不存在");
            }
            st.remove("messages", m);
            return true;
        });
        s.route("GET", "/api/user/oauth", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject o : st.filter("oauth", o -> o.getIntValue("userId") == r.uid())) {
                JSONObject v = new JSONObject(true);
                v.put("oauthName", o.getString("platform"));
                v.put("oauthNickName", o.getString("nickName") == null ? "" : o.getString("nickName"));
                out.add(v);
            }
            return out;
        });
        s.route("POST", "/api/user/oauth", r -> {
            String platform = r.str("oauthName");
            String uid = r.str("oauthId");
            String label = platform.equals("QQ") ? "QQ" : "微信";
            if (!platform.equals("WECHAT") && !platform.equals("QQ") || uid.isEmpty()) {
                throw new ApiError(422, "授权信息无效");
            }
            for (JSONObject o : st.list("oauth")) {
                if (o.getString("platform").equals(platform) && o.getString("uid").equals(uid)) {
                    throw new ApiError(422, "该" + label + "已绑定其他账号");
                }
                if (o.getString("platform").equals(platform) && o.getIntValue("userId") == r.uid()) {
                    throw new ApiError(422, "您已绑定" + label + "账号");
                }
            }
            JSONObject identity = new JSONObject(true);
            identity.put("platform", platform);
            identity.put("uid", uid);
            identity.put("userId", r.uid());
            identity.put("nickName", r.str("oauthNickName"));
            st.add("oauth", identity);
            return true;
        });
        s.route("DELETE", "/api/user", r -> {
            int uid = r.uid();
            for (JSONObject d : st.filter("devices", d -> Store.owns(d, uid))) {
                DeviceApi.release(st, d);
            }
            for (String coll : new String[]{"shares", "oauth", "messages", "pointsLog", "orders", "jfOrders", "exams", "feedback"}) {
                st.list(coll).removeIf(e -> e.getIntValue("userId") == uid);
            }
            st.list("records").removeIf(e -> e.getIntValue("source") == 1 && e.getIntValue("userId") == uid);
            st.remove("users", r.user);
            st.revokeTokens(uid);
            return true;
        });
        for (String kind : new String[]{"opinion", "complaint"}) {
            s.route("POST", "/api/user/" + kind, r -> {
                String content = r.str("content");
                if (content.isEmpty()) {
                    throw new ApiError(422, "请输入内容");
                }
                if (content.length() > 200) {
                    throw new ApiError(422, "内容不能超过200字");
                }
                JSONObject f = new JSONObject(true);
                f.put("userId", r.uid());
                f.put("kind", kind);
                f.put("content", content);
                f.put("createTime", Store.now());
                st.add("feedback", f);
                return true;
            });
        }
        s.route("POST", "/api/push/token", r -> {
            if (r.str("deviceToken").isEmpty()) {
                throw new ApiError(422, "推送标识不能为空");
            }
            r.user.put("deviceToken", r.str("deviceToken"));
            r.user.put("phoneType", r.num("phoneType"));
            return true;
        });

        s.route("GET", "/api/res/banner/{position}", r -> {
            List<JSONObject> banners = st.filter("banners", b -> b.getString("position").equals(r.var("position")));
            banners.sort((a, b) -> a.getIntValue("sort") - b.getIntValue("sort"));
            JSONArray out = new JSONArray();
            for (JSONObject b : banners) {
                JSONObject v = new JSONObject(true);
                v.put("id", b.getIntValue("id"));
                v.put("title", b.getString("title"));
                v.put("content", st.abs(b.getString("image")));
                v.put("link", st.abs(b.getString("link")));
                v.put("sort", b.getIntValue("sort"));
                out.add(v);
            }
            return out;
        });
        s.route("POST", "/api/res/uploadFile", r -> {
            Object[] part = LessonsServer.multipartFile(r.raw, r.contentType);
            if (part == null || ((byte[]) part[1]).length == 0) {
                throw new ApiError(422, "请选择要上传的文件");
            }
            byte[] bytes = (byte[]) part[1];
            String name = (String) part[0];
            String mime = Store.mimeOf(bytes);
            String ext = mime.equals("image/png") ? ".png" : mime.equals("image/jpeg") ? ".jpg"
                    : name.matches(".*\\.\\w{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
            String id = "u" + (st.files.size() + 1) + "-" + Store.randomHex(4) + ext;
            st.files.put(id, bytes);
            return st.baseUrl + "/files/" + id;
        });
    }

    private static void checkNewPhone(Store st, JSONObject user, String phone) {
        if (phone.equals(user.getString("phone"))) {
            throw new ApiError(422, "新手机号不能与原手机号相同");
        }
        if (st.find("users", "phone", phone) != null) {
            throw new ApiError(422, "该手机号已被注册");
        }
    }

    private static JSONObject login(Store st, JSONObject user, LessonsServer.Req r) {
        user.put("facility", r.str("facility"));
        user.put("facilityName", r.str("facilityName"));
        user.put("loginIp", r.str("loginIp"));
        user.put("lastLoginTime", Store.now());
        return st.issueTokens(user);
    }
}
