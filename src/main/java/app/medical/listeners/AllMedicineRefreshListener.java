/*
 * Handles pull-to-refresh on the all-medicines list: it stops the swipe indicator, resets the
 * listing's paging state and reloads the medicines.
 */
package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.AllMedicineListing;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class AllMedicineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllMedicineListing listing;

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) listing.getCachedView(ViewIds.pullToRefresh_allmedicines);
        Intrinsics.checkNotNullExpressionValue(pullToRefresh, "pullToRefresh_allmedicines");
        // The indicator is turned off at once, not after the load, so it does not track how long
        // loadMedicines takes.
        pullToRefresh.setRefreshing(false);
        // Must run before loadMedicines so that the reload sees the reset paging state.
        AllMedicineListing.resetPagination(listing);
        listing.loadMedicines();
    }


    public AllMedicineRefreshListener(AllMedicineListing listing) {
        this.listing = listing;
    }
}
