/*
 * Stores the emergency alert switch's checked state in the fragment's AppPreferences on each
 * click, then logs that state. myPreference on the fragment must already be set: if it is null,
 * the Kotlin intrinsics throw UninitializedPropertyAccessException. A missing switch fails the
 * not-null check that follows.
 */
package app.medical.ui2;

import android.widget.Switch;

import app.alert.data.AppPreferences;
import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyAlertToggleListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(android.view.View it) {
        AppPreferences myPreference = this.fragment.myPreference;
        if (myPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPreference");
        }
        Switch alertSwitch = (Switch) this.fragment.findCachedViewById(ViewIds.switch_emergency_alert_notification);

        Intrinsics.checkNotNullExpressionValue(alertSwitch, "switch_emergency_alert_notification");
        myPreference.setEmergencyAlert(alertSwitch.isChecked());
        android.util.Log.d("checked", String.valueOf(((Switch) this.fragment.findCachedViewById(ViewIds.switch_emergency_alert_notification)).isChecked()));
    }

    public EmergencyAlertToggleListener(EmergencyNotificationSheet fragment) {
        super();
        this.fragment = fragment;
    }


   public final EmergencyNotificationSheet fragment;
}
