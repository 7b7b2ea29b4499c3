/*
 * Handles a tap on an emergency entry's call button by requesting the phone-call permission
 * through a new PermissionManager, with an EmergencyCallPermissionListener built for this entry's
 * message receiving the outcome.
 */
package app.medical.ui;

import android.view.View;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.EmergencyMsgModel;

import app.alert.data.Permission;
import app.alert.data.PermissionManager;
import app.medical.listeners.EmergencyCallPermissionListener;

/**
 * Listener for handling emergency message call clicks.
 */
public final class EmergencyCallListener implements View.OnClickListener {
    public final EmergencyListAdapter.EmergencyViewHolder holder;
    public final EmergencyMsgModel model;

    public EmergencyCallListener(EmergencyListAdapter.EmergencyViewHolder holder, EmergencyMsgModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The activity is reached through the holder's owning adapter, so the listener keeps no
        // reference of its own.
        EmergencyUrgentActivity activity = holder.getAdapter().activity;
        // The manager is stored in the activity's permissionCallback before the request is made,
        // so the activity holds the manager that issued it.
        EmergencyMsgModel model = this.model;
        (activity.permissionCallback = new PermissionManager(activity))
                .requestPermission(activity, Permission.CallPhonePermission.INSTANCE, new EmergencyCallPermissionListener(activity, model));
    }
}
