/*
 * Opens OrgDetailActivity for one organization, passing the model as a Serializable extra under
 * the "medicalDetail" key and using the adapter's activity both to build and to start the intent.
 */
package app.medical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;

public class MedicalOrgClickListener implements View.OnClickListener {
    public final MedicalOrgAdapter adapter;
    public final MedicalOrgInfoSpModel model;

    public MedicalOrgClickListener(MedicalOrgAdapter adapter, MedicalOrgInfoSpModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, OrgDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("medicalDetail", model);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
