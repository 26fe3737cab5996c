/*
 * Holds a single boolean result of a face check, read with isSuccess and written with setSuccess.
 */
package com.lornelio.musician.bean;

/**
 * 模拟考试人脸核验结果
 */
public class FaceBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
