package app.alert.data;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The "Install" button of the dialog shown where no Google Maps app is installed: opens the
 * store page of Google Maps with the helper's context.
 */
public final class InstallMapsListener implements DialogInterface.OnClickListener {
    public final VibrationHelper helper;

    public InstallMapsListener(VibrationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.maps"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.helper.context.startActivity(intent);
    }
}
