/*
 * Reacts to the first drag of the map screen's bottom sheet while enabled is set. It fixes the
 * peek height to the measured height of the first organisation row's peek layout, or 300 pixels
 * when no row holder exists yet. It then clears enabled and unregisters itself, so this happens
 * once.
 */
package app.medical.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obrovan.medical.Activities.MapsActivity;

import app.medical.ui.MedicalOrgAdapter;

public class MapsBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

  public final MapsActivity activity;

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    if (newState == BottomSheetBehavior.STATE_DRAGGING && activity.enabled) {
      MedicalOrgAdapter.MedicalOrgViewHolder orgViewHolder = activity.orgAdapter.firstHolder;
      activity.selectedPosition = orgViewHolder == null ? 300 : orgViewHolder.peekLayout.getMeasuredHeight();
      activity.bottomSheetBehavior.setPeekHeight(activity.selectedPosition);
      activity.enabled = false;
      activity.bottomSheetBehavior.removeBottomSheetCallback(this);
    }
  }

  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
  }

  public MapsBottomSheetCallback(MapsActivity activity) {
    this.activity = activity;
  }
}
