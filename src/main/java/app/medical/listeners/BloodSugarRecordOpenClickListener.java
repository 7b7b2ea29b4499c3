/*
 * Opens a BloodSugarEditSheet on click. The sheet is shown through the activity's support fragment
 * manager, then given a reference back to the activity in recordActivity.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;

import app.medical.ui2.BloodSugarEditSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Initialize {@link BloodSugarEditSheet}
 *
 * @see BloodSugarRecordActivity
 */

public final class BloodSugarRecordOpenClickListener implements View.OnClickListener {

	public final BloodSugarRecordActivity activity;

	@Override
	public final void onClick(View v) {
		BloodSugarEditSheet banner = new BloodSugarEditSheet();
		// The sheet's own tag is passed as the fragment tag, and it is still null because the
		// fragment has not been added yet.
		banner.show(activity.getSupportFragmentManager(), banner.getTag());
		BloodSugarRecordActivity activity = this.activity;
		if (activity == null) {
			Intrinsics.checkNotNullParameter(activity, "context");
			throw null;
		}

		// show only commits a fragment transaction, so recordActivity is in place before the
		// sheet's views are created.
		banner.recordActivity = activity;
	}

	public BloodSugarRecordOpenClickListener(BloodSugarRecordActivity activity) {
		this.activity = activity;
	}
}
