/*
 * Labels chart axis positions by truncating the value to an int and using it as an index into a
 * list of strings.
 */
package com.lornelio.musician.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class CustomValueFormatter implements IAxisValueFormatter {

    private List<String> mValues;

    public CustomValueFormatter(List<String> values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.9 shows label 2 and -0.5 shows label 0. Indices
        // outside the list show an empty label.
        int index = (int) value;
        if (index < 0 || index >= mValues.size()) {
            return "";
        } else {
            return mValues.get(index);
        }
    }
}
