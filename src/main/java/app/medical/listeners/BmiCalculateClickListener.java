/*
 * Handles the male gender button of BMICalculatorActivity. It sets isMale, lets the activity
 * update its gender views for the clicked view, filters categories and recalculates BMI.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.BMICalculatorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gender button click listener: sets the male flag and recalculates BMI
 *
 * @see BMICalculatorActivity
 */

public final class BmiCalculateClickListener implements View.OnClickListener {

	public final BMICalculatorActivity activity;

	@Override
	public final void onClick(View v) {
		if (v == null) {
			Intrinsics.checkNotNullParameter(v, "v");
			throw null;
		}

		// isMale is set first so that filterCategories and calculateBmi both read the new gender.
		activity.isMale = true;
		BMICalculatorActivity.onGenderClick(activity, v);
		activity.filterCategories();
		activity.calculateBmi();
	}

	public BmiCalculateClickListener(BMICalculatorActivity activity) {
		this.activity = activity;
	}
}
