/*
 * Opens the map screen in nearby-clinic mode when its view is clicked. onClick builds a district
 * model marked as nearby, with the clinic facility type as its value. It wraps the model in a
 * Bundle under the fragment's district key string and starts MapsActivity from the fragment's
 * activity.
 */
package app.medical.ui2;

import com.obrovan.medical.Activities.MapsActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

import app.alert.data.FacilityType;

public final class ClinicButtonListener implements android.view.View.OnClickListener {

   @Override
    public final void onClick(android.view.View it) {

        MedicalOrgByDistrictSpModel district = new MedicalOrgByDistrictSpModel();
        district.setNearBy(true);
        district.setDistrictName("Near by");
        district.setValue(FacilityType.Clinic.toString());

        android.content.Intent intent = new android.content.Intent(this.fragment.getActivity(), MapsActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        // The fragment supplies both the key string and the host activity, so it must be attached
        // when the click fires.
        bundle.putSerializable(this.fragment.getString(R.string.intent_district_key), district);
        intent.putExtras(bundle);

        this.fragment.startActivity(intent);
    }
   public ClinicButtonListener(MedicalOrgFragment fragment) {
       super();
       this.fragment = fragment;
   }
   public final MedicalOrgFragment fragment;

}
