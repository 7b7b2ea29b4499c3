/*
 * Opens OrgDetailActivity for one organisation, passing its model as the Serializable extra
 * "medicalDetail" and starting it from the adapter's activity.
 */
package app.medical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;

public class OrgClickListener implements View.OnClickListener {
    public final MapOrgAdapter adapter;
    public final MedicalOrgInfoSpModel model;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, OrgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("medicalDetail", model);
        intent.putExtras(bundle);
        // The activity is read from the adapter at click time, so it follows any change to
        // adapter.activity.
        adapter.activity.startActivity(intent);
    }

    public OrgClickListener(MapOrgAdapter adapter, MedicalOrgInfoSpModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
