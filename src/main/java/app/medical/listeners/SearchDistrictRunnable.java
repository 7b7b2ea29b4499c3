/*
 * Waits for the district search screen's search fragment to become available, checking every 50 ms
 * on the given handler. Once searchHelper is set, it passes the chosen district entry's facility
 * id and name to the FacilitySearchFragment and starts the search. It then clears searchHelper and
 * stops polling, so the search runs once.
 */
package app.medical.listeners;

import android.os.Handler;

import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;

import app.network.api.ApiMarker;
import app.medical.ui2.FacilitySearchFragment;

public class SearchDistrictRunnable implements Runnable {

  public final SearchInDistrictActivity activity;
  public final Handler handler;

  @Override
  public void run() {
    ApiMarker target = activity.searchHelper;
    if (target != null) {
      MedicalOrgByDistrictSpModel selectedOrg = activity.districtInfo;
      // The cast fails if searchHelper holds any ApiMarker other than a FacilitySearchFragment.
      FacilitySearchFragment fragment = (FacilitySearchFragment) target;
      fragment.selectedFacilityId = selectedOrg.getFacilitiesSpModel().getFacilitiesId();
      fragment.searchFacility(selectedOrg.getFacilitiesSpModel().getFacilityName());
      activity.searchHelper = null;
      handler.removeCallbacks(this);
    } else {
      handler.postDelayed(this, 50);
    }
  }

  public SearchDistrictRunnable(SearchInDistrictActivity activity, Handler handler) {
    this.activity = activity;
    this.handler = handler;
  }
}
