/*
 * One of three BMI input watchers with identical bodies. onTextChanged calls
 * BMICalculatorActivity.onInputChanged on each edit, so the result follows the text as it is
 * typed. The other two hooks only check that the text is non-null, and
 * Intrinsics.checkNotNullParameter throws NullPointerException naming s when it is null.
 */
package app.medical.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrovan.medical.Activities.BMICalculatorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BmiTextWatcherThree implements TextWatcher {
    public final BMICalculatorActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(s, "s");
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(s, "s");
            throw null;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(s, "s");
            throw null;
        }
        BMICalculatorActivity.onInputChanged(this.activity);
    }

    public BmiTextWatcherThree(BMICalculatorActivity activity) {
        this.activity = activity;
    }
}
