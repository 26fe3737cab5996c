/*
 * Commands typed by their parameter class send those parameters to a URL using a RequestType and
 * return the response as a String.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;

/**
 * 网络请求命令：按请求方式把参数发往 url，返回响应内容
 */
public interface IHttpCommand<T extends IRequestParam> {

    enum RequestType {
        Default, Get, Post, Delete, Put
    }

    String execute(Context context, String url, RequestType type, T requestParam);
}
