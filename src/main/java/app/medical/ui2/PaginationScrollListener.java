/*
 * Asks the medicine sheet for more medicines when its list is scrolled to the end.
 */
package app.medical.ui2;

import android.widget.AbsListView;

public class PaginationScrollListener implements AbsListView.OnScrollListener {
    public final MedicineBottomSheet owner;

    public PaginationScrollListener(MedicineBottomSheet medicineBottomSheet) {
        this.owner = medicineBottomSheet;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    // loads the next page once the last item is visible
    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // i, i2 and i3 are the first visible item, the visible count and the total: 10 + 5 == 15
        // loads, while pageIndex 0 or hasMore false skips the load.
        if (this.owner.hasMore && i + i2 == i3 && this.owner.pageIndex != 0) {
            this.owner.loadMedicines();
        }
    }
}
