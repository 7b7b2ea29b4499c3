/*
 * Opens OrgDetailActivity for a tapped organisation row and passes its model as a serializable
 * extra.
 */
package app.medical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;

public class OrgDetailClickListener2 implements View.OnClickListener {
    public final OrgListAdapter2 adapter;
    public final MedicalOrgInfoSpModel model;

    /**
     * The first parameter is the adapter; its activity is used as the Intent's context and also
     * starts the detail screen.
     */
    public OrgDetailClickListener2(OrgListAdapter2 context, final MedicalOrgInfoSpModel model) {
        this.adapter = context;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, OrgDetailActivity.class);
        Bundle bundle = new Bundle();
        // Stored under the key "medicalDetail"; putSerializable accepts the model because its type
        // is Serializable.
        bundle.putSerializable("medicalDetail",model);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);

    }
}
