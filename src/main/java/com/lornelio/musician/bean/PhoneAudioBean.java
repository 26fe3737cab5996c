/*
 * Wraps the single audioId value, which is kept as a string rather than a number.
 */
package com.lornelio.musician.bean;

/**
 * App 录音上传后服务端返回的录音 id
 */
public class PhoneAudioBean {

    private String audioId;

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }
}
