/*
 * Receives the outcome of a permission request: granted or denied.
 */
package app.alert.data;

public interface PermissionCallback {
    void onPermissionGranted();
    void onPermissionDenied();
}
