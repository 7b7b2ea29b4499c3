package app.medical.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.resource.ids.ViewIds;

import com.google.android.material.textfield.TextInputLayout;
import com.obrovan.medical.Activities.BMICalculatorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the weight unit picked in the spinner and recalculates BMI.
 */
public final class BmiWeightSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BMICalculatorActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner weightSpinner = (Spinner)this.activity.getCachedView(ViewIds.spinner_weight);
        Intrinsics.checkNotNullExpressionValue(weightSpinner, "spinner_weight");
        // The unit is the adapter item's text. For an item "kg", the hint becomes "Weight - kg".
        String unit= weightSpinner.getAdapter().getItem(position).toString();
        TextInputLayout weightLayout = (TextInputLayout)this.activity.getCachedView(ViewIds.layout_weight);
        Intrinsics.checkNotNullExpressionValue(weightLayout, "layout_weight");
        weightLayout.setHint((CharSequence)("Weight - " + unit));
        // The unit is stored before calculateBmi, so the recalculation uses the newly picked unit.
        this.activity.weightUnit = unit;
        this.activity.calculateBmi();
    }

    /**
     * With no selection, the previous unit and hint stay.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public BmiWeightSpinnerListener(BMICalculatorActivity activity) {
        this.activity = activity;
    }
}
