/*
 * Handles the export button on the blood-sugar record screen. When the record adapter holds at
 * least one item, it creates a PermissionManager for the activity, stores it in the activity's
 * permissionCallback field, and requests storage permission with a BloodSugarExportListener as the
 * result handler. When the list is empty, it only shows a message.
 */
package app.medical.listeners;

import android.view.View;

import app.alert.data.Permission;
import app.alert.data.PermissionManager;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;

import app.util.ViewUtils;

public final class BloodSugarExportClickListener implements View.OnClickListener {
    public final BloodSugarRecordActivity activity;

    @Override
    public final void onClick(View view) {
        if (this.activity.getBloodSugarRecordAdapter().getItemCount() > 0) {
            BloodSugarRecordActivity recordActivity = this.activity;
            if (recordActivity == null) {
                throw null;
            }
            (recordActivity.permissionCallback = new PermissionManager(recordActivity))
                    .requestPermission(recordActivity, Permission.StoragePermission.INSTANCE,
                            new BloodSugarExportListener(recordActivity));
        } else {
            ViewUtils.showMessage("Nothing to export", this.activity, false, 0);
        }

    }

    public BloodSugarExportClickListener(BloodSugarRecordActivity activity) {
        this.activity = activity;
    }
}
