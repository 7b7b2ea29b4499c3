/*
 * Forwards each text edit of a BMI input to the activity's static onInputChanged so the result is
 * recomputed as the user types.
 */
package app.medical.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrovan.medical.Activities.BMICalculatorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BmiTextWatcher2 implements TextWatcher {

    public final BMICalculatorActivity activity;

    public BmiTextWatcher2(BMICalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-null text is simply ignored here; only a null argument reaches Kotlin's parameter
        // check, which throws.
        if (s != null) return;
        Intrinsics.checkNotNullParameter(s, "s");
        throw null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s != null) return;
        Intrinsics.checkNotNullParameter(s, "s");
        throw null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback triggers a recompute, once per edit, after the new text is already in
        // place.
        if (s != null) {
            BMICalculatorActivity.onInputChanged(activity);
            return;
        }
        Intrinsics.checkNotNullParameter(s, "s");
        throw null;
    }
}
