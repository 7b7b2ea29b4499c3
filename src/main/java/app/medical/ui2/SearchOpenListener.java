/*
 * Click listener that opens SearchInDistrictActivity for a doctor search, passing in the intent
 * extras a serialized MedicalOrgByDistrictSpModel with district id 0 and the Doctor tab selected.
 */
package app.medical.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

import app.alert.data.ServiceCategory;

public final class SearchOpenListener implements View.OnClickListener {
    public final MedicalOrgFragment host;

    public SearchOpenListener(MedicalOrgFragment host) {
        this.host = host;
    }

    public final void onClick(View v) {
        MedicalOrgByDistrictSpModel model = new MedicalOrgByDistrictSpModel();
        model.setConfigDistrictId(0);
        model.setTabSelected(ServiceCategory.Doctor.name());
        Intent intent = new Intent(host.getActivity(), SearchInDistrictActivity.class);
        Bundle bundle = new Bundle();
        // The key is read from a string resource, so the receiving activity must look it up from
        // the same resource; putSerializable requires the model to be Serializable.
        bundle.putSerializable(host.getString(R.string.intent_district_key), model);
        intent.putExtras(bundle);
        host.startActivity(intent);
    }
}
