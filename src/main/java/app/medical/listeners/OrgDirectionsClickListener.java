/*
 * Starts navigation to the coordinates in orgInfo when the attached view is clicked. It checks
 * whether the maps application package is installed by asking the PackageManager for its
 * ApplicationInfo. If it is, it launches a VIEW intent with a google.navigation URI. Otherwise it
 * shows a cancelable dialog whose Install button calls OrgDetail.openMapsInStore.
 */
package app.medical.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;



import com.obrovan.medical.Activities.OrgDetail;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class OrgDirectionsClickListener implements View.OnClickListener {

    public final OrgDetail orgDetail;
    public final MedicalOrgInfoSpModel orgInfo;

    @Override
    public void onClick(View v) {
        boolean isGoogleMapInstalled=false;

        if(orgDetail==null) {
            Intrinsics.checkNotNullParameter(orgDetail, "context");
            throw null;
        } else {
            try {
                // getApplicationInfo throws NameNotFoundException when the package is absent,
                // which leaves the flag false.
                orgDetail.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
                isGoogleMapInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isGoogleMapInstalled = false;
            }

            if(isGoogleMapInstalled) {
                // Locale.ENGLISH keeps a dot as the decimal separator, where %f would give a comma
                // under locales such as German. For example, 10.5 and 20.25 become
                // google.navigation:q=10.500000,20.250000.
                String navigationUri = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f",
                        new Object[]{orgInfo.getLatLocation(), orgInfo.getLonLocation()});
                Intent intent= new Intent("android.intent.action.VIEW",
                        Uri.parse(navigationUri));
                orgDetail.startActivity(intent);
            } else {
                // The dialog uses the AlertDialogMap style and, being cancelable, can be dismissed
                // without installing.
                MaterialAlertDialogBuilder dialogBuilder= new MaterialAlertDialogBuilder(orgDetail, R.style.AlertDialogMap);
                MaterialAlertDialogBuilder dialogParams = dialogBuilder;
                dialogParams.setMessage("Install Google Maps");
                dialogParams.setCancelable(true);
                orgDetail.getClass();
                DialogInterface.OnClickListener installListener = (DialogInterface.OnClickListener) (new DialogInterface
                        .OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        orgDetail.openMapsInStore(dialog, which);
                    }
                });
                // The Install button forwards the dialog and the button id to
                // orgDetail.openMapsInStore.
                dialogParams.setPositiveButton("Install", installListener);

                dialogBuilder.create().show();
            }

        }

    }

    public OrgDirectionsClickListener(OrgDetail orgDetail, MedicalOrgInfoSpModel orgInfo) {
        this.orgDetail= orgDetail;
        this.orgInfo= orgInfo;
    }
}
