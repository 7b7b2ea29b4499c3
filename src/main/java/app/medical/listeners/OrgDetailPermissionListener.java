package app.medical.listeners;

import com.obrovan.medical.Activities.OrgDetail;

import app.alert.data.PermissionCallback;

import e.f.a.c.y.u;

public class OrgDetailPermissionListener implements PermissionCallback {

    public final OrgDetail detail;

    public OrgDetailPermissionListener(OrgDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPermissionGranted() {

        u.a(detail.orgModel.getMobileNo(), detail);
    }

    @Override
    public void onPermissionDenied() {
        u.a("You don't assign permission.", detail, false, 0, 80);
    }
}
