/*
 * Stands in for ValueFormatter of MPAndroidChart (com.github.mikephil.charting.formatter): turns a
 * slice value into the text drawn for it. Subclasses override the two methods the app overrides.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
