package app.medical.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrovan.medical.Activities.OrgDetailActivity;

import h.l.d.c;

import m.r.c.h_2;

public final class OrgBottomSheetClickListener implements View.OnClickListener {

    public final OrgDetailActivity activity;

    public OrgBottomSheetClickListener(OrgDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows bottomSheetFragment through the activity's fragment manager. The field is read twice,
     * and each read throws if it is null.
     */
    @Override
    public final void onClick(View view) {
        c fragment = this.activity.bottomSheetFragment;
        if (fragment == null) {
            h_2.b("bottomSheetFragment");
            throw null;
        }

        h.l.d.r supportFragmentManager = this.activity.f();
        Fragment fragment2 = this.activity.bottomSheetFragment;
        if (fragment2 == null) {
            h_2.b("bottomSheetFragment");
            throw null;
        }

        fragment.a(supportFragmentManager, fragment2.B);
    }
}
