/*
 * Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so from the iFlytek portal; no Maven artifact exists,
 * and its native library and cloud TTS service cannot run here). Holds only the members the app calls.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {

    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    /** percent of the text spoken so far; beginPos/endPos mark the part being spoken now. */
    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** error is null when the whole text was spoken. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
