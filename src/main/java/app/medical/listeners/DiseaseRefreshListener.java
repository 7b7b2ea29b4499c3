/*
 * Restarts the disease list after a pull-to-refresh gesture. It rewinds the activity's pagination
 * request to offset 0, marks more pages as available, empties the grid adapter's diseases and asks
 * the activity to load again. It then stops the refresh spinner.
 */
package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.DiseaseActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.resource.ids.ViewIds;
import app.medical.ui.DiseaseGridAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DiseaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final DiseaseActivity activity;

  @Override
  public final void onRefresh() {
    PaginationRequestModel paginationRequest = activity.paginationRequest;
    if (paginationRequest == null) Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
    paginationRequest.setOffset(0);
    // hasMore has to be reset here, because DiseaseScrollListener only loads further pages while
    // it is true.
    activity.hasMore = true;
    DiseaseGridAdapter adapter = activity.gridAdapter;
    if (adapter == null) Intrinsics.throwUninitializedPropertyAccessException("diseaseGridAdapter");
    adapter.diseases.clear();
    activity.loadDiseases();
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity.findCachedView(ViewIds.pullToRefresh);
    Intrinsics.checkNotNullExpressionValue(refreshLayout, "pullToRefresh");
    // The spinner is stopped as soon as loadDiseases returns.
    refreshLayout.setRefreshing(false);
  }

  public DiseaseRefreshListener(DiseaseActivity activity) {
    this.activity = activity;
  }
}
