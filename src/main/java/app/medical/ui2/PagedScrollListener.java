/*
 * Loads the next doctor page when the list is scrolled to its last item, provided the fragment
 * reports more data and pageIndex is not zero.
 */
package app.medical.ui2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagedScrollListener extends RecyclerView.OnScrollListener {
    public final DoctorSearchFragment fragment;

    public PagedScrollListener(DoctorSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        if (fragment.hasMore && layoutManager != null) {
            // Fires only with the final item on screen. With limit 10, offset 0 and 10 items,
            // position 9 is visible and 10 <= 10, so loadDoctors runs; with no items both sides
            // are -1.
            if (layoutManager.findLastVisibleItemPosition() == fragment.doctorAdapter.getItemCount() - 1) {
                if (fragment.doctorAdapter.getItemCount() <= fragment.limit + fragment.offset) {
                    if (fragment.pageIndex != 0)
                        fragment.loadDoctors();
                }
            }
        }
    }
}
