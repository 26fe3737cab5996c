/*
 * Reports whether a load finished, passing the exception when it failed.
 */
package com.lornelio.musician.callback;

public interface ILoadCallback {

    void onSuccess();

    void onFailure(Exception e);
}
