/*
 * Saves the doctor being edited by passing the activity to DoctorsAddUpdateActivity.saveDoctor.
 * The clicked view is ignored.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;

/**
 * Call {@link DoctorsAddUpdateActivity#saveDoctor} on click
 */

public final class DoctorsAddUpdateClickListener implements View.OnClickListener {

	public final DoctorsAddUpdateActivity activity;

	public DoctorsAddUpdateClickListener(DoctorsAddUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		DoctorsAddUpdateActivity.saveDoctor(activity);
	}
}
