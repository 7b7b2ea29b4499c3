package app.medical.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.obrovan.medical.Activities.OrgDetail;
import com.obrovan.medical.Model.FutsalOrgInfoSpModel;
import com.obrovan.medical.R;

import e.f.a.c.z.b;

import java.util.Locale;

import m.r.c.h_2;

/**
 * Starts turn-by-turn navigation to the organisation in Google Maps. When Maps isn't installed, it
 * offers to install it instead.
 */
public class OrgDirectionsClickListener implements View.OnClickListener {

    public final OrgDetail orgDetail;
    public final FutsalOrgInfoSpModel orgInfo;

    @Override
    public void onClick(View v) {
        boolean isGoogleMapInstalled=false;

        if(orgDetail==null) {
            h_2.a("context");
            throw null;
        } else {
            try {
                // NameNotFoundException means the Maps package could not be found, which takes the
                // install-dialog branch.
                orgDetail.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
                isGoogleMapInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isGoogleMapInstalled = false;
            }

            if(isGoogleMapInstalled) {
                // Locale.ENGLISH keeps '.' as the decimal mark. %f prints six decimals: 27.7 and
                // 85.3 become "google.navigation:q=27.700000,85.300000".
                String navigationUri = String.format(Locale.ENGLISH, "google.navigation:q=%f,%f",
                        new Object[]{orgInfo.getLatLocation(), orgInfo.getLonLocation()});
                Intent intent= new Intent("android.intent.action.VIEW",
                        Uri.parse(navigationUri));
                orgDetail.startActivity(intent);
            } else {
                // The dialog's single "Install" button calls orgDetail.onInstallMapsClicked with
                // the dialog and the button pressed.
                b dialogBuilder= new b(orgDetail, R.style.AlertDialogMap);
                AlertController.b dialogParams = dialogBuilder.a_4;
                dialogParams.h = "Install Google Maps";
                dialogParams.m = true;
                orgDetail.getClass();
                DialogInterface.OnClickListener installListener = (DialogInterface.OnClickListener) (new DialogInterface
                        .OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        orgDetail.onInstallMapsClicked(dialog, which);
                    }
                });
                dialogParams.i = "Install";
                dialogParams.j = installListener;
                dialogBuilder.a().show();
            }

        }

    }

    public OrgDirectionsClickListener(OrgDetail orgDetail, FutsalOrgInfoSpModel orgInfo) {
        this.orgDetail= orgDetail;
        this.orgInfo= orgInfo;
    }
}
