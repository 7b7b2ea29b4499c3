/*
 * On click, shows the activity's list-helper DialogFragment through its support fragment manager,
 * using that fragment's own tag. getListHelper is called twice and each result is checked. A null
 * from either call throws the uninitialized-property error for bottomSheetFragment, so the sheet
 * must be set up before the click.
 */
package app.medical.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrovan.medical.Activities.OrgDetailActivity;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrgBottomSheetClickListener implements View.OnClickListener {

    public final OrgDetailActivity activity;

    public OrgBottomSheetClickListener(OrgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.activity.getListHelper();
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
            throw null;
        }

        androidx.fragment.app.FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Fragment fragment2 = this.activity.getListHelper();
        if (fragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
            throw null;
        }

        fragment.show(supportFragmentManager, fragment2.getTag());
    }
}
