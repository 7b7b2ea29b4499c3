/*
 * Stands in for PieEntry of MPAndroidChart (com.github.mikephil.charting.data): one slice value
 * with its label and an attached object. Only the members the app and the stand-in chart use.
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;
    private final Object data;

    public PieEntry(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public Object getData() {
        return data;
    }
}
