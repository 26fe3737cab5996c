/*
 * Stand-in for com.enjoy7.enjoy.utils.VoiceRecognitionHelper, the app maker's private pitch module, which no
 * registry serves. Holds only the member the app calls (practise/ClientZitherTestActivity).
 */
package com.enjoy7.enjoy.utils;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pitch of a recorded string. The caller compares the result in Hz with each string's tuning window
 * (practise/guzheng/*TransferValue, e.g. 73.42 Hz for string 21 up to 1174.65 Hz for string 1) and shows it
 * with two decimals, so the result is the fundamental frequency in Hz. It is estimated with YIN on every loud
 * frame of the PCM16 WAV and the median of those estimates is returned; 0 when the file has no usable
 * audio or no clear pitch.
 */
public class VoiceRecognitionHelper {

    private static final String TAG = "VoiceRecognitionHelper";
    private static final float MIN_HZ = 50f;
    private static final float MAX_HZ = 1500f;
    private static final double YIN_THRESHOLD = 0.15;
    /** About -50 dBFS: quieter frames are taken as silence. */
    private static final double SILENCE_RMS = 100;

    /**
     * @param keyIds  the string being tuned (1 = highest), and
     * @param yinDiao the tuning (1 D, 2 G, 3 C, 4 B, 5 F, 6 E, 7 A): the caller judges the frequency against
     *                these itself, so the estimate does not depend on them.
     */
    public static float tone(String wavPath, int keyIds, int yinDiao) {
        float[] samples;
        int sampleRate;
        try (RandomAccessFile file = new RandomAccessFile(new File(wavPath), "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            int channels = 1;
            sampleRate = 0;
            samples = null;
            int pos = 12; // after "RIFF" size "WAVE"
            while (pos + 8 <= bytes.length && samples == null) {
                String id = new String(bytes, pos, 4, "US-ASCII");
                int size = wav.getInt(pos + 4);
                int body = pos + 8;
                if (id.equals("fmt ")) {
                    channels = wav.getShort(body + 2);
                    sampleRate = wav.getInt(body + 4);
                    if (wav.getShort(body) != 1 || wav.getShort(body + 14) != 16) {
                        Log.e(TAG, "not a PCM16 wav: " + wavPath);
                        return 0f;
                    }
                } else if (id.equals("data")) {
                    int frames = (Math.min(size, bytes.length - body)) / (2 * channels);
                    samples = new float[frames];
                    for (int i = 0; i < frames; i++) {
                        int sum = 0;
                        for (int c = 0; c < channels; c++) {
                            sum += wav.getShort(body + 2 * (i * channels + c));
                        }
                        samples[i] = (float) sum / channels;
                    }
                }
                pos = body + size + (size & 1);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + wavPath, e);
            return 0f;
        }
        if (samples == null || sampleRate <= 0) {
            return 0f;
        }

        int minTau = (int) (sampleRate / MAX_HZ);
        int maxTau = (int) (sampleRate / MIN_HZ);
        int window = Math.max(1024, 2 * maxTau);
        int hop = window / 2;
        int count = samples.length < window + maxTau ? 0 : (samples.length - window - maxTau) / hop + 1;
        double[] levels = new double[count];
        double loudest = 0;
        for (int f = 0; f < count; f++) {
            double energy = 0;
            for (int j = f * hop; j < f * hop + window; j++) {
                energy += samples[j] * samples[j];
            }
            levels[f] = Math.sqrt(energy / window);
            loudest = Math.max(loudest, levels[f]);
        }
        List<Float> pitches = new ArrayList<>();
        for (int f = 0; f < count; f++) {
            if (levels[f] >= SILENCE_RMS && levels[f] >= 0.3 * loudest) {
                float hz = yin(samples, f * hop, window, minTau, maxTau, sampleRate);
                if (hz > 0) {
                    pitches.add(hz);
                }
            }
        }
        if (pitches.isEmpty()) {
            return 0f;
        }
        Collections.sort(pitches);
        return pitches.get(pitches.size() / 2);
    }

    /** YIN (de Cheveigné and Kawahara, 2002): fundamental frequency of one frame, or 0 if unvoiced. */
    private static float yin(float[] x, int offset, int window, int minTau, int maxTau, int sampleRate) {
        double[] d = new double[maxTau + 1];
        for (int tau = 1; tau <= maxTau; tau++) {
            double sum = 0;
            for (int j = 0; j < window; j++) {
                double diff = x[offset + j] - x[offset + j + tau];
                sum += diff * diff;
            }
            d[tau] = sum;
        }
        // cumulative mean normalised difference
        d[0] = 1;
        double running = 0;
        for (int tau = 1; tau <= maxTau; tau++) {
            running += d[tau];
            d[tau] = running == 0 ? 1 : d[tau] * tau / running;
        }
        int tau = -1;
        for (int t = Math.max(2, minTau); t < maxTau; t++) {
            if (d[t] < YIN_THRESHOLD) {
                while (t + 1 < maxTau && d[t + 1] < d[t]) {
                    t++;
                }
                tau = t;
                break;
            }
        }
        if (tau < 0) {
            return 0f;
        }
        // parabolic interpolation around the minimum
        double a = d[tau - 1], b = d[tau], c = d[tau + 1];
        double denom = a - 2 * b + c;
        double shift = denom == 0 ? 0 : 0.5 * (a - c) / denom;
        return (float) (sampleRate / (tau + shift));
    }
}
