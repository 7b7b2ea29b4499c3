/*
 * Opens OrgDetailActivity for the organisation bound to a row. The model is passed as a
 * Serializable extra under the key "medicalDetail", and the adapter's activity serves both as the
 * Intent context and as the caller of startActivity.
 */
package app.medical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;

public class MedicalOrgClickListener2 implements View.OnClickListener {

    public final MedicalOrgAdapter2 mAdapter;
    public final MedicalOrgInfoSpModel model;

    public MedicalOrgClickListener2(MedicalOrgAdapter2 adapter, MedicalOrgInfoSpModel model) {
        mAdapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent medicalDetailActivity = new Intent(mAdapter.activity, OrgDetailActivity.class);
        Bundle extras = new Bundle();
        // putSerializable needs the model type to implement Serializable. The detail screen has to
        // read it back under the same key.
        extras.putSerializable("medicalDetail", model);
        medicalDetailActivity.putExtras(extras);
        mAdapter.activity.startActivity(medicalDetailActivity);
    }
}
