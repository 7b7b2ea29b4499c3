package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.DiseaseActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.resource.ids.ViewIds;
import app.medical.ui.DiseaseGridAdapter;

import m.r.c.h_2;

public final class DiseaseRefreshListener implements SwipeRefreshLayout.h_2 {
  public final DiseaseActivity activity;

  @Override
  public final void a() {
    PaginationRequestModel paginationRequest = activity.paginationRequest;
    if (paginationRequest == null) h_2.b("paginationReqModel");
    // Paging restarts from offset 0 and further loads are re-enabled before the list is cleared
    // and reloaded.
    paginationRequest.setOffset(0);
    activity.hasMore = true;
    DiseaseGridAdapter adapter = activity.gridAdapter;
    if (adapter == null) h_2.b("diseaseGridAdapter");
    adapter.diseases.clear();
    activity.loadDiseases();
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity.findCachedView(ViewIds.pullToRefresh);
    h_2.a(refreshLayout, "pullToRefresh");
    // The spinner stops right after loadDiseases returns, not when its data arrives.
    refreshLayout.setRefreshing(false);
  }

  public DiseaseRefreshListener(DiseaseActivity activity) {
    this.activity = activity;
  }
}
