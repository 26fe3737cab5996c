// Stand-in for the third-party instrument-service (api.instrument-service.example), which can't be had here: the device
// platform where the app binds a device found on the local network (DeviceAddHttp.sendFamilyHttp). It shares the
// backend replacement's state, so a device bound here is the user's device in the app's backend too. Form posts in,
// {code, message} out; a refusal is an HTTP error whose body carries data.message.
package lessons;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class InstrumentService {
    private InstrumentService() {
    }

    static void serve(Store st, HttpExchange ex) throws IOException {
        int status;
        JSONObject out = new JSONObject(true);
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod()) || !ex.getRequestURI().getPath().equals("/lcp/devicematching/addDevice")) {
                throw new LessonsServer.ApiError(404, "接口不存在");
            }
            Map<String, String> form = LessonsServer.parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (st) {
                addDevice(st, form);
            }
            status = 200;
            out.put("code", 200);
            out.put("message", "添加成功");
        } catch (LessonsServer.ApiError e) {
            status = e.code;
            JSONObject data = new JSONObject(true);
            data.put("message", e.getMessage());
            out.put("code", e.code);
            out.put("message", e.getMessage());
            out.put("data", data);
        }
        LessonsServer.send(ex, status, "application/json; charset=utf-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
        ex.close();
    }

    /** Binds a device that has reported in from a Wi-Fi network to the user (tokenId) and makes it their default. */
    private static void addDevice(Store st, Map<String, String> form) {
        JSONObject user = st.userOfTokenId(form.getOrDefault("tokenId", ""));
        if (user == null) {
            throw new LessonsServer.ApiError(401, "用户验证失败");
        }
        JSONObject d = st.find("devices", "deviceId", form.getOrDefault("deviceId", ""));
        if (d == null || d.getIntValue("onlineState") == 0) {
            throw new LessonsServer.ApiError(404, "设备未联网，请重新配网");
        }
        if (d.get("ownerId") != null && !Store.owns(d, user.getIntValue("userId"))) {
            throw new LessonsServer.ApiError(409, "该设备已被其他用户绑定");
        }
        d.put("ownerId", user.getIntValue("userId"));
        d.put("createTime", Store.now());
        d.put("latitude", form.getOrDefault("latitude", ""));
        d.put("longitude", form.getOrDefault("longitude", ""));
        d.put("province", form.getOrDefault("province", ""));
        d.put("city", form.getOrDefault("city", ""));
        d.put("area", form.getOrDefault("area", ""));
        user.put("defaultDeviceId", d.getIntValue("id"));
    }
}
