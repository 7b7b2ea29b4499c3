/*
 * Loads the next page of medicines when the list reaches its end, as long as no load is running
 * and more pages exist.
 */
package app.medical.listeners;

import android.widget.AbsListView;

import com.obrovan.medical.Activities.AllMedicineListing;

import kotlin.jvm.internal.Intrinsics;

public final class AllMedicineScrollListener implements AbsListView.OnScrollListener {
    public final AllMedicineListing listing;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // checkNotNullParameter throws for a null view, so the throw null after it is never
        // reached.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (!this.listing.isLoading && firstVisibleItem + visibleItemCount == totalItemCount) {
            if (this.listing.hasMorePages) {
                this.listing.loadMedicines();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }


    public AllMedicineScrollListener(AllMedicineListing listing) {
        this.listing = listing;
    }

}
