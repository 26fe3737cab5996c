/*
 * Wraps fastjson serialization and parsing so that failures come back as an empty string or null
 * instead of exceptions. Every method except jsonToArray checks for null or empty input before
 * calling fastjson. Only jsonToArray and jsonToMap print the exception they catch.
 */
package com.lornelio.musician.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FastJsonUtils {

    /**
     * 将普通对象转换为json
     *
     * @param obj
     * @return
     */
    public static String objectToJson(Object obj) {
        // Null input and a serialization failure both give an empty string, so callers cannot tell
        // them apart.
        if (obj == null) {
            return "";
        }

        try {
            return JSON.toJSONString(obj);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 将json串转换为普通对象
     *
     * @param jsonStr
     * @param classzz
     * @return
     */
    public static <T> T jsonToObject(String jsonStr, Class<T> classzz) {
        // TextUtils.isEmpty covers both null and the empty string.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            return JSON.parseObject(jsonStr, classzz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Has no empty-input check, so fastjson decides what null or empty text yields. Any exception
     * leaves the result null.
     */
    public static <T> List<T> jsonToArray(String jsonStr, Class<T> classzz) {
        List<T> list = null;
        try {
            list = JSON.parseArray(jsonStr, classzz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 将json串转换为List对象
     *
     * @param jsonStr
     * @return
     */
    public static List jsonToList(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            // The anonymous subclass captures the target type so fastjson can read it at runtime.
            return JSON.parseObject(jsonStr, new TypeReference<ArrayList>() {
            });
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将json串转换为Map对象
     *
     * @param jsonStr
     * @return
     */
    public static Map jsonToMap(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        // Stays null if parsing throws.
        Map map = null;
        try {
            map = JSON.parseObject(jsonStr, new TypeReference<Map>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }
}
