/*
 * Asks SearchInDistrictFragment for the next page of medicine search results once the last row of
 * its list scrolls into view.
 */
package app.medical.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaginationScrollListener2 extends RecyclerView.OnScrollListener {
    public final SearchInDistrictFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        SearchInDistrictFragment fragm = fragment;
        if (!fragm.loading && fragm.hasMoreData) {
            // Loads only when no load is running, more data is expected and the last visible
            // position is the final index, such as position 19 of 20 rows. Each load repeats the
            // search for the currently selected medicine.
            if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() == fragment.orgAdapter.getItemCount() - 1) {
                fragment.searchForMedicine(fragment.selectedMedicine, false);
            }
        }
    }

    public PaginationScrollListener2(SearchInDistrictFragment searchInDistrictFragment) {
        fragment = searchInDistrictFragment;
    }
}
