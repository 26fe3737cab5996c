/*
 * Keeps one process-wide recorder that writes 16 kHz, 16-bit mono PCM from the microphone into a
 * WAV file through the omrecorder library. Callers call initAudioRecord with a target file, then
 * startRecord, optionally pauseRecord and resumeRecord, and finally stopRecord. stopRecord drops
 * the recorder, so a new file must be initialised before the next recording. The isRecording and
 * isPaused flags gate each call, so repeated or out-of-order calls return without effect.
 */
package com.lornelio.musician.utils;

import android.media.AudioFormat;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

import omrecorder.AudioRecordConfig;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;
import omrecorder.PullableSource;
import omrecorder.Recorder;

//录音管理类对于符合产品PCM格式的wav录制这里采用omrecorder库
public class AudioRecordManage2 {

    private static AudioRecordManage2 mAudioRecordManage;

    private AudioRecordManage2() {
    }

    /**
     * Lazily creates the single instance; the class-level lock keeps two threads from each
     * building one.
     */
    public static AudioRecordManage2 getIntance() {
        synchronized (AudioRecordManage2.class) {
            if (mAudioRecordManage == null) {
                mAudioRecordManage = new AudioRecordManage2();
            }
        }
        return mAudioRecordManage;
    }


    private Recorder recorder;

    private boolean isRecording;

    private boolean isPaused;


    /**
     * Replaces any earlier recorder reference and leaves both flags as they are. Call stopRecord
     * first if a session is running, because startRecord returns early while isRecording is true.
     */
    public void initAudioRecord(File file) {

        if (recorder != null) {
            recorder = null;
        }
        recorder = OmRecorder.wav(
                new PullTransport.Default(mic()),
                file
        );
    }

    private PullableSource mic() {
        return new PullableSource.Default(
                new AudioRecordConfig.Default(
                        MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT,
                        AudioFormat.CHANNEL_IN_MONO, 16000
                )
        );
    }


    /**
     * Sets the flag directly without touching the recorder; the start, pause and resume guards
     * then act on this value.
     */
    public void setRecording(boolean flag) {
        isRecording = flag;
    }

    public boolean getRecording() {
        return isRecording;
    }

    /**
     * Does nothing until initAudioRecord has supplied a recorder, or while a recording is already
     * running.
     */
    public void startRecord() {
        if (recorder == null || isRecording) {
            return;
        }
        recorder.startRecording();
        isRecording = true;
    }

    public void pauseRecord() {
        if (recorder == null || !isRecording) {
            return;
        }
        recorder.pauseRecording();
        isRecording = false;
        isPaused = true;
    }

    /**
     * Runs whenever a recorder exists and is not currently recording, and clears the paused state.
     */
    public void resumeRecord() {
        if (recorder == null || isRecording) {
            return;
        }
        recorder.resumeRecording();
        isRecording = true;
        isPaused = false;
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            // Stops only while a session is recording or paused. On success the recorder is
            // dropped and both flags are cleared. If stopRecording throws, the recorder and flags
            // keep their values.
            if (isRecording || isPaused) {
                recorder.stopRecording();
                recorder = null;
                isRecording = false;
                isPaused = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
