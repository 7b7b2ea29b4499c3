/*
 * Opens SearchInDistrictActivity from the organisation fragment. It passes a new district model
 * whose district id is set to 0, serialized in a Bundle under the key read from the
 * intent_district_key string resource.
 */
package app.medical.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.R;

public final class DistrictSearchClickListener implements View.OnClickListener {
    public final MedicalOrgFragment fragment;

    public DistrictSearchClickListener(MedicalOrgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MedicalOrgByDistrictSpModel model = new MedicalOrgByDistrictSpModel();
        model.setConfigDistrictId(0);
        Intent intent = new Intent(fragment.getActivity(), SearchInDistrictActivity.class);
        Bundle bundle = new Bundle();
        // The key comes from a string resource rather than a literal, and the model travels as a
        // Serializable extra.
        bundle.putSerializable(fragment.getString(R.string.intent_district_key), model);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
