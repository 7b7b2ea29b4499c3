/*
 * Opens the map screen for hospitals near the user when the bound view is clicked. It fills a
 * district model with the nearby flag, the "Near by" label and the Hospital facility type as its
 * value. It then starts MapsActivity with that model as a Serializable extra, keyed by the
 * intent_district_key string resource.
 */
package app.medical.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.MapsActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

import app.alert.data.FacilityType;

public final class HospitalMapClickListener implements View.OnClickListener {
    public final MedicalOrgFragment host;

    public HospitalMapClickListener(MedicalOrgFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        MedicalOrgByDistrictSpModel modal = new MedicalOrgByDistrictSpModel();
        modal.setNearBy(true);
        modal.setDistrictName("Near by");
        modal.setValue(FacilityType.Hospital.toString());

        // The host fragment's activity is the launch context, so the fragment has to be attached
        // when the click arrives.
        Intent intent = new Intent(host.getActivity(), MapsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(host.getString(R.string.intent_district_key), modal);
        intent.putExtras(bundle);
        host.startActivity(intent);
    }
}
