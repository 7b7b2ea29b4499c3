/*
 * Handles the outcome of a refresh for the blood sugar dialog. On success it deletes the report
 * held in the dialog state; on failure it finishes the activity and sends the user to login.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.BloodSugarRecordActivity.BloodSugarDialogState;

import app.alert.data.RefreshCallback;

import app.util.ViewUtils;

public final class BloodSugarDialogListener implements RefreshCallback {

    public final BloodSugarDialogState holder;

    public BloodSugarDialogListener(BloodSugarDialogState holder) {
        this.holder = holder;
    }

    @Override
    public void onRefreshSucceeded() {
        holder.getActivity().deleteReport(holder.getReport());
    }
    @Override
    public void onRefreshFailed() {
        holder.getActivity().finish();
        ViewUtils.redirectToLogin(holder.getActivity());
    }
}
