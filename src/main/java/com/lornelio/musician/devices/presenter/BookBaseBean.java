package com.lornelio.musician.devices.presenter;

/**
 * 接口通用返回：code、message
 */
public class BookBaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
