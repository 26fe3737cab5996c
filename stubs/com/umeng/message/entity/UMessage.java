/*
 * Stand-in for Umeng U-Push 6.4+ (com.umeng.umsdk:push). The only version served (6.0.1) has a different API and
 * native parts, and the push service cannot be reached from here. Holds only the members the app calls.
 */
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A push message in U-Push's JSON form: {"body":{"title","text","activity",...},"extra":{...}}.
 */
public class UMessage {

    public String title;
    public String text;
    /** Class name of the activity to open when the notification is clicked, if any. */
    public String activity;
    /** What a click on the notification does: go_app (launch the app), go_activity, go_custom. */
    public String after_open;
    public Map<String, String> extra = new HashMap<>();

    private final JSONObject mRaw;

    public UMessage(JSONObject raw) {
        mRaw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
            activity = body.optString("activity", null);
            after_open = body.optString("after_open", "go_app");
        }
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
