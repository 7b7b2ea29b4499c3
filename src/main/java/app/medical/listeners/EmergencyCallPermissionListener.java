package app.medical.listeners;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.EmergencyMsgModel;

import app.alert.data.PermissionCallback;

import e.f.a.c.y.u;

public final class EmergencyCallPermissionListener implements PermissionCallback {

    public final EmergencyUrgentActivity activity;
    public final EmergencyMsgModel model;

    public EmergencyCallPermissionListener(EmergencyUrgentActivity activity, EmergencyMsgModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onPermissionGranted() {
        // The number is read from the model bound at construction, so each listener dials only its
        // own message's contact.
        String phoneNo = model.getPhoneNo();
        u.a(phoneNo, this.activity);
    }

    @Override
    public void onPermissionDenied() {
        // A refusal passes the fixed text to u.a instead of placing the call.
        u.a("Call permission is required", this.activity, false, 0, 0, 8);
    }

}
