/*
 * Requests the next page of district services when the list is scrolled to its end.
 */
package app.medical.ui2;

import android.widget.AbsListView;

public class ListScrollListener implements AbsListView.OnScrollListener {
    public final ServicesInDistrictBottomSheet owner;

    public ListScrollListener(ServicesInDistrictBottomSheet owner2) {
        this.owner = owner2;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is reached when firstVisibleItem + visibleItemCount equals totalItemCount, e.g.
        // 30 + 10 = 40; the load also needs canLoadMore and a non-zero pageNumber.
        if (this.owner.canLoadMore && firstVisibleItem + visibleItemCount == totalItemCount && this.owner.canLoadMore && this.owner.pageNumber != 0) {
            this.owner.loadServices();
        }
    }
}
