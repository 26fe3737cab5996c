/*
 * Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so from the iFlytek portal; no Maven artifact exists,
 * and its native library and cloud TTS service cannot run here). Holds only the members the app calls.
 */
package com.iflytek.cloud;

public interface InitListener {

    /** code is 0 when the engine is ready. */
    void onInit(int code);
}
