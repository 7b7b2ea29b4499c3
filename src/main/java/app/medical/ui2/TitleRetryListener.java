/*
 * Continues a medical history title load after a token refresh. On success, it repeats loadTitles
 * with the query stored in the callback. On failure, it clears the dialog's preferences, dismisses
 * the dialog and sends the user to the login screen.
 */
package app.medical.ui2;

import app.alert.data.RefreshCallback;

import app.util.ViewUtils;

public class TitleRetryListener implements RefreshCallback {

    public final MedicalHistoryTitlesCallback callback;

    public TitleRetryListener(MedicalHistoryTitlesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRefreshSucceeded() {
        MedicalHistoryTitlesDialog.reloadTitles(callback.parent,callback.model);
    }

    @Override
    public void onRefreshFailed() {
        callback.parent.preferences.clear();
        callback.parent.dialog.dismiss();
        ViewUtils.redirectToLogin(callback.parent.getActivity());
    }
}
