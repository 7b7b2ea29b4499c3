/*
 * Handles the export button on the blood pressure record screen. When the record adapter holds at
 * least one item, it requests storage permission and passes the outcome to a
 * BloodPressureExportListener; otherwise it only shows a "Nothing to export" message.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;

import app.alert.data.Permission;
import app.alert.data.PermissionManager;

import app.util.ViewUtils;

public final class BloodPressureExportClickListener implements View.OnClickListener {
  public final BloodPressureRecordActivity activity;

  @Override
  public final void onClick(View v) {
    if (activity.getRecordAdapter().getItemCount() > 0) {
      PermissionManager permissionManager = new PermissionManager(activity);
      // The manager is stored on the activity before the request is made, so the activity holds
      // the same manager that issued it.
      activity.permissionCallback = permissionManager;
      permissionManager.requestPermission(activity, Permission.StoragePermission.INSTANCE,
          new BloodPressureExportListener(activity));
    } else {
      ViewUtils.showMessage("Nothing to export", activity, false, 0);
    }
  }

  public BloodPressureExportClickListener(BloodPressureRecordActivity activity) {
    this.activity = activity;
  }
}
