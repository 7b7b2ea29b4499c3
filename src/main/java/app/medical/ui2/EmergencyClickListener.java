/*
 * Opens EmergencyUrgentActivity from the host MedicalOrgFragment whenever the attached view is
 * clicked.
 */
package app.medical.ui2;

import android.content.Intent;
import android.view.View;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;

public final class EmergencyClickListener implements View.OnClickListener {
    public final MedicalOrgFragment host;

    public EmergencyClickListener(MedicalOrgFragment medicalOrgFragment) {
        this.host = medicalOrgFragment;
    }

    @Override
    public final void onClick(View view) {
        // The host's activity is the Intent context, and getActivity returns null while the
        // fragment is detached.
        Intent intent = new Intent(this.host.getActivity(), EmergencyUrgentActivity.class);
        this.host.startActivity(intent);
    }
}
