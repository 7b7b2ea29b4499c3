/*
 * Reacts to the refresh result for the blood-pressure record screen, which it reaches through the
 * owner callback. On failure it tells the user access is denied, closes the activity and sends
 * them to login. On success it reloads the records.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;
import com.obrovan.medical.Activities.BloodPressureRecordActivity.RecordAuthCallback;

import app.alert.data.RefreshCallback;

import app.util.ViewUtils;

public final class AuthorizationCallback implements RefreshCallback {

    public final RecordAuthCallback owner;

    public AuthorizationCallback(RecordAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshFailed() {
        ViewUtils.showMessage("You are not authorized to access", this.owner.activity, false, 0, 80);
        this.owner.activity.finish();
        ViewUtils.redirectToLogin(this.owner.activity);
    }

    @Override
    public void onRefreshSucceeded() {
        BloodPressureRecordActivity.access$refreshRecords(this.owner.activity);
    }
}
