/*
 * On click, opens a new BloodPressureEditFragment dialog through the activity's support fragment
 * manager, then gives it a reference to the activity in its bloodPressureActivity field.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;

import app.medical.ui2.BloodPressureEditFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BloodPressureDialogClickListener implements View.OnClickListener {

    public final BloodPressureRecordActivity activity;

    public BloodPressureDialogClickListener(BloodPressureRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BloodPressureEditFragment fragment = new BloodPressureEditFragment();
        androidx.fragment.app.FragmentManager childFragmentManager = this.activity.getSupportFragmentManager();
        fragment.show(childFragmentManager, fragment.getTag());

        if (this.activity == null) {
            Intrinsics.checkNotNullParameter(this.activity, "context");
            throw null;
        }

        // show() commits a fragment transaction rather than building the dialog at once, so this
        // assignment still happens before the dialog's view is created.
        fragment.bloodPressureActivity = this.activity;
    }
}
