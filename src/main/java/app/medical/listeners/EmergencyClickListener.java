/*
 * Routes a click on the attached view to the activity's static showDialog, passing the activity
 * that owns this listener.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;

public final class EmergencyClickListener implements View.OnClickListener{

    public final EmergencyUrgentActivity activity;

    public EmergencyClickListener(EmergencyUrgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        EmergencyUrgentActivity.showDialog(activity);
    }
}
