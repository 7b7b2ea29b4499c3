/*
 * Opens the job vacancy screen. It passes a newly constructed district model under the same
 * district key that the district search uses, but unlike that listener it sets no district id on
 * the model.
 */
package app.medical.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

public final class JobVacancyClickListener implements View.OnClickListener {
    public final MedicalOrgFragment fragment;

    public JobVacancyClickListener(MedicalOrgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), JobVacancyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(fragment.getString(R.string.intent_district_key), new MedicalOrgByDistrictSpModel());
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
