/*
 * Reacts to the result of a refresh started through BloodSugarRecordActivity's RefreshHandler. A
 * failed refresh closes the activity, and a successful one reloads its reports. The activity is
 * reached through the handler's activity field.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;

import app.alert.data.RefreshCallback;

import app.util.ViewUtils;

/**
 * Close the activity when the refresh fails, reload the reports when it succeeds
 */

public final class BloodSugarRecordCallback implements RefreshCallback {

	public final BloodSugarRecordActivity.RefreshHandler owner;

	@Override
	public void onRefreshFailed() {
		// finish is called before afterFinish, so the helper receives an activity that is already
		// finishing.
		owner.activity.finish();
		ViewUtils.afterFinish(owner.activity);
	}

	@Override
	public void onRefreshSucceeded() {
		BloodSugarRecordActivity.access$reloadReports(owner.activity);
	}

	public BloodSugarRecordCallback(BloodSugarRecordActivity.RefreshHandler owner) {
		this.owner = owner;
	}
}
