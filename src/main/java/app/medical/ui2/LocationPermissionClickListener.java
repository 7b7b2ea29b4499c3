/*
 * Click handler that starts location lookup for EmergencyRequestFragment. It registers the
 * fragment's permissionCallback with the fragment's PermissionManager, then either reports the
 * location permission as already granted or asks the system for it, and finally switches the
 * get-location button to a locating state.
 */
package app.medical.ui2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.R;

import app.alert.data.Permission;
import app.alert.data.PermissionCallback;
import app.alert.data.PermissionManager;
import app.resource.ids.ViewIds;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionClickListener implements View.OnClickListener {

    public final EmergencyRequestFragment fragment;

    public LocationPermissionClickListener(EmergencyRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PermissionManager helper = this.fragment.getAppPermission();
        EmergencyRequestFragment fragment = this.fragment;
        Permission permission = Permission.LocationPermission.INSTANCE;

        PermissionCallback permissionCallBack = fragment.permissionCallback;

        if (fragment == null) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            throw null;
        } else if (permission == null) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        } else if (permissionCallBack == null) {
            Intrinsics.checkNotNullParameter(permissionCallBack, "permissionCallBack");
            throw null;
        } else {
            // Stored on the manager so a permission result delivered later can reach the same
            // callback.
            helper.callback = permissionCallBack;
            Context context = fragment.getContext();
            // A null context falls through to the request branch; when already granted, the
            // callback runs synchronously, before the button changes below.
            if ((context != null) && (ContextCompat.checkSelfPermission(context,permission.permissionName) == PackageManager.PERMISSION_GRANTED)) {
                    permissionCallBack.onPermissionGranted();
            }
            else {
                // The user's answer arrives in the fragment's onRequestPermissionsResult with
                // permission.requestCode.
                fragment.requestPermissions(new String[]{permission.permissionName},permission.requestCode);
            }

            // Runs in both branches, so the button shows Locating... even while the permission
            // dialog is still open.
            MaterialButton locationButton = (MaterialButton)this.fragment.findCachedView(ViewIds.btn_get_my_location);
            Intrinsics.checkNotNullExpressionValue(locationButton, "btn_get_my_location");
            locationButton.setText("Locating...");
            locationButton = (MaterialButton)this.fragment.findCachedView(ViewIds.btn_get_my_location);
            Intrinsics.checkNotNullExpressionValue(locationButton, "btn_get_my_location");
            locationButton.setIcon(this.fragment.getMyActivity().getDrawable(R.drawable.ic_my_location_black_24dp));
        }

    }
}
