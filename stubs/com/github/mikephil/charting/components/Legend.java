/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry reachable here serves
 * (it is published on JitPack only). Holds only the members the app calls.
 * The chart draws the legend as the data sets' labels in a row along the bottom left, inside or below the plot.
 * The enums hold only the values the app uses, which are that layout; EMPTY means no colour sample is drawn.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        EMPTY
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private float textSize = 10f;
    private boolean drawInside;

    public void setForm(LegendForm form) {
        // EMPTY is the only form: the legend shows labels without a colour sample.
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        // Stored as given; MPAndroidChart clamps it to 6..24 dp and keeps it in pixels.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        // BOTTOM is the only alignment, and the one the chart draws.
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        // LEFT is the only alignment, and the one the chart draws.
    }

    public void setOrientation(LegendOrientation orientation) {
        // HORIZONTAL is the only orientation, and the one the chart draws.
    }

    /** Whether the legend is drawn over the plot instead of in a row of its own below it. */
    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }
}
