/*
 * Handles a tap on an organization row by starting OrgDetailActivity, with the row's model passed
 * as a serializable extra under the key medicalDetail.
 */
package app.medical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;

public class OrgDetailClickListener implements View.OnClickListener {
    public final OrgListAdapter adapter;
    public final MedicalOrgInfoSpModel org;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, OrgDetailActivity.class);
        Bundle bundle = new Bundle();
        // OrgDetailActivity must read the extra under this exact key.
        bundle.putSerializable("medicalDetail", org);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }

    public OrgDetailClickListener(OrgListAdapter orgAdapter, MedicalOrgInfoSpModel model) {
        adapter = orgAdapter;
        org = model;
    }
}
