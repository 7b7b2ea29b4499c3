/*
 * Starts a location request on the organisation detail screen through
 * OrgDetailActivity.startLocationRequest whenever the view is clicked.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.OrgDetailActivity;

public final class OrgDetailClickListener2 implements View.OnClickListener {
  public final OrgDetailActivity activity;

  public OrgDetailClickListener2(OrgDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    OrgDetailActivity.startLocationRequest(activity);
  }
}
