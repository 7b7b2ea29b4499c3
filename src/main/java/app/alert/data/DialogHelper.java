/*
 * Builds Material dialogs. Two static prompts send the user to system settings, and loading
 * dialogs are made through a shared instance. The static methods build and show their dialog at
 * once. The loading methods only build one, so the caller must show and dismiss it, and each call
 * replaces dialogBuilder with a fresh builder.
 */
package app.alert.data;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obrovan.medical.R;

public class DialogHelper {
    /**
     * Created eagerly. getInstance recreates it only if something has set this public field to
     * null.
     */
    public static DialogHelper instance = new DialogHelper();
    public MaterialAlertDialogBuilder dialogBuilder;

    public static void showLocationPermissionDialog(final Context context) {
        // Not cancelable, so back presses and outside taps don't close it; only the two buttons
        // do.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, R.style.MaterialDialog_Location);
        builder.setCancelable(false);
        builder.setTitle("Location Permission Required !!");
        builder.setMessage("Please turn on location permission for further actions..\n\nGo to ' Settings screen'\nSelect Permissions -> Enable permission");

        builder.setPositiveButton("Open Manually", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI naming this app opens the details-settings screen on its own
                // entry, where its permissions are changed.
                Uri uri = Uri.fromParts("package",context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });

        // A null listener still closes the dialog when Cancel is tapped.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public static void showGpsDisabledDialog(final Context context) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialog_Load);
        builder.setMessage(R.string.gps_gps_not_enabled);
        builder.setPositiveButton("Open", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system location-source settings.
                Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(callGPSSettingIntent);
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public AlertDialog createLoadingDialog(Activity mContext) {
        dialogBuilder = new MaterialAlertDialogBuilder(mContext, R.style.AlertDialogCustom);
        dialogBuilder.setView(R.layout.progress_layout);
        return dialogBuilder.create();
    }

    public AlertDialog createMessageLoadingDialog(Activity mContext, String message) {
        dialogBuilder = new MaterialAlertDialogBuilder(mContext, R.style.AlertDialogCustom);
        // Inflated with no parent. progress_layout must contain txt_loading_msg, or findViewById
        // returns null and setText throws.
        final View loadingView = LayoutInflater.from(mContext).inflate(R.layout.progress_layout, null);
        TextView msg = loadingView.findViewById(R.id.txt_loading_msg);
        msg.setText(message);

        dialogBuilder.setView(loadingView);
        return dialogBuilder.create();
    }
}
