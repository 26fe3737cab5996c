/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry reachable here serves
 * (it is published on JitPack only). Holds only the members the app calls.
 * Text drawn in the chart's bottom-right corner.
 */
package com.github.mikephil.charting.components;

public class Description {

    /**
     * Empty by default, unlike MPAndroidChart's non-empty default label.
     */
    private String text = "";
    private boolean enabled = true;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
