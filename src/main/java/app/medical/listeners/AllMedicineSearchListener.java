/*
 * Wires the medicine search box to AllMedicineListing. Submitting a query resets the listing's
 * paging state and reloads medicines. Typing on its own starts nothing.
 */
package app.medical.listeners;

import androidx.appcompat.widget.SearchView;

import com.obrovan.medical.Activities.AllMedicineListing;

import kotlin.jvm.internal.Intrinsics;

/**
 * Initiate search for medicines
 */

public final class AllMedicineSearchListener implements SearchView.OnQueryTextListener {

	public final AllMedicineListing listing;

	@Override
	public final boolean onQueryTextSubmit(String query) {
		if (query == null) {
			Intrinsics.checkNotNullParameter(query, "query");
			throw null;
		}

		// Paging is reset before loadMedicines so the reload runs against fresh paging state.
		AllMedicineListing.resetPagination(listing);
		listing.loadMedicines();
		// Returning true marks the submit as handled, so the SearchView skips its default submit
		// action.
		return true;
	}

	@Override
	public final boolean onQueryTextChange(String newText) {
		if (newText == null) {
			Intrinsics.checkNotNullParameter(newText, "newText");
			throw null;
		}

		// Returning false leaves each keystroke to the SearchView's default handling, so no search
		// runs until submit.
		return false;
	}

	public AllMedicineSearchListener(AllMedicineListing listing) {
		this.listing = listing;
	}
}
