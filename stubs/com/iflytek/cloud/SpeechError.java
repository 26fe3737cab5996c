/*
 * Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so from the iFlytek portal; no Maven artifact exists,
 * and its native library and cloud TTS service cannot run here). Holds only the members the app calls.
 * The stand-in never fails a session, so onCompleted always receives null.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
