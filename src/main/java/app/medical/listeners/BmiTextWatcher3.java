/*
 * Watches an input of BMICalculatorActivity. On every text change it tells the activity that the
 * age changed and recalculates BMI. The before and after callbacks only reject a null sequence.
 */
package app.medical.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrovan.medical.Activities.BMICalculatorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-calculate BMI when the text changes
 *
 * @see BMICalculatorActivity
 */

public final class BmiTextWatcher3 implements TextWatcher {

	public final BMICalculatorActivity activity;

	@Override
	public final void afterTextChanged(Editable s) {
		if (s == null) {
			Intrinsics.checkNotNullParameter(s, "s");
			throw null;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
										int after) {
		if (s == null) {
			Intrinsics.checkNotNullParameter(s, "s");
			throw null;
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s == null) {
			Intrinsics.checkNotNullParameter(s, "s");
			throw null;
		}

		// onAgeChanged runs before calculateBmi so the recalculation sees the updated age. This
		// fires on every edit, including while the field is empty or only partly typed.
		BMICalculatorActivity.onAgeChanged(activity);
		activity.calculateBmi();
	}

	public BmiTextWatcher3(BMICalculatorActivity activity) {
		this.activity = activity;
	}
}
