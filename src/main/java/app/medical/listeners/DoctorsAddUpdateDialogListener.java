/*
 * DoctorsSaveObserver creates this callback when a save result needs authentication. After a
 * successful refresh it runs saveDoctor again on the same activity; on failure it finishes the
 * activity and opens login.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;

import app.alert.data.RefreshCallback;

import app.util.ViewUtils;

public final class DoctorsAddUpdateDialogListener implements RefreshCallback {

    public final DoctorsSaveObserver holder;

    public DoctorsAddUpdateDialogListener(DoctorsSaveObserver holder) {
        this.holder = holder;
    }

    @Override
    public void onRefreshSucceeded() {
        DoctorsAddUpdateActivity.saveDoctor(holder.activity);
    }
    @Override
    public void onRefreshFailed() {
        holder.activity.finish();
        ViewUtils.redirectToLogin(holder.activity);
    }
}
