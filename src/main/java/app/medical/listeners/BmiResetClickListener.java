/*
 * Handles the other gender button. It clears isMale, passes the clicked view to onGenderClick,
 * then filters categories and recalculates BMI, in that order.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.BMICalculatorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gender button click listener: clears the male flag and recalculates BMI
 *
 * @see BMICalculatorActivity
 */

public final class BmiResetClickListener implements View.OnClickListener {

	public final BMICalculatorActivity activity;

	@Override
	public final void onClick(View v) {
		if (v == null) {
			Intrinsics.checkNotNullParameter(v, "v");
			throw null;
		}

		// The flag changes before the refresh calls, so both of them use the non-male value.
		activity.isMale = false;
		BMICalculatorActivity.onGenderClick(activity, v);
		activity.filterCategories();
		activity.calculateBmi();
	}

	public BmiResetClickListener(BMICalculatorActivity activity) {
		this.activity = activity;
	}
}
