package app.medical.listeners;

import com.obrovan.medical.Activities.OrgDetailActivity;

import app.alert.data.PermissionCallback;

import e.f.a.c.y.u;

import m.r.c.h_2;

public final class OrgPhoneCallCallback implements PermissionCallback {

    public final OrgDetailActivity activity;

    public OrgPhoneCallCallback(OrgDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * When permission is granted, the organisation's mobile number and the activity are passed to
     * u.a. On denial only the fixed message is passed on.
     */
    @Override
    public void onPermissionGranted() {
        String phoneNo = activity.getMedicalOrgInfoModel().getMobileNo();
        h_2.a(phoneNo, "medicalOrgInfoModel.mobileNo");
        u.a(phoneNo, activity);
    }

    @Override
    public void onPermissionDenied() {
        u.a("You don't assign permission.", activity, false, 0, 80);
    }
}
