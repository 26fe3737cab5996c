/*
 * Reports a conversion's outcome: the produced File on success, else the exception.
 */
package com.lornelio.musician.callback;

import java.io.File;

public interface IConvertCallback {

    void onSuccess(File file);

    void onFailure(Exception e);
}
