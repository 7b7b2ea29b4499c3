/*
 * Handles a tap on a specialization suggestion. It reads the tapped entry by position from the
 * activity's loadSpecializationAdapter, copies its id and name into a new model, adds that copy to
 * specialistSuggestedListAdapter and empties the input field. Both adapters must be set before the
 * first tap, or an uninitialized-property exception is thrown.
 */
package app.medical.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.MultiAutoCompleteTextView;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;
import com.obrovan.medical.Model.DocSpecializationSpModel;

import app.resource.ids.ViewIds;
import app.medical.ui.DocSpecializationAdapter;
import app.medical.ui.DoctorSpecializationAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Add the selected speciality and reset text
 *
 * @see ViewIds#autocomplete_specialization
 * @see DocSpecializationAdapter
 */

public final class DoctorsSpecializationItemClickListener implements AdapterView.OnItemClickListener {

	public final DoctorsAddUpdateActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long l2) {
		DocSpecializationAdapter loadSpecializationAdapter = activity.loadSpecializationAdapter;
		if (loadSpecializationAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("loadSpecializationAdapter");
			throw null;
		}

		// position indexes the adapter's specializations list directly, so the list must follow
		// the dropdown's order; a tap on the third row reads index 2. A null entry throws just
		// below.
		DocSpecializationSpModel docSpecializationSpModel
				= loadSpecializationAdapter.specializations.get(position);
		// A new model is built instead of adding the list entry itself, so the selected list holds
		// its own object with only the id and the name copied.
		DocSpecializationSpModel newDocSpecializationSpModel = new DocSpecializationSpModel();
		if (docSpecializationSpModel == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		newDocSpecializationSpModel.setConfigSpecialistId(docSpecializationSpModel.getConfigSpecialistId());
		newDocSpecializationSpModel.setDocSpecialization(docSpecializationSpModel.getDocSpecialization());
		DoctorSpecializationAdapter specialistSuggestedListAdapter = activity.specialistSuggestedListAdapter;
		if (specialistSuggestedListAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("specialistSuggestedListAdapter");
			throw null;
		}

		specialistSuggestedListAdapter.addSpecialization(newDocSpecializationSpModel);
		MultiAutoCompleteTextView autocomplete_specialization =
				(MultiAutoCompleteTextView) activity.findCachedView(ViewIds.autocomplete_specialization);
		// Emptying the text readies the field for the next specialization.
		autocomplete_specialization.setText("");
	}

	public DoctorsSpecializationItemClickListener(DoctorsAddUpdateActivity activity) {
		this.activity = activity;
	}
}
