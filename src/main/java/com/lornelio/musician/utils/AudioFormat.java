/*
 * The target formats. getFormat gives the lowercase constant name, which is used as the file
 * extension.
 */
package com.lornelio.musician.utils;

/**
 * 音频转换的目标格式
 */
public enum AudioFormat {
    MP3;

    /**
     * 文件扩展名（不含点）
     */
    public String getFormat() {
        return name().toLowerCase();
    }
}
