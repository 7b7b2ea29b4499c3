/*
 * Reloads DoctorsInDistrictSheet's specializations when a search is submitted, resetting paging
 * before the load.
 */
package app.medical.ui2;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener3  implements SearchView.OnQueryTextListener {

    public final DoctorsInDistrictSheet fragment;

    public SearchQueryListener3(DoctorsInDistrictSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.resetPaging();
        fragment.loadSpecializations();
        // true marks the submit as handled so SearchView skips its default action; returning false
        // on text change means typing triggers no reload.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
