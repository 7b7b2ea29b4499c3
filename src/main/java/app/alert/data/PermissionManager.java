/*
 * Runs one permission request and routes its result to the caller's callback. requestPermission
 * stores the callback and reports granted at once if the permission is held; otherwise it asks the
 * system with the permission's request code. The activity must forward its
 * onRequestPermissionsResult here, where the code is mapped to granted or denied. Only the latest
 * callback is kept, so overlapping requests all report to the last caller.
 */
package app.alert.data;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionManager {
    public PermissionCallback callback;
    public LocationManager locationManager;
    public final Context context;

    public PermissionManager(Context context) {
        this.context = context;
    }

    public final void requestPermission(Activity activity, Permission permission, PermissionCallback permissionCallBack) {
        this.callback = permissionCallBack;
        String perm = permission.permissionName;
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(activity, perm) == 0) {
            permissionCallBack.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{perm}, permission.requestCode);
        }
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        boolean granted;
        if (requestCode == Permission.OverlayPermission.INSTANCE.requestCode) {
            // Overlay access is not reported through grantResults, so it is checked directly
            granted = Build.VERSION.SDK_INT > 23 && Settings.canDrawOverlays(this.context);
        } else {
            // Any other code counts as denied, and so does an empty grantResults, as when the
            // request is interrupted. Only the first entry is read because one permission is
            // requested at a time.
            granted = (requestCode == Permission.LocationPermission.INSTANCE.requestCode
                    || requestCode == Permission.CallPhonePermission.INSTANCE.requestCode
                    || requestCode == Permission.StoragePermission.INSTANCE.requestCode)
                    && grantResults.length > 0 && grantResults[0] == 0;
        }
        // Null until requestPermission has run, so that call must come first.
        callback = this.callback;
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }
}
