/*
 * Marker popup for an MPAndroidChart chart. When a point is highlighted, refreshContent writes the
 * entry's y value with the unit into one TextView and its x value, formatted by the chart's x-axis
 * formatter, into the other. getOffset then places the popup centred above the point.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.CustomValueFormatter;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class ChartMarkView2 extends MarkerView {
    private TextView tvContent;
    private TextView tvTime;
    /**
     * Appended after the value as it is; until setUnit is called it is null, which string
     * concatenation prints as the text null.
     */
    private String unit;

    public ChartMarkView2(Context context) {
        super(context, R.layout.bar_main_exe_mark_layout);
        tvContent = findViewById(R.id.bar_main_exe_mark_layout_content);
        tvTime = findViewById(R.id.bar_main_exe_mark_layout_time);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float val = e.getY();
        tvContent.setText(val + unit);

        XAxis xAxis = getChartView().getXAxis();
        // The cast requires the x-axis formatter to be a CustomValueFormatter; any other formatter
        // throws a ClassCastException here.
        CustomValueFormatter customValueFormatter = (CustomValueFormatter)xAxis.getValueFormatter();
        String time = customValueFormatter.getFormattedValue(e.getX(), xAxis);
        tvTime.setText(time);
        // Called after the text is set, so the marker is measured and laid out with the new
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so the marker's bottom centre
        // sits on the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
