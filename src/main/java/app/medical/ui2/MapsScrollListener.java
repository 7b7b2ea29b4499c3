/*
 * Asks the maps activity for the next page of organizations when the scroll view reaches its
 * bottom while the user scrolls down.
 */
package app.medical.ui2;

import androidx.core.widget.NestedScrollView;

public class MapsScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final MapsPanelFragment mapsFragment;

    public MapsScrollListener(MapsPanelFragment fragment) {
        mapsFragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if(v.getChildAt(v.getChildCount() - 1) != null)
        {
            // The bottom is reached when scrollY is at least the last child's height minus the
            // view's height; for example, 2400 − 800 needs a scrollY of 1600 or more.
            if(scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) )
            {
                // Only downward movement counts, so resting at the bottom or scrolling back up
                // starts no load.
                if(scrollY > oldScrollY)
                {
                    // A load also needs hasMore set, an item count no greater than pageLimit +
                    // pageOffset (10 + 20 allows up to 30 items), and a non-zero loadCount.
                    if(mapsFragment.mapsActivity.hasMore
                            && mapsFragment.medicalAdapter.getItemCount()<= mapsFragment.mapsActivity.pageLimit+ mapsFragment.mapsActivity.pageOffset
                               && mapsFragment.mapsActivity.loadCount!=0){
                        mapsFragment.mapsActivity.loadOrganizations();
                    }
                }
            }
        }
    }
}
