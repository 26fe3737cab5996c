/*
 * Value object that carries one detected pitch in Hz from the analysis thread to the UI.
 */
package com.lornelio.musician.practise.clientZither;

/**
 * 一次麦克风采样分析得到的声音：基频（Hz）
 */
public class Sound {

    public double mFrequency;

    public Sound(double frequency) {
        this.mFrequency = frequency;
    }
}
