// Stand-in for the app's backend (api.lessons.example), which can't be had here: the web pages the app opens on this host
// (member centre, payment confirmation, exam score, score sheet, config pages, 美育, shared recording, spectrum),
// each a minimal HTML page built from the state.
package lessons;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class WebPages {
    private WebPages() {
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333}h1{font-size:20px}"
                + "table{border-collapse:collapse;width:100%}td,th{border-bottom:1px solid #eee;padding:6px;text-align:left}"
                + ".price{color:#ff7918;font-size:22px}.muted{color:#999}</style></head><body><h1>" + esc(title) + "</h1>"
                + body + "</body></html>";
    }

    static String esc(Object o) {
        return String.valueOf(o == null ? "" : o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int id(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Where the pages of config.pages are served, by key (the app's remote config points at them). */
    static final String PAGES = "/web/html/pages/";

    /** The page for a path, or null when there is none. */
    static String render(Store st, String path, Map<String, String> q) {
        if (path.startsWith(PAGES) && path.endsWith(".html")) {
            return text(st.config().getJSONObject("pages").getJSONObject(path.substring(PAGES.length(), path.length() - ".html".length())));
        }
        switch (path) {
            case "/web/html/memberCenterNewson.html":
                return memberCenter(st, q.get("memberType"));
            case "/web/html/cofirmPayment.html":
                return payment(st, st.find("orders", "id", id(q, "orderId")));
            case "/web/html/testScore.html":
                return testScore(st, st.find("exams", "id", id(q, "id")));
            case "/web/html/devicelist.html":
                return text(st.config().getJSONObject("school"));
            case "/app/musicShow.html":
                return musicShow(st, st.piece(id(q, "musicId")));
            case "/web/html/shareAudio.html":
                return shareAudio(st, st.find("records", "audioId", id(q, "id")));
            case "/web/html/spectrum.html":
                return spectrum(st, st.find("records", "audioId", id(q, "audioId")));
            default:
                return null;
        }
    }

    private static String memberCenter(Store st, String memberType) {
        int instrument = "2".equals(memberType) || "2002".equals(memberType) ? 2 : 1;
        StringBuilder rows = new StringBuilder();
        for (JSONObject p : st.filter("memberPlans", p -> p.getIntValue("instrument") == instrument)) {
            rows.append("<tr><td>").append(esc(p.getString("name"))).append("<div class=\"muted\">").append(esc(p.getString("desc")))
                    .append("</div></td><td class=\"price\">¥").append(esc(p.getBigDecimal("price"))).append("</td></tr>");
        }
        return page((instrument == 1 ? "钢琴" : "古筝") + "会员中心",
                "<table>" + rows + "</table><p class=\"muted\">会员权益开通后，可回放演奏录音并使用AI测评。</p>");
    }

    private static String payment(Store st, JSONObject o) {
        if (o == null) {
            return null;
        }
        boolean paid = o.getIntValue("payStatusCode") == 1;
        return page("确认支付", "<table><tr><th>订单编号</th><td>" + esc(o.getString("orderNo")) + "</td></tr>"
                + "<tr><th>商品</th><td>" + esc(o.getString("productExplain")) + "</td></tr>"
                + "<tr><th>金额</th><td class=\"price\">¥" + esc(o.getBigDecimal("paymentPrice")) + "</td></tr>"
                + "<tr><th>状态</th><td id=\"status\">" + (paid ? "已支付 " + esc(o.getString("payTime")) : "待支付") + "</td></tr></table>"
                + (paid ? "" : "<p class=\"muted\">请使用微信或支付宝完成支付，支付结果以支付平台通知为准。</p>"));
    }

    private static String testScore(Store st, JSONObject e) {
        if (e == null) {
            return null;
        }
        StringBuilder body = new StringBuilder("<p>" + esc(e.getString("testCo")) + " · " + (e.getIntValue("instrumentType") == 1 ? "钢琴" : "古筝")
                + " · " + esc(e.getString("grade")) + "</p><p>考生：" + esc(e.getString("studentName")) + "</p>");
        int state = e.getIntValue("flowState");
        if (state == 5) {
            body.append("<p>总分：<span class=\"price\">").append(e.getIntValue("score")).append("</span></p><table>");
            for (JSONObject r : Store.objects(e.getJSONArray("results"))) {
                body.append("<tr><td>").append(esc(r.getString("musicName"))).append("</td><td>").append(r.getIntValue("totalNumber"))
                        .append("分</td><td>音准").append(r.getIntValue("intonation")).append(" 节奏").append(r.getIntValue("rhythm"))
                        .append(" 速度").append(r.getIntValue("speed")).append(" 力度").append(r.getIntValue("intensity")).append("</td></tr>");
            }
            body.append("</table>");
        } else if (state == 4) {
            body.append("<p>考试已结束，部分曲目未完成录制，无法评分。</p>");
        } else if (state == 6) {
            body.append("<p>考试已终止，模拟考试次数已用完。</p>");
        } else {
            body.append("<p>考试尚未完成。</p>");
        }
        return page("模拟考试成绩", body.toString());
    }

    private static String musicShow(Store st, JSONObject p) {
        if (p == null) {
            return null;
        }
        JSONObject b = st.find("books", "id", p.getIntValue("bookId"));
        return page(p.getString("musicName"), "<p>" + esc(b == null ? "" : b.getString("name")) + "</p><p>"
                + esc(p.getString("description")) + "</p><p class=\"muted\">参考时长 " + p.getIntValue("duration") / 60 + "分"
                + p.getIntValue("duration") % 60 + "秒</p>");
    }

    /** A page of the seed's config ({title, html}), or null when there is none. */
    private static String text(JSONObject t) {
        return t == null ? null : page(t.getString("title"), t.getString("html"));
    }

    private static String shareAudio(Store st, JSONObject r) {
        if (r == null) {
            return null;
        }
        String score = r.getJSONObject("evaluation") == null ? ""
                : "<p>AI测评得分：<span class=\"price\">" + Scoring.result(r.getJSONObject("evaluation")).getIntValue("totalNumber") + "</span></p>";
        return page(r.getString("musicName") == null || r.getString("musicName").isEmpty() ? "练琴录音" : r.getString("musicName"),
                "<p>" + esc(r.getString("bookName")) + "</p>" + score + "<audio controls src=\"" + esc(st.abs(r.getString("url"))) + "\"></audio>"
                        + "<p class=\"muted\">" + esc(r.getString("createTime").replace("T", " ")) + "</p>");
    }

    private static String spectrum(Store st, JSONObject r) {
        byte[] audio = r == null ? null : st.fileOf(r.getString("url"));
        if (audio == null || audio.length < Scoring.FRAMES) {
            return r == null ? null : page("频谱", "<p>暂无音频数据</p>");
        }
        double[] e = Scoring.envelope(audio);
        double max = 1;
        for (double x : e) {
            max = Math.max(max, x);
        }
        StringBuilder svg = new StringBuilder("<svg viewBox=\"0 0 240 100\" width=\"100%\"><polyline fill=\"none\" stroke=\"#6ee6c8\" stroke-width=\"2\" points=\"");
        for (int i = 0; i < e.length; i++) {
            svg.append(i * 10 + 5).append(',').append(Math.round(95 - e[i] / max * 90)).append(' ');
        }
        svg.append("\"/></svg>");
        return page("《" + r.getString("musicName") + "》演奏力度曲线", svg.toString());
    }
}
