/*
 * Collects form fields in insertion order and encodes them as an application/x-www-form-urlencoded
 * string, which SystemHttpCommand uses as a query or body.
 */
package com.lornelio.musician.devices.presenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单形式的请求参数
 */
public class SystemRequestParam implements IRequestParam {

    /**
     * LinkedHashMap keeps put order in the output. Putting an existing key again replaces its
     * value but keeps its original position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                builder.append('=');
                Object value = entry.getValue();
                // A null value encodes as empty and spaces become "+". For example, {a=null, b="x
                // y"} gives "a=&b=x+y".
                builder.append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
