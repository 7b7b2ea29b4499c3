package app.medical.ui2;

import androidx.core.widget.NestedScrollView;

/**
 * Asks the disease sheet to load more when a nested scroll view is scrolled down to its bottom.
 */
public class ScrollToBottomListener implements NestedScrollView.OnScrollChangeListener {
    public final DiseaseBottomSheet host;

    public ScrollToBottomListener(DiseaseBottomSheet host) {
        this.host = host;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The last child's height minus the viewport height is the largest possible scroll. For
        // example, a child of 2000 and a view of 800 load from scrollY 1200.
        int pos = v.getChildAt(v.getChildCount() - 1) == null ? 0 : v.getChildAt(v.getChildCount() - 1).getMeasuredHeight();

        // scrollY > oldScrollY limits loading to downward scrolls, so bouncing back up at the end
        // does not load again.
        if (v.getChildAt(v.getChildCount() - 1) != null
                && scrollY >= pos - v.getMeasuredHeight() && scrollY > oldScrollY) {
            host.loadDisease(true);
        }
    }
}
