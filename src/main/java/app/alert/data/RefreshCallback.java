/*
 * Tells the caller of AppUtils.refreshToken whether the refresh succeeded or failed.
 */
package app.alert.data;

public interface RefreshCallback {
    void onRefreshFailed();
    void onRefreshSucceeded();
}
