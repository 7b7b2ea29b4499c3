/*
 * Starts a fresh organization search on submit. It clears the results adapter, resets isNewSearch
 * and sets the pagination request to the first page, then passes the query to runSearch. Typing on
 * its own does not search.
 */
package app.medical.listeners;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Activities.MedicalSearchActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.medical.ui.MapOrgAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start a new organization search when a query is submitted
 */

public final class MedicalSearchQueryListener implements SearchView.OnQueryTextListener {

	public final MedicalSearchActivity activity;

	@Override
	public final boolean onQueryTextSubmit(String query) {
		if (query == null) {
			Intrinsics.checkNotNullParameter(query, "query");
			throw null;
		}

		MedicalSearchActivity activity = this.activity;

		MapOrgAdapter medicalSearchViewAdapter = activity.medicalSearchViewAdapter;
		if (medicalSearchViewAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("medicalSearchViewAdapter");
			throw null;
		}

		// The adapter is cleared first so results from the previous query are not mixed with the
		// new ones. An unset adapter throws before any state changes.
		medicalSearchViewAdapter.clear();
		activity.isNewSearch = false;
		PaginationRequestModel paginationReqModel = activity.paginationRequest;
		if (paginationReqModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
			throw null;
		}

		// Paging restarts at offset 0 with a page size of 10, so the first request covers items 0
		// through 9.
		paginationReqModel.setLimit(10);
		paginationReqModel.setOffset(0);

		MedicalSearchActivity.runSearch(this.activity, query);
		// Returning true tells the SearchView that the submit was handled here.
		return true;
	}

	@Override
	public final boolean onQueryTextChange(String newText) {
		if (newText == null) {
			Intrinsics.checkNotNullParameter(newText, "newText");
			throw null;
		}

		return false;
	}

	public MedicalSearchQueryListener(MedicalSearchActivity activity) {
		this.activity = activity;
	}
}
