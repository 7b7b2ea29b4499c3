package app.medical.listeners;

import android.view.View;

import app.alert.data.Permission;
import app.alert.data.PermissionManager;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;

import e.f.a.c.y.u;

/**
 * Starts a storage-permission export of blood sugar records, but only when the adapter reports
 * something to export.
 */
public final class BloodSugarExportClickListener implements View.OnClickListener {
    public final BloodSugarRecordActivity activity;

    @Override
    public final void onClick(View view) {
        // When a() is 0 or less, only a message is shown and no permission is asked for.
        if (this.activity.getBloodSugarRecordAdapter().a() > 0) {
            BloodSugarRecordActivity recordActivity = this.activity;
            if (recordActivity == null) {
                throw null;
            }
            (recordActivity.permissionManager = new PermissionManager(recordActivity))
                    .requestPermission(recordActivity, Permission.StoragePermission.instance,
                            new BloodSugarExportListener(recordActivity));
        } else {
            u.a("Nothing to export", this.activity, false, 0, 0, 8);
        }

    }

    public BloodSugarExportClickListener(BloodSugarRecordActivity activity) {
        this.activity = activity;
    }
}
