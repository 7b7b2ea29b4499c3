package app.medical.ui2;

import app.alert.data.AuthScreen;
import app.alert.data.RefreshCallback;
import app.util.ViewUtils;

/**
 * Token refresh callback for a delete. On success it repeats the same removal, which creates a new
 * RemoveHistoryCallback. A second unauthorized reply therefore refreshes again.
 */
public class RetryRemoveCallback implements RefreshCallback {
    public final RemoveHistoryCallback removeCallback;

    @Override
    public void onRefreshSucceeded() {
        // The retry reuses the sheet and entry held by the original callback.
        RemoveHistoryCallback removeHistoryCallback = removeCallback;
        removeHistoryCallback.sheet.removeHistory(removeHistoryCallback.historyDetail);
    }

    @Override
    public void onRefreshFailed() {
        MedicalHistoryDetailSheet sheet = removeCallback.sheet;
        MedicalHistoryDetailSheet.onSessionExpired(sheet); // session expired
        AuthScreen screen = AuthScreen.Login;
        ViewUtils.redirectToLogin(sheet.getActivity());
    }

    public RetryRemoveCallback(RemoveHistoryCallback removeHistoryCallback) {
        removeCallback = removeHistoryCallback;
    }
}
