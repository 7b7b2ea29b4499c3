/*
 * Opens EmergencyUrgentActivity from the emergency alert screen with an explicit Intent. The alert
 * activity itself is not finished here.
 */
package app.medical.listeners;

import android.content.Intent;
import android.view.View;

import com.obrovan.medical.Activities.EmergencyAlertActivity;
import com.obrovan.medical.Activities.EmergencyUrgentActivity;

public final class EmergencyUrgentOpenListener implements View.OnClickListener {
    public final EmergencyAlertActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, EmergencyUrgentActivity.class));
    }

    public EmergencyUrgentOpenListener(EmergencyAlertActivity activity) {
        this.activity = activity;
    }
}
