/*
 * Shows the activity's bottom sheet dialog fragment, held in aboutUsHelper, when a view is
 * clicked.
 */
package app.medical.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrovan.medical.Activities.HomeActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBottomSheetClickListener implements View.OnClickListener {
  public final HomeActivity activity;

  @Override
  public final void onClick(View v) {
    DialogFragment bottomSheetDiseaseFragment = activity.aboutUsHelper;
    // This throws if aboutUsHelper has not been assigned, so the activity must create the fragment
    // before this listener can run.
    if (bottomSheetDiseaseFragment == null) Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiseaseFragment");
    FragmentManager transaction = activity.getSupportFragmentManager();
    Fragment frag = activity.aboutUsHelper;
    if (frag == null) Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDiseaseFragment");
    // The fragment's own current tag is passed as the tag for the show transaction.
    bottomSheetDiseaseFragment.show(transaction, frag.getTag());
  }

  public HomeBottomSheetClickListener(HomeActivity activity) {
    this.activity = activity;
  }
}
