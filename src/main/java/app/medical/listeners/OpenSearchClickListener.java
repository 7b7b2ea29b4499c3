/*
 * Click listener on HomeActivity that opens SearchInDistrictActivity. It passes a
 * MedicalOrgByDistrictSpModel with configDistrictId 0, serialized into the intent extras under the
 * intent_district_key string, which is the same request as the search button in MainActivity.
 */
package app.medical.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

public final class OpenSearchClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public OpenSearchClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MedicalOrgByDistrictSpModel model = new MedicalOrgByDistrictSpModel();
        model.setConfigDistrictId(0);
        Intent i = new Intent(this.activity, SearchInDistrictActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(this.activity.getString(R.string.intent_district_key), model);
        i.putExtras(bundle);
        this.activity.startActivity(i);
    }
}
