/*
 * Acts on the phone-call permission result for OrgDetailActivity. When the permission is granted,
 * it dials the organization's mobile number from the activity's model through ViewUtils.call. When
 * it is denied, it shows a message instead. A null number fails the not-null check before dialing.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.OrgDetailActivity;

import app.alert.data.PermissionCallback;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OrgPhoneCallCallback implements PermissionCallback {

    public final OrgDetailActivity activity;

    public OrgPhoneCallCallback(OrgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        String phoneNo = activity.getMedicalOrgInfoModel().getMobileNo();
        Intrinsics.checkNotNullExpressionValue(phoneNo, "medicalOrgInfoModel.mobileNo");
        ViewUtils.call(phoneNo, activity);
    }

    @Override
    public void onPermissionDenied() {
        ViewUtils.showMessage("You don't assign permission.", activity, false, 0, 80);
    }
}
