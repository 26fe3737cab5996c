/*
 * Runs a request through one hook per HTTP verb, chosen by the RequestType given to execute.
 * Subclasses override only the verbs they support. Any hook left alone returns null, and so does
 * any type that execute does not match.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;

public abstract class AbsHttpCommand<T extends IRequestParam> implements IHttpCommand<T> {

    @Override
    public String execute(Context context, String url, RequestType type, T requestParam) {
        // Default goes to the same GET hook as Get, so a caller that passes Default gets GET
        // behaviour.
        if (type == RequestType.Default) {
            return executeGet(context, url, requestParam);
        } else if (type == RequestType.Get) {
            return executeGet(context, url, requestParam);
        } else if (type == RequestType.Post) {
            return executePost(context, url, requestParam);
        } else if (type == RequestType.Delete) {
            return executeDelete(context, url, requestParam);
        } else if (type == RequestType.Put) {
            return executePut(context, url, requestParam);
        }
        return null;
    }

    public String executeGet(Context context, String url, T requestParam) {
        return null;
    }

    public String executePost(Context context, String url, T requestParam) {
        return null;
    }

    public String executePut(Context context, String url, T requestParam) {
        return null;
    }

    public String executeDelete(Context context, String url, T requestParam) {
        return null;
    }
}
