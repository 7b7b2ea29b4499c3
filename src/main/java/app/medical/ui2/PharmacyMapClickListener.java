/*
 * Opens the map screen for pharmacies near the user when the bound view is clicked. A district
 * model is marked nearby, labelled "Near by" and given the Pharmacy facility type as its value. It
 * then travels to MapsActivity as a Serializable extra under the intent_district_key string
 * resource.
 */
package app.medical.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.MapsActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

import app.alert.data.FacilityType;

public final class PharmacyMapClickListener implements View.OnClickListener {
    public final MedicalOrgFragment host;

    public PharmacyMapClickListener(MedicalOrgFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        MedicalOrgByDistrictSpModel modal = new MedicalOrgByDistrictSpModel();
        modal.setNearBy(true);
        modal.setDistrictName("Near by");
        modal.setValue(FacilityType.Pharmacy.toString());

        // The host fragment's activity is the launch context, so the fragment has to be attached
        // at click time.
        Intent intent = new Intent(host.getActivity(), MapsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(host.getString(R.string.intent_district_key), modal);
        intent.putExtras(bundle);
        host.startActivity(intent);
    }
}
