/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry reachable here serves
 * (it is published on JitPack only). Holds only the members the app calls.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** The only position the app uses; the chart draws the X labels below the plot. */
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * MPAndroidChart stores the position, defaulting to TOP; this stub ignores it.
     */
    public void setPosition(XAxisPosition position) {
        // BOTTOM is the only position, and the one the chart draws.
    }
}
