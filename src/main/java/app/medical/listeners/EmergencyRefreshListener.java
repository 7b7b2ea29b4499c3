/*
 * Handles a swipe-down refresh of the emergency list by starting again from the first page. It
 * stops the refresh spinner, sets the activity's pagination request to offset 0 with the
 * activity's page size, empties the list adapter and then loads messages again. The request is
 * reset before loadEmergencyMessages runs so that the reload starts from the first page.
 */
package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.EmergencyUrgentActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.medical.ui.EmergencyListAdapter;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final EmergencyUrgentActivity activity;

    public EmergencyRefreshListener(EmergencyUrgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout pullToRefreshLayout = ((SwipeRefreshLayout) activity.findView(ViewIds.pullToRefresh_emergency));
        Intrinsics.checkNotNullExpressionValue((Object) pullToRefreshLayout, "pullToRefresh_emergency");
        // The spinner is turned off right away instead of waiting for the reload to finish.
        pullToRefreshLayout.setRefreshing(false);
        PaginationRequestModel paginationRequestModel =
                activity.emergencyPaginationRequestModel;
        // The pagination request is late-initialised on the activity; a refresh before it is set
        // throws the uninitialized-property exception.
        if (paginationRequestModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emergencyPaginationRequestModel");
            throw null;
        }
        // Offset 0 with the activity's limit means the reload asks for the first page only,
        // however many pages were shown before.
        paginationRequestModel.setOffset(0);
        paginationRequestModel.setLimit(activity.limit);
        EmergencyListAdapter listAdapter = EmergencyUrgentActivity.getEmergencyMsgListAdapter( activity );
        // The old rows are cleared and the adapter notified first, so the list is empty while the
        // first page loads.
        listAdapter.items.clear();
        listAdapter.notifyDataSetChanged();
        activity.loadEmergencyMessages();
    }
}
