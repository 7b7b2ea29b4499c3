/*
 * Opens the BMI calculator screen when the attached view is clicked.
 */
package app.medical.ui2;

import android.content.Intent;
import android.view.View;

import com.obrovan.medical.Activities.BMICalculatorActivity;

public final class BmiClickListener implements View.OnClickListener {
    public final MedicalOrgFragment fragment;

    public BmiClickListener(MedicalOrgFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment's host activity is the Intent's context, and startActivity goes through the
        // fragment, so the fragment must still be attached when the click arrives.
        Intent intent = new Intent(this.fragment.getActivity(), BMICalculatorActivity.class);
        MedicalOrgFragment fragment = this.fragment;
        fragment.startActivity(intent);
    }
}
