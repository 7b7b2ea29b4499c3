/*
 * Saves a blood pressure record on click, but only after the fragment's static validation accepts
 * the current inputs; a false result skips saving entirely.
 */
package app.medical.ui2;

import android.view.View;

public final class GuardedClickListener implements View.OnClickListener {
    public final BloodPressureEditFragment target;

    public GuardedClickListener(BloodPressureEditFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (BloodPressureEditFragment.validateBloodPressureInputs(target)) {
            BloodPressureEditFragment.saveBloodPressureRecord(target);
        }
    }
}
