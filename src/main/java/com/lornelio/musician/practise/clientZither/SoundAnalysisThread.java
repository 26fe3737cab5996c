/*
 * Runs a background loop that fills 4096-sample 16-bit mono frames from the microphone, skips
 * quiet frames and estimates pitch with detectPitch. Each positive estimate is wrapped in a Sound
 * and sent as a MSG_SOUND message on the supplied Handler. close() only clears the volatile flag;
 * run() notices it between reads, and its finally block stops and releases the recorder.
 */
package com.lornelio.musician.practise.clientZither;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 古筝调音：持续录制麦克风，逐帧用 YIN 算法估计基频，
 * 有效音高通过 Handler 以 what=1、obj=Sound 发回界面
 */
public class SoundAnalysisThread extends Thread {

    private static final String TAG = "SoundAnalysisThread";
    public static final int MSG_SOUND = 1;

    private static final int SAMPLE_RATE = 44100;
    /** 每帧采样数（约93ms），能覆盖古筝最低弦 D2（73Hz）的两个以上周期 */
    private static final int FRAME_SIZE = 4096;
    /** 可检测的频率范围，覆盖21弦古筝 D2(73Hz)~♭e3(1245Hz) 并留有余量 */
    private static final double MIN_FREQUENCY = 60;
    private static final double MAX_FREQUENCY = 1500;
    /** YIN 绝对阈值 */
    private static final double YIN_THRESHOLD = 0.15;
    /** 低于此均方根幅度（16位满量程=32768）视为静音，不做分析 */
    private static final double SILENCE_RMS = 300;

    private final Handler mHandler;
    private volatile boolean mRunning = true;

    public SoundAnalysisThread(Handler handler) {
        super(TAG);
        this.mHandler = handler;
    }

    @Override
    public void run() {
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is at least 8192 bytes, which is one full frame of 4096 two-byte samples,
        // even when the platform minimum is smaller.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minBufferSize, FRAME_SIZE * 2));
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "AudioRecord init fail");
            audioRecord.release();
            return;
        }
        short[] buffer = new short[FRAME_SIZE];
        float[] frame = new float[FRAME_SIZE];
        try {
            audioRecord.startRecording();
            while (mRunning) {
                int read = 0;
                // A read may return fewer samples than asked, so reads accumulate until the frame
                // is full. A zero or negative count ends run(), and the finally block still
                // releases the recorder.
                while (mRunning && read < FRAME_SIZE) {
                    int n = audioRecord.read(buffer, read, FRAME_SIZE - read);
                    if (n <= 0) {
                        Log.e(TAG, "AudioRecord read " + n);
                        return;
                    }
                    read += n;
                }
                if (!mRunning) {
                    break;
                }
                double sum = 0;
                for (int i = 0; i < FRAME_SIZE; i++) {
                    frame[i] = buffer[i];
                    sum += (double) buffer[i] * buffer[i];
                }
                // This is the root-mean-square level of the frame; a pure tone of amplitude 400
                // has an RMS of about 283 and is skipped as silence.
                if (Math.sqrt(sum / FRAME_SIZE) < SILENCE_RMS) {
                    continue;
                }
                double frequency = detectPitch(frame, SAMPLE_RATE);
                // Rechecking the flag keeps a message from being sent when close() was called
                // during analysis.
                if (frequency > 0 && mRunning) {
                    Message msg = mHandler.obtainMessage(MSG_SOUND, new Sound(frequency));
                    mHandler.sendMessage(msg);
                }
            }
        } finally {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
    }

    /**
     * 停止分析并释放麦克风
     */
    public void close() {
        mRunning = false;
    }

    /**
     * YIN 基频估计（de Cheveigné &amp; Kawahara 2002）：
     * 差分函数 → 累积均值归一化 → 绝对阈值取第一个谷 → 抛物线插值
     *
     * @return 基频 Hz；没有明确音高时返回 -1
     */
    static double detectPitch(float[] samples, int sampleRate) {
        // With these constants, tauMin = 44100/1500 = 29 and tauMax = 44100/60 = 735 samples; a
        // 440 Hz note has a period near 100 samples.
        int tauMin = (int) (sampleRate / MAX_FREQUENCY);
        int tauMax = (int) (sampleRate / MIN_FREQUENCY);
        // The window is 4096-735-1 = 3360, so samples[j + tau] stays inside the frame for tau up
        // to tauMax + 1.
        int window = samples.length - tauMax - 1;
        double[] d = new double[tauMax + 2];
        for (int tau = 1; tau <= tauMax + 1; tau++) {
            double s = 0;
            for (int j = 0; j < window; j++) {
                double delta = samples[j] - samples[j + tau];
                s += delta * delta;
            }
            d[tau] = s;
        }
        // 累积均值归一化差分
        d[0] = 1;
        double running = 0;
        for (int tau = 1; tau <= tauMax + 1; tau++) {
            running += d[tau];
            // Each value becomes d[tau]*tau divided by the sum of d[1..tau]; a zero sum from
            // all-equal samples gives 1 instead of a division by zero.
            d[tau] = running == 0 ? 1 : d[tau] * tau / running;
        }
        int tauEstimate = -1;
        for (int tau = tauMin; tau <= tauMax; tau++) {
            if (d[tau] < YIN_THRESHOLD) {
                // After the first lag under the threshold, the loop walks down to the bottom of
                // that dip, so the local minimum is used rather than its first edge.
                while (tau + 1 <= tauMax && d[tau + 1] < d[tau]) {
                    tau++;
                }
                tauEstimate = tau;
                break;
            }
        }
        if (tauEstimate == -1) {
            return -1;
        }
        double betterTau = tauEstimate;
        if (tauEstimate > 1 && tauEstimate <= tauMax) {
            double s0 = d[tauEstimate - 1];
            double s1 = d[tauEstimate];
            double s2 = d[tauEstimate + 1];
            double denominator = 2 * (2 * s1 - s2 - s0);
            if (denominator != 0) {
                // A parabola through three neighbouring points has a vertex offset that refines
                // the lag to a fraction of a sample before it is converted to Hz.
                betterTau = tauEstimate + (s2 - s0) / denominator;
            }
        }
        return sampleRate / betterTau;
    }
}
