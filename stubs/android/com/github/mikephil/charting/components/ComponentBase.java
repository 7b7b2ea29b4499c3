/*
 * Stands in for ComponentBase of MPAndroidChart (com.github.mikephil.charting.components): a part
 * of a chart (its description or legend) that can be switched off. Only setEnabled(boolean), the
 * member the app calls, and the flag the chart reads are here.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
