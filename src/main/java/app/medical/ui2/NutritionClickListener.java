/*
 * Opens the nutrition screen from the fragment's host activity when the view is clicked.
 */
package app.medical.ui2;

import android.content.Intent;
import android.view.View;

import com.obrovan.medical.Activities.NutritionActivity;

public final class NutritionClickListener implements View.OnClickListener {
    public final MedicalOrgFragment fragment;

    public NutritionClickListener(MedicalOrgFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment must be attached: its activity is the Intent's context and the fragment
        // starts the activity.
        Intent intent = new Intent(this.fragment.getActivity(), NutritionActivity.class);
        MedicalOrgFragment fragment = this.fragment;
        fragment.startActivity(intent);
    }
}
