/*
 * Click listener that has the host MedicalOrgFragment start DrugpediaActivity. The intent carries
 * a new MedicalOrgByDistrictSpModel, with no fields set here, as a Serializable extra under the
 * key held in the intent_district_key string resource.
 */
package app.medical.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.DrugpediaActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

public final class OpenDrugpediaListener
        implements View.OnClickListener {
    public final MedicalOrgFragment host;

    public OpenDrugpediaListener(MedicalOrgFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        MedicalOrgByDistrictSpModel district = new MedicalOrgByDistrictSpModel();
        Intent intent = new Intent(this.host.getActivity(), DrugpediaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(this.host.getString(R.string.intent_district_key), district);
        intent.putExtras(bundle);
        this.host.startActivity(intent);
    }
}
