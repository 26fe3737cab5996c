/*
 * Runs blocking HTTP calls with HttpURLConnection and returns the response body as a String, or
 * null on failure. GET and DELETE put the encoded SystemRequestParam into the URL query. POST and
 * PUT send it as a form body. All four go through request, which sets the timeouts, writes the
 * body when there is one, reads the success or error stream and disconnects in finally.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 基于 HttpURLConnection 的请求实现：GET/DELETE 参数拼在 url 上，POST/PUT 以表单提交
 */
public class SystemHttpCommand extends AbsHttpCommand<SystemRequestParam> {

    private static final String TAG = "SystemHttpCommand";
    /**
     * In milliseconds, applied to both connect and read, so each phase can block for up to 10 s.
     */
    private static final int TIMEOUT = 10000;

    @Override
    public String executeGet(Context context, String url, SystemRequestParam requestParam) {
        return request("GET", appendQuery(url, requestParam), null);
    }

    @Override
    public String executePost(Context context, String url, SystemRequestParam requestParam) {
        // A null param still sends a non-null empty body, so POST and PUT always carry the form
        // Content-Type, here with length 0.
        return request("POST", url, requestParam == null ? "" : requestParam.encode());
    }

    @Override
    public String executePut(Context context, String url, SystemRequestParam requestParam) {
        return request("PUT", url, requestParam == null ? "" : requestParam.encode());
    }

    @Override
    public String executeDelete(Context context, String url, SystemRequestParam requestParam) {
        return request("DELETE", appendQuery(url, requestParam), null);
    }

    private String appendQuery(String url, SystemRequestParam requestParam) {
        if (requestParam == null) {
            return url;
        }
        String query = requestParam.encode();
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        // Joins with "&" if the URL already has a query, otherwise with "?". For example, "a?x=1"
        // plus "y=2" gives "a?x=1&y=2".
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private String request(String method, String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setUseCaches(false);
            // A null body skips the output setup entirely, which is how GET and DELETE send no
            // body.
            if (body != null) {
                byte[] data = body.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                // Content-Length comes from the UTF-8 byte count, not the character count, so
                // multi-byte text is sized correctly.
                connection.setFixedLengthStreamingMode(data.length);
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.flush();
                out.close();
            }
            int code = connection.getResponseCode();
            // Status 400 and above is read from the error stream, so the caller gets the server's
            // error body back like a normal result. That stream can be null, which is handled
            // below.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                Log.e(TAG, method + " " + url + " code:" + code);
                return null;
            }
            return read(in);
        } catch (IOException e) {
            Log.e(TAG, method + " " + url + " fail:" + e.getMessage());
            // Any I/O failure, including a malformed URL (a subclass of IOException), is logged
            // and turned into null.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies the stream in 4 KB chunks to the end, then decodes all the bytes as UTF-8 at once, so
     * characters split across chunk boundaries decode correctly.
     */
    private String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
