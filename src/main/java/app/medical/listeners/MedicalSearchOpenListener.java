/*
 * Expands the organization SearchView when the bound view is clicked, and moves focus into it so
 * typing can start right away.
 */
package app.medical.listeners;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Activities.MedicalSearchActivity;

import app.resource.ids.ViewIds;

/**
 * Initialize SearchView on click
 */

public final class MedicalSearchOpenListener implements View.OnClickListener {

	public final MedicalSearchActivity activity;

	public MedicalSearchOpenListener(MedicalSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SearchView searchView = (SearchView) activity.findCachedView(ViewIds.search_medical);
		searchView.setIconifiedByDefault(true);
		// setIconified(false) expands the view even though it is iconified by default.
		// requestFocus then puts the cursor in its query field.
		searchView.setIconified(false);
		searchView.requestFocus();
	}
}
