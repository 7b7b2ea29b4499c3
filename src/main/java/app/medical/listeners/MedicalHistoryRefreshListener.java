/*
 * Handles pull-to-refresh on the medical history screen: it stops the swipe indicator at once and
 * asks the activity to fetch the history again.
 */
package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.MedicalHistoryActivity;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MedicalHistoryActivity activity;

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) this.activity.findCachedView(ViewIds.pullToRefresh);
        Intrinsics.checkNotNullExpressionValue(pullToRefresh, "pullToRefresh");
        // Cleared before fetching, so the indicator does not reflect how long the fetch takes.
        pullToRefresh.setRefreshing(false);
        this.activity.fetchMedicalHistory();
    }

    public MedicalHistoryRefreshListener(MedicalHistoryActivity activity) {
        this.activity = activity;
    }
}
