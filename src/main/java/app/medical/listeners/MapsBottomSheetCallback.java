package app.medical.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obrovan.medical.Activities.MapsActivity;

import app.medical.ui.MedicalOrgAdapter;

public class MapsBottomSheetCallback extends BottomSheetBehavior.d {

  public final MapsActivity activity;

  @Override
  public void a(View bottomSheet, int newState) {
    // Runs once: on the first drag while enabled, reserved becomes the first holder's peek layout
    // height, or 300 without a holder. It is passed to b(), and this callback is removed.
    if (newState == BottomSheetBehavior.STATE_DRAGGING && activity.enabled) {
      MedicalOrgAdapter.MedicalOrgViewHolder orgViewHolder = activity.orgAdapter.firstHolder;
      activity.reserved = orgViewHolder == null ? 300 : orgViewHolder.peekLayout.getMeasuredHeight();
      activity.bottomSheetBehavior.b(activity.reserved);
      activity.enabled = false;
      activity.bottomSheetBehavior.F.remove(this);
    }
  }

  @Override
  public void a(View bottomSheet, float slideOffset) {
  }

  public MapsBottomSheetCallback(MapsActivity activity) {
    this.activity = activity;
  }
}
