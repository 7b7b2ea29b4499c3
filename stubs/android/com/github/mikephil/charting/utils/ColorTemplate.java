/*
 * Stands in for ColorTemplate of MPAndroidChart (com.github.mikephil.charting.utils). Only
 * createColors(int[]), which the app calls, is here.
 */
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    public static List<Integer> createColors(int[] colors) {
        List<Integer> result = new ArrayList<>();
        for (int color : colors) {
            result.add(color);
        }
        return result;
    }
}
