/*
 * Handles the answer to the map screen's location permission request. A grant turns on the
 * my-location layer; in nearby mode it then starts updates, or shows the GPS dialog if location is
 * off. A denial records in preferences whether a rationale would still be shown, then may ask
 * again. reservedX counts these repeats against reservedY.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrovan.medical.Activities.MapsActivity;

import app.alert.data.AppUtils;
import app.alert.data.DialogHelper;
import app.alert.data.Permission;
import app.alert.data.PermissionCallback;

import app.util.ViewUtils;

import androidx.core.app.ActivityCompat;

public class MapsLocationPermissionCallback implements PermissionCallback {

  public final MapsActivity activity;

  @Override
  public void onPermissionGranted() {
    activity.hasLocationPermission = true;
    activity.enableMyLocation();
    if (activity.district.isNearBy()) {
      if (!AppUtils.isLocationEnabled(activity)) {
        DialogHelper.showGpsDisabledDialog(activity);
      } else {
        activity.startLocationUpdates(activity.locationListener);
      }
    }
  }

  @Override
  public void onPermissionDenied() {
    // When no rationale would be shown, the flag is saved as true; otherwise the preferences file
    // is cleared. commit writes synchronously.
    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Permission.Companion.getPermissions().get(1).permissionName)) {
      SharedPreferences.Editor editor = activity.getSharedPreferences("location_dialog_preferences", Context.MODE_PRIVATE).edit();
      editor.putBoolean("location_dialog_preferences", true);
      editor.commit();
    } else {
      SharedPreferences.Editor editor = activity.getSharedPreferences("location_dialog_preferences", Context.MODE_PRIVATE).edit();
      editor.clear();
      editor.commit();
    }
    if (activity.district.isNearBy()) {
      if (!AppUtils.isLocationEnabled(activity)) {
        DialogHelper.showGpsDisabledDialog(activity);
      } else {
        // Nearby mode keeps asking while reservedX is below reservedY. With reservedY at 2, it
        // asks again at reservedX 0 and 1 and returns at 2.
        if (activity.reservedY <= activity.reservedX) return;
        ViewUtils.showToast("Location access required for 'Near by' to work. ", activity, false, 1);
        activity.checkLocationPermission();
        activity.reservedX++;
      }
    } else {
      // Other modes stop one retry earlier. With reservedY at 2, it asks again only at reservedX 0
      // and returns at 1.
      if (activity.reservedY <= activity.reservedX + 1) return;
      activity.checkLocationPermission();
      activity.reservedX++;
    }
  }

  public MapsLocationPermissionCallback(MapsActivity activity) {
    this.activity = activity;
  }
}
