/*
 * Selection mode for PhotoPickerIntent, which stores the ordinal, so declaration order matters.
 */
package com.lornelio.musician.devices.presenter;

/**
 * 图片选择模式：单选 / 多选
 */
public enum SelectModel {
    SINGLE, MULTI
}
