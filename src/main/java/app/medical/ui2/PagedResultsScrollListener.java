/*
 * Loads the next facility page when the list is scrolled to its last item, provided the fragment
 * reports more data and at least one page counter step has happened.
 */
package app.medical.ui2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagedResultsScrollListener extends RecyclerView.OnScrollListener {
    public final FacilitySearchFragment fragment;

    public PagedResultsScrollListener(FacilitySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        if (fragment.hasMore && layoutManager != null) {
            // Fires only with the final item on screen. With pageSize 10, pageOffset 20 and 30
            // items, position 29 is visible and 30 <= 30, so loadFacilities runs; with no items
            // both sides are -1.
            if (layoutManager.findLastVisibleItemPosition() == fragment.facilityAdapter.getItemCount() - 1) {
                if (fragment.facilityAdapter.getItemCount() <= fragment.pageSize + fragment.pageOffset) {
                    if (fragment.loadedPages != 0)
                        fragment.loadFacilities();
                }
            }
        }
    }
}
