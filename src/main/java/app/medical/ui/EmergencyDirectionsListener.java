package app.medical.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.EmergencyMsgModel;
import com.obrovan.medical.R;

import app.medical.data.InstallMapsAction;
import app.alert.data.InstallMapsListener;

import e.f.a.c.z.b;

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
        try {
            // The lookup doubles as the install check: getApplicationInfo throws
            // NameNotFoundException when the package is absent, which leaves mapsInstalled false.
            activity.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            mapsInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Google Maps is not installed
        }
        if (mapsInstalled) {
            // Locale.ENGLISH keeps the decimal point a dot. In a locale that uses commas, %f would
            // print "27,700000" and break the "lat,lng" pair. %f always writes six decimals.
            String navigationUri = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f",
                    model.getLattitude(), model.getLongitude());
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(navigationUri)));
        } else {
            // Without Maps, no navigation intent is sent; an install prompt is shown instead.
            b builder = new b(activity, R.style.AlertDialogMap);
            AlertController.AlertParams params = builder.a_4;
            params.h = "Install Google Maps";
            params.m = true;
            InstallMapsAction installAction = new InstallMapsAction(activity);
            InstallMapsListener installListener = new InstallMapsListener(installAction);
            AlertController.AlertParams buttonParams = builder.a_4;
            buttonParams.i = "Install";
            buttonParams.j = installListener;
            Dialog dialog = builder.a();
            dialog.show();
        }
    }
}
