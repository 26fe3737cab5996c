/*
 * Plain holder for the response envelope that NetUtils callbacks hand to callers. code and message
 * describe the outcome, while data stays a raw string that each caller parses itself, as
 * SplashActivity does with JSONObject.parseObject.
 */
package com.lornelio.musician.splash;

/**
 * 接口通用返回结构 {code, message, data}
 * data 为对象或数组时，fastjson 会把它的 JSON 文本放进 data 字符串，调用方再自行解析
 */
public class ResponseCommon {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResponseCommon{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
