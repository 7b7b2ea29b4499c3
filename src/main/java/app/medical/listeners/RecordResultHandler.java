/*
 * Acts on a refresh result before a blood-pressure record is deleted. On success it has the
 * activity delete the owner's model. On failure it closes the activity and redirects to login.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.BloodPressureRecordActivity.RecordResultCallback;

import app.alert.data.RefreshCallback;

import app.util.ViewUtils;

public final class RecordResultHandler implements RefreshCallback {

    public final RecordResultCallback owner;

    public RecordResultHandler(RecordResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshFailed() {
        this.owner.activity.finish();
        ViewUtils.redirectToLogin(this.owner.activity);
    }

    @Override
    public void onRefreshSucceeded() {
        this.owner.activity.deleteRecord(this.owner.model);
    }
}
