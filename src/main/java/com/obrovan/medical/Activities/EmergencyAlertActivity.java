/*
 * Shows an alert screen whose short message, description and title come from the launching
 * intent's "title", "body" and "header" extras. One button is handled by
 * EmergencyAlertCloseListener and the other by EmergencyUrgentOpenListener. Window flags let it
 * appear above the lock screen.
 */
package com.obrovan.medical.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.R;

import app.medical.listeners.EmergencyAlertCloseListener;
import app.medical.listeners.EmergencyUrgentOpenListener;
import app.resource.ids.ViewIds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class EmergencyAlertActivity extends AppCompatActivity {
    public HashMap viewCache;


    /**
     * Caches each view by id after its first findViewById, null results included.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View myView = (View) this.viewCache.get(id);
        if (myView == null) {
            myView = findViewById(id);
            this.viewCache.put(id, myView);
        }


        return myView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.emergency_alert_content);
        // Touches outside the window do not finish the activity.
        this.setFinishOnTouchOutside(false);
        // Dismiss the keyguard, show over the lock screen, turn the screen on and keep it on
        this.getWindow().addFlags(6815872);
        ((MaterialButton) findCachedView(ViewIds.btnOk)).setOnClickListener(new EmergencyAlertCloseListener(this));
        ((MaterialButton) findCachedView(ViewIds.btn_View)).setOnClickListener(new EmergencyUrgentOpenListener(this));
        // Extras are null-checked for each field. With no extras, every text view is given null,
        // which a TextView shows as empty.
        Bundle extras = getIntent().getExtras();
        ((TextView) findCachedView(ViewIds.txt_msg_in_short)).setText(extras != null ? extras.getString("title") : null);
        extras = getIntent().getExtras();
        ((TextView) findCachedView(ViewIds.txt_msg_description)).setText(extras != null ? extras.getString("body") : null);
        extras = getIntent().getExtras();
        ((TextView) findCachedView(ViewIds.txt_req_title)).setText(extras != null ? extras.getString("header") : null);


    }
}
