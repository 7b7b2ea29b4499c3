/*
 * Loads more history details when the sheet's nested scroll view is scrolled down to its bottom
 * while owner.hasMore is set.
 */
package app.medical.ui2;

import androidx.core.widget.NestedScrollView;

public class BottomScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final MedicalHistoryDetailSheet owner;

    public BottomScrollListener(MedicalHistoryDetailSheet owner2) {
        this.owner = owner2;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Bottom test example: with the last child 3000 px tall and the view 1000 px tall, scrollY
        // must reach 2000; scrollY > oldScrollY ignores upward moves.
        if (this.owner.hasMore && v.getChildAt(v.getChildCount() - 1) != null && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
            this.owner.loadHistoryDetails();
        }
    }
}
