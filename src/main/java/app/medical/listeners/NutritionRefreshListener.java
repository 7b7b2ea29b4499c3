/*
 * Handles pull-to-refresh on the nutrition screen. resetPagination runs before fetchNutrition so
 * the fetch starts from the reset paging state. The refresh indicator is turned off as soon as
 * fetchNutrition returns.
 */
package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resource.ids.ViewIds;

import com.obrovan.medical.Activities.NutritionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NutritionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NutritionActivity activity;

    @Override
    public final void onRefresh() {
        NutritionActivity.resetPagination(this.activity);
        this.activity.fetchNutrition();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.activity
                .findViewCached(ViewIds.pullToRefresh);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "pullToRefresh");
        refreshLayout.setRefreshing(false);
    }

    public NutritionRefreshListener(NutritionActivity activity) {
        this.activity = activity;
    }
}
