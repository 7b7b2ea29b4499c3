/*
 * Runs a fresh medical search when the query is submitted: the list adapter is cleared and the
 * sheet's paging fields are reset before searchMedical is called.
 */
package app.medical.ui2;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MedicalSearchBottomSheet fragment;

    public SearchQueryListener(MedicalSearchBottomSheet outer) {
        fragment = outer;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.medicalListAdapter.clear();
        fragment.medicalCard = 8;
        fragment.medicalLimit = 0;
        fragment.hasMoreDoctors = true;
        fragment.servicesOffset = 0;
        MedicalSearchBottomSheet.searchMedical(fragment, query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView's default handling.
        return false;
    }
}
