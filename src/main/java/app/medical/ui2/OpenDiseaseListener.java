/*
 * Click listener that has the host MedicalOrgFragment start DiseaseActivity from its activity,
 * with no extras.
 */
package app.medical.ui2;

import android.content.Intent;
import android.view.View;

import com.obrovan.medical.Activities.DiseaseActivity;

public final class OpenDiseaseListener
        implements View.OnClickListener {
    public final MedicalOrgFragment host;

    public OpenDiseaseListener(MedicalOrgFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.host.startActivity(new Intent(this.host.getActivity(), DiseaseActivity.class));
    }
}
