/*
 * Handles a tap on an emergency entry's directions button. It checks whether the Google Maps
 * package is installed. If it is, it starts navigation to the entry's latitude and longitude
 * through a google.navigation intent. Otherwise it shows a cancelable dialog whose Install button
 * is handled by an InstallMapsListener.
 */
package app.medical.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.EmergencyMsgModel;
import com.obrovan.medical.R;

import app.alert.data.VibrationHelper;
import app.alert.data.InstallMapsListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;

/**
 * Listener for handling emergency message directions clicks.
 */
public final class EmergencyDirectionsListener implements View.OnClickListener {
    public final EmergencyListAdapter.EmergencyViewHolder holder;
    public final EmergencyMsgModel model;

    public EmergencyDirectionsListener(EmergencyListAdapter.EmergencyViewHolder holder, EmergencyMsgModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        EmergencyUrgentActivity activity = holder.getAdapter().activity;
        EmergencyMsgModel model = this.model;
        boolean mapsInstalled = false;
        // getApplicationInfo throws NameNotFoundException when the package is absent, which leaves
        // mapsInstalled false.
        try {
            activity.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            mapsInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Google Maps is not installed
        }
        if (mapsInstalled) {
            // Locale.ENGLISH keeps '.' as the decimal mark, so 27.7 and 85.3 become
            // q=27.700000,85.300000; under a comma-decimal locale both numbers would run together
            // in one comma-separated list.
            String navigationUri = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f",
                    model.getLattitude(), model.getLongitude());
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(navigationUri)));
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogMap);
            builder.setMessage("Install Google Maps");
            builder.setCancelable(true);
            // The Install button's listener wraps a VibrationHelper built on the activity.
            VibrationHelper installAction = new VibrationHelper(activity);
            InstallMapsListener installListener = new InstallMapsListener(installAction);
            builder.setPositiveButton("Install", installListener);
            Dialog dialog = builder.create();
            dialog.show();
        }
    }
}
