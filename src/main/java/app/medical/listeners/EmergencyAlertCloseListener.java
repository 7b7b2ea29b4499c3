/*
 * Closes the emergency alert screen by calling finish on its EmergencyAlertActivity when the
 * attached view is clicked.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.EmergencyAlertActivity;

public final class EmergencyAlertCloseListener implements View.OnClickListener {
    public final EmergencyAlertActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    public EmergencyAlertCloseListener(EmergencyAlertActivity activity) {
        this.activity = activity;
    }
}
