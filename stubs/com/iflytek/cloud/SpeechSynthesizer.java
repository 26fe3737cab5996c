/*
 * Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so from the iFlytek portal; no Maven artifact exists,
 * and its native library and cloud TTS service cannot run here). Holds only the members the app calls.
 * No speech is synthesized and no sound is played: a session walks through the text one character at a time, at
 * a pace set by the SPEED parameter, and reports begin, progress, pause/resume and completion through the main
 * looper the way a real session does, so the app's playback state runs. stopSpeaking ends a session silently.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private String text;
    private SynthesizerListener listener;
    private int spoken;
    private boolean paused;

    private final Runnable speakNext = new Runnable() {
        @Override
        public void run() {
            if (spoken < text.length()) {
                spoken++;
                listener.onSpeakProgress(spoken * 100 / text.length(), spoken - 1, spoken);
            }
            if (spoken < text.length()) {
                handler.postDelayed(this, charMillis());
            } else {
                SynthesizerListener finished = listener;
                listener = null;
                finished.onCompleted(null);
            }
        }
    };

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        return new SpeechSynthesizer();
    }

    /** PARAMS with a null value clears every parameter. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** Starts a session for text, ending any session in progress; returns 0 (success). */
    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text;
        this.listener = listener;
        spoken = 0;
        paused = false;
        handler.post(() -> {
            listener.onBufferProgress(100, 0, text.length(), null);
            listener.onSpeakBegin();
            if (!paused) {
                handler.postDelayed(speakNext, charMillis());
            }
        });
        return 0;
    }

    public void pauseSpeaking() {
        if (listener == null || paused) {
            return;
        }
        paused = true;
        handler.removeCallbacks(speakNext);
        SynthesizerListener current = listener;
        handler.post(current::onSpeakPaused);
    }

    public void resumeSpeaking() {
        if (listener == null || !paused) {
            return;
        }
        paused = false;
        SynthesizerListener current = listener;
        handler.post(current::onSpeakResumed);
        handler.postDelayed(speakNext, charMillis());
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        paused = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    /** Time per character: 200 ms at SPEED 0 down to 100 ms at SPEED 100 (default 50). */
    private long charMillis() {
        String speed = params.get(SpeechConstant.SPEED);
        int value = speed == null ? 50 : Math.max(0, Math.min(100, Integer.parseInt(speed)));
        return 200 - value;
    }
}
