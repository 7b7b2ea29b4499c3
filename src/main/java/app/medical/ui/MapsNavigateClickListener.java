/*
 * Starts turn-by-turn navigation in Google Maps to a vacancy's coordinates, or offers to install
 * Maps when it is absent. The app counts as present when the package manager returns its
 * application info. A NameNotFoundException marks it as missing and leads to the install dialog.
 */
package app.medical.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.JobVacancySpModel;
import com.obrovan.medical.R;

import app.alert.data.InstallMapsListener;
import app.alert.data.VibrationHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;
import java.util.Locale;

public final class MapsNavigateClickListener implements View.OnClickListener {
    public final JobVacancyAdapter.JobVacancyViewHolder parent;
    public final JobVacancySpModel model;

    public MapsNavigateClickListener(JobVacancyAdapter.JobVacancyViewHolder jobVacancyViewHolder, JobVacancySpModel jobVacancySpModel) {
        this.parent = jobVacancyViewHolder;
        this.model = jobVacancySpModel;
    }

    @Override
    public final void onClick(View view) {
        JobVacancyActivity activity = this.parent.adapter.activity;
        JobVacancySpModel jobVacancySpModel = this.model;
        boolean mapsInstalled = true;
        try {
            activity.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
        } catch (PackageManager.NameNotFoundException unused) {
            mapsInstalled = false;
        }
        if (mapsInstalled) {
            Locale locale = Locale.ENGLISH;
            // Locale.ENGLISH keeps a dot as the decimal separator, so the comma only separates the
            // two values. For example, latitude 27.7 and longitude 85.3 give
            // google.navigation:q=27.700000,85.300000.
            String format = String.format(locale, "google.navigation:q=%f,%f", Arrays.copyOf(new Object[]{Double.valueOf(jobVacancySpModel.getLatitude()), Double.valueOf(jobVacancySpModel.getLongitude())}, 2));
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(format)));
            // Returning here skips the install dialog when navigation was started.
            return;
        }
        // The dialog can be dismissed by back or an outside tap, and offers a single Install
        // button handled by an InstallMapsListener built with a VibrationHelper.
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogMap);

        String str = "Install Google Maps";
        alertDialogBuilder.setMessage(str);
        alertDialogBuilder.setCancelable(true);

        VibrationHelper vibrationHelper = new VibrationHelper(activity);
        InstallMapsListener installMapsListener = new InstallMapsListener(vibrationHelper);
        alertDialogBuilder.setPositiveButton("Install", installMapsListener);
        Dialog alertD = alertDialogBuilder.create();
        alertD.show();
    }
}
