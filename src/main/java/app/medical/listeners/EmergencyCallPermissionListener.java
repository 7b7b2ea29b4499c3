/*
 * Permission callback for calling the phone number in the emergency message model it was built
 * with; a grant places the call through ViewUtils, a denial shows a notice.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.EmergencyMsgModel;

import app.alert.data.PermissionCallback;

import app.util.ViewUtils;

public final class EmergencyCallPermissionListener implements PermissionCallback {

    public final EmergencyUrgentActivity activity;
    /**
     * Each listener is tied to one message model, so each emergency entry needs its own listener
     * instance.
     */
    public final EmergencyMsgModel model;

    public EmergencyCallPermissionListener(EmergencyUrgentActivity activity, EmergencyMsgModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onPermissionGranted() {
        // The number is read when the grant arrives, not at construction, so later changes to the
        // model are picked up.
        String phoneNo = model.getPhoneNo();
        ViewUtils.call(phoneNo, this.activity);
    }

    @Override
    public void onPermissionDenied() {
        ViewUtils.showMessage("Call permission is required", this.activity, false, 0);
    }

}
