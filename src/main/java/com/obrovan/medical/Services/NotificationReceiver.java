/*
 * Reacts to a broadcast by opening the emergency alert screen with the title, body and request
 * type taken from the incoming intent's extras. Each extra is looked up by the name of a
 * NotificationKey constant, and the title and body are passed on under the same names. The request
 * type becomes a "header" extra with " Request" appended.
 */
package com.obrovan.medical.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrovan.medical.Activities.EmergencyAlertActivity;

import app.alert.data.NotificationKey;

public final class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent gotoEmergencyAlertScreen = new Intent(context, EmergencyAlertActivity.class);
        // A receiver is not an activity context, so Android needs this flag to start an activity
        // from here.
        gotoEmergencyAlertScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        gotoEmergencyAlertScreen.putExtra(NotificationKey.title.name(), intent != null ? intent.getStringExtra(NotificationKey.title.name()) : null);
        gotoEmergencyAlertScreen.putExtra(NotificationKey.body.name(), intent != null ? intent.getStringExtra(NotificationKey.body.name()) : null);
        // A null intent or a missing req_type extra leaves this null, and the concatenation below
        // then yields "null Request"; a value of "Blood" gives "Blood Request".
        String requestType = intent != null ? intent.getStringExtra(NotificationKey.req_type.name()) : null;
        gotoEmergencyAlertScreen.putExtra("header", requestType + " Request");

        // Skips the launch when no context is supplied, so the intent built above is simply
        // dropped.
        if (context != null) {
            context.startActivity(gotoEmergencyAlertScreen);
        }
    }

}
