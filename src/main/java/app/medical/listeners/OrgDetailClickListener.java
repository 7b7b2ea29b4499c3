/*
 * On click, calls OrgDetail's static loadDetail for the screen instance given at construction.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.OrgDetail;

public class OrgDetailClickListener implements View.OnClickListener {

    public final OrgDetail detail;

    public OrgDetailClickListener(OrgDetail detail) {
        this.detail = detail;
    }
    @Override
    public void onClick(View view) {

        OrgDetail.loadDetail(detail);
    }

}
