/*
 * On click, shows the activity's doctor dialog fragment through the support fragment manager,
 * reusing the fragment's own tag. The fragment comes from getUtilHelper, and both reads of it are
 * null-checked with Kotlin's uninitialized-property exception.
 */
package app.medical.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrovan.medical.Activities.OrgDetailActivity;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrgDetailDoctorClickListener implements View.OnClickListener {

    public final OrgDetailActivity activity;

    public OrgDetailDoctorClickListener(OrgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The two getUtilHelper calls are each checked for null, and the exceptions name the field
        // bottomSheetDoctorFragment.
        DialogFragment bottomSheetDoctorFragment = activity.getUtilHelper();
        if (bottomSheetDoctorFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDoctorFragment");
            throw null;
        }
        androidx.fragment.app.FragmentManager r = activity.getSupportFragmentManager();
        Fragment doctorFragment = activity.getUtilHelper();
        if (doctorFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDoctorFragment");
            throw null;
        }
        // getTag() returns null until a fragment has been added, so the first show passes a null
        // tag.
        bottomSheetDoctorFragment.show(r, doctorFragment.getTag());

    }
}
