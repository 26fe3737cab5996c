/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry reachable here serves
 * (it is published on JitPack only). Holds only the members the app calls.
 * The chart, as handed to an IFillFormatter.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * Empty here; MPAndroidChart's interface offers getLineData() and more.
 */
public interface LineDataProvider {
}
