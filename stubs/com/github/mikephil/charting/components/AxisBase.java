/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry reachable here serves
 * (it is published on JitPack only). Holds only the members the app calls.
 * Settings shared by the X and Y axes.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase {

    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;

    /** Size in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set by the app, or null when the axis uses its default number format. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The label text for a value on this axis. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : Utils.formatNumber(value);
    }

    /** Roughly how many labels the axis shows. */
    public void setLabelCount(int count) {
        // Stored as given, unlike MPAndroidChart, which clamps the count to between 2 and 25.
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
