/*
 * Click listener for the emergency notification switch. It reads the switch's checked state from
 * EmergencyNotificationSheet's cached views, saves it through the sheet's AppPreferences and logs
 * the new state under the tag 'checked'.
 */
package app.medical.ui2;

import android.util.Log;
import android.view.View;
import android.widget.Switch;

import app.alert.data.AppPreferences;
import app.resource.ids.ViewIds;

public final class SettingsSwitchListener implements View.OnClickListener {
    public final EmergencyNotificationSheet settingsFragment;

    public SettingsSwitchListener(EmergencyNotificationSheet settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    public final void onClick(View it) {
        AppPreferences preferences = this.settingsFragment.myPreference;

        Switch emergencySwitch = (Switch)this.settingsFragment.findCachedViewById(ViewIds.switch_emergency_notification);
        preferences.setEmergencyNotificationEnabled(emergencySwitch.isChecked());
        // The switch is fetched again only for the debug log, which prints the value that was just
        // saved.
        emergencySwitch = (Switch)this.settingsFragment.findCachedViewById(ViewIds.switch_emergency_notification);
        Log.d("checked", String.valueOf(emergencySwitch.isChecked()));
    }
}
