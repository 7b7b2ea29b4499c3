package app.medical.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrovan.medical.Activities.OrgDetailActivity;

import h.l.d.c;

import m.r.c.Intrinsics;

public final class OrgDetailDoctorClickListener implements View.OnClickListener {

    public final OrgDetailActivity activity;

    public OrgDetailDoctorClickListener(OrgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // bottomSheetDoctorFragment is read and null-checked twice. It is passed to its own a()
        // together with activity.f() and its B field.
        c bottomSheetDoctorFragment = activity.bottomSheetDoctorFragment;
        if (bottomSheetDoctorFragment == null) {
            Intrinsics.b("bottomSheetDoctorFragment");
            throw null;
        }
        h.l.d.r r = activity.f();
        Fragment doctorFragment = activity.bottomSheetDoctorFragment;
        if (doctorFragment == null) {
            Intrinsics.b("bottomSheetDoctorFragment");
            throw null;
        }
        bottomSheetDoctorFragment.a(r, doctorFragment.B);

    }
}
