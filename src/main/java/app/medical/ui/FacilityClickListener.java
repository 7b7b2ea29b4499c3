/*
 * Opens SearchInDistrictActivity for a tapped facility, wrapping it in a district search model
 * preset to the medical services tab with district id 0. The model travels as a Serializable extra
 * under a key read from string resources, and the adapter's HomeActivity builds and starts the
 * intent.
 */
package app.medical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalFacilitiesSpModel;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

import app.alert.data.MedicalCategory;

public final class FacilityClickListener implements View.OnClickListener {
    public final FacilityAdapter.FacilityViewHolder parent;
    public final MedicalFacilitiesSpModel facility;

    public FacilityClickListener(FacilityAdapter.FacilityViewHolder facilityViewHolder, MedicalFacilitiesSpModel medicalFacilitiesSpModel) {
        this.parent = facilityViewHolder;
        this.facility = medicalFacilitiesSpModel;
    }

    @Override
    public final void onClick(View view) {

        Intent intent;
        MedicalFacilitiesSpModel data = this.facility;

        // A facility id of -1 gets its name blanked before the search. This writes to the same
        // model object held in the adapter's list, so the row shows the empty name when it is
        // bound again.
        if (data.getFacilitiesId() == -1) {
            data.setFacilityName("");
        }

        MedicalOrgByDistrictSpModel model = new MedicalOrgByDistrictSpModel();
        model.setFacilitiesSpModel(data);
        model.setTabSelected(MedicalCategory.MedicalServices.name());
        // District id 0 is passed as the configured district.
        model.setConfigDistrictId(0);
        intent = new Intent(this.parent.adapter.activity, SearchInDistrictActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(this.parent.adapter.activity.getString(R.string.intent_district_key), model);
        intent.putExtras(bundle);
        this.parent.adapter.activity.startActivity(intent);
    }
}
