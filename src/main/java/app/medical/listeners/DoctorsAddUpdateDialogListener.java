package app.medical.listeners;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;

import app.alert.data.RefreshCallback;

import e.f.a.c.y.u;

/**
 * Retries saving the doctor after a token refresh. If the refresh fails, the activity is closed
 * instead.
 */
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
        u.a(holder.activity);
    }
}
