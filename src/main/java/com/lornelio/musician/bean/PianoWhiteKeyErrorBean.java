/*
 * Pairs an int key with an int whiteKeyError value and a text label, all through plain getters and
 * setters. No field is checked, so every value stays as set, or at its default of 0 or null.
 */
package com.lornelio.musician.bean;

public class PianoWhiteKeyErrorBean {
    private int key;
    private int whiteKeyError;

    private String whiteKeyText;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getWhiteKeyError() {
        return whiteKeyError;
    }

    public void setWhiteKeyError(int whiteKeyError) {
        this.whiteKeyError = whiteKeyError;
    }

    public String getWhiteKeyText() {
        return whiteKeyText;
    }

    public void setWhiteKeyText(String whiteKeyText) {
        this.whiteKeyText = whiteKeyText;
    }

    /**
     * Wraps whiteKeyText in single quotes, so an unset text prints as 'null'.
     */
    @Override
    public String toString() {
        return "PianoWhiteKeyErrorBean{" +
                "key=" + key +
                ", whiteKeyError=" + whiteKeyError +
                ", whiteKeyText='" + whiteKeyText + '\'' +
                '}';
    }

}
