/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry reachable here serves
 * (it is published on JitPack only). Holds only the members the app calls.
 * The value range of the axis is its explicit minimum/maximum where set, otherwise the data's range plus 10 %.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {

    /** The only position the app uses; the chart draws the Y labels outside the plot. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float granularity;
    private boolean forceLabels;
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setPosition(YAxisLabelPosition position) {
        // OUTSIDE_CHART is the only position, and the one the chart draws.
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    /** force: exactly count labels, evenly spaced from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Called by the chart with the range of its data before it draws. */
    public void calculate(float dataMin, float dataMax) {
        float space = (dataMax - dataMin) * 0.1f;
        if (!customMinimum) {
            axisMinimum = dataMin - space;
        }
        if (!customMaximum) {
            axisMaximum = dataMax + space;
        }
        // Flat data 5..5 gives 5..6 here; MPAndroidChart first widens it to 4..6, then adds the
        // space.
        if (axisMaximum <= axisMinimum) {
            axisMaximum = axisMinimum + 1;
        }
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
