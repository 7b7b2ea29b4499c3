package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;

import app.medical.ui2.BloodPressureEditFragment;

import m.r.c.h_2;

public final class BloodPressureDialogClickListener implements View.OnClickListener {

    public final BloodPressureRecordActivity activity;

    public BloodPressureDialogClickListener(BloodPressureRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is shown first; bloodPressureActivity is assigned only after the show call.
        BloodPressureEditFragment fragment = new BloodPressureEditFragment();
        h.l.d.r childFragmentManager = this.activity.f();
        fragment.a(childFragmentManager, fragment.B);

        if (this.activity == null) {
            h_2.a("context");
            throw null;
        }

        fragment.bloodPressureActivity = this.activity;
    }
}
