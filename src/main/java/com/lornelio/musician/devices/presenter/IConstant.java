/*
 * Shared constant: the UTF-8 JSON media type for OkHttp request bodies.
 */
package com.lornelio.musician.devices.presenter;

import okhttp3.MediaType;

public interface IConstant {

    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}
