package app.medical.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrovan.medical.Activities.HomeActivity;

import h.l.d.c;
import h.l.d.r;

import m.r.c.h_2;

/**
 * Opens the activity's disease bottom sheet on click. The sheet is passed the transaction from f()
 * and its own B value.
 */
public final class HomeBottomSheetClickListener implements View.OnClickListener {
  public final HomeActivity activity;

  @Override
  public final void onClick(View v) {
    c bottomSheetDiseaseFragment = activity.bottomSheetDiseaseFragment;
    // Both checks read the same field, and h_2.b receives the field name when it is unset.
    if (bottomSheetDiseaseFragment == null) h_2.b("bottomSheetDiseaseFragment");
    r transaction = activity.f();
    Fragment frag = activity.bottomSheetDiseaseFragment;
    if (frag == null) h_2.b("bottomSheetDiseaseFragment");
    bottomSheetDiseaseFragment.a(transaction, frag.B);
  }

  public HomeBottomSheetClickListener(HomeActivity activity) {
    this.activity = activity;
  }
}
