/*
 * Permission callback for the OrgDetail screen: a grant calls the organisation's mobile number
 * through ViewUtils, and a denial shows a notice that permission was not given.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.OrgDetail;

import app.alert.data.PermissionCallback;

import app.util.ViewUtils;

public class OrgDetailPermissionListener implements PermissionCallback {

    public final OrgDetail detail;

    public OrgDetailPermissionListener(OrgDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPermissionGranted() {

        // The number is read from detail.orgInfo when the grant arrives, so orgInfo must already
        // be loaded by then.
        ViewUtils.call(detail.orgInfo.getMobileNo(), detail);
    }

    @Override
    public void onPermissionDenied() {
        ViewUtils.showMessage("You don't assign permission.", detail, false, 0, 80);
    }
}
