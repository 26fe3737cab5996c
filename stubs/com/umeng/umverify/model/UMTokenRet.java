/*
 * Stand-in for Umeng U-Verify one-tap login (com.umeng.umsdk:uverify 2.5.x), which no reachable registry serves;
 * the carrier gateway it asks for the phone number cannot be reached here either. Holds only the members the app
 * calls (splash/BaseUIConfig, splash/CustomXmlConfig, splash/SplashActivity).
 */
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A result reported by UMTokenResultListener. */
public class UMTokenRet {

    private String code;
    private String token;

    public static UMTokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            UMTokenRet ret = new UMTokenRet();
            ret.code = object.optString("code", null);
            ret.token = object.optString("token", null);
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
