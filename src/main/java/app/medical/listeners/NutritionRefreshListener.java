package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resource.ids.ViewIds;

import com.obrovan.medical.Activities.NutritionActivity;

import m.r.c.h_2;

/**
 * Pull-to-refresh restarts the nutrition list from its first page.
 */
public final class NutritionRefreshListener implements SwipeRefreshLayout.h_2 {
    public final NutritionActivity activity;

    @Override
    public final void a() {
        // Pagination is reset before fetchNutrition so the fetch starts from the first page.
        NutritionActivity.resetPagination(this.activity);
        this.activity.fetchNutrition();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.activity
                .findViewCached(ViewIds.pullToRefresh);
        h_2.a(refreshLayout, "pullToRefresh");
        // The indicator is cleared as soon as fetchNutrition returns, not when its data arrives.
        refreshLayout.setRefreshing(false);
    }

    public NutritionRefreshListener(NutritionActivity activity) {
        this.activity = activity;
    }
}
