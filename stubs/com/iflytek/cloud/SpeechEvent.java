/*
 * Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so from the iFlytek portal; no Maven artifact exists,
 * and its native library and cloud TTS service cannot run here). Holds only the members the app calls.
 * The stand-in synthesizes no audio and has no cloud session, so it sends no events: these are the ids the app's
 * onEvent compares with.
 */
package com.iflytek.cloud;

public class SpeechEvent {

    /** Reports the cloud session id under KEY_EVENT_SESSION_ID. */
    public static final int EVENT_SESSION_ID = 20001;
    /** Reports a chunk of synthesized audio under KEY_EVENT_TTS_BUFFER. */
    public static final int EVENT_TTS_BUFFER = 21001;

    public static final String KEY_EVENT_SESSION_ID = "session_id";
    public static final String KEY_EVENT_TTS_BUFFER = "buffer";
}
