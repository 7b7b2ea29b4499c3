/*
 * Models each runtime permission as a singleton that pairs an Android permission name with the
 * request code passed to requestPermissions. PermissionManager matches results by these codes, so
 * the four codes, 42 to 45, must stay distinct. The list of all four is built by
 * AllPermissionsProvider the first time getPermissions is called and reused after that.
 */
package app.alert.data;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Permission {
    public static final PermissionCompanion Companion = new PermissionCompanion();
    /**
     * LazyKt.lazy is synchronized by default, so concurrent first reads still build only one list.
     */
    public static final Lazy<List<Permission>> all = LazyKt.lazy(AllPermissionsProvider.INSTANCE);
    public final String permissionName;
    public final int requestCode;

    public Permission(String permissionName2, int requestCode2) {
        this.permissionName = permissionName2;
        this.requestCode = requestCode2;
    }

    public static final class PermissionCompanion {

        public PermissionCompanion() {
        }

        public final List<Permission> getPermissions() {
            return all.getValue();
        }
    }

    public static final class CallPhonePermission extends Permission {
        public static final CallPhonePermission INSTANCE = new CallPhonePermission();

        public CallPhonePermission() {
            super("android.permission.CALL_PHONE", 43);
        }
    }

    public static final class LocationPermission extends Permission {
        public static final LocationPermission INSTANCE = new LocationPermission();

        public LocationPermission() {
            super("android.permission.ACCESS_FINE_LOCATION", 42);
        }
    }

    public static final class OverlayPermission extends Permission {
        public static final OverlayPermission INSTANCE = new OverlayPermission();

        public OverlayPermission() {
            super("android.permission.SYSTEM_ALERT_WINDOW", 44);
        }
    }

    public static final class StoragePermission extends Permission {
        public static final StoragePermission INSTANCE = new StoragePermission();

        public StoragePermission() {
            super("android.permission.WRITE_EXTERNAL_STORAGE", 45);
        }
    }
}
