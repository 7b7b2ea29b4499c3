package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.resource.ids.ViewIds;
import app.medical.ui.JobVacancyAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class JobVacancyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final JobVacancyActivity activity;

  @Override
  public final void onRefresh() {
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity
        .findCachedView(ViewIds.pullToRefresh_jobVacancy);
    Intrinsics.checkNotNullExpressionValue(refreshLayout, "pullToRefresh_jobVacancy");
    // Here the spinner is stopped before reloading rather than after.
    refreshLayout.setRefreshing(false);
    PaginationRequestModel paginationRequest;
    paginationRequest = activity.paginationReqModel;
    if (paginationRequest == null) {
      Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
      throw null;
    }
    // Returns to the first page at the standard page size. The adapter is cleared and notified
    // before loading, so old rows do not remain.
    paginationRequest.setOffset(0);
    paginationRequest.setLimit(activity.pageSize);
    JobVacancyAdapter adapter = activity.jobVacancyListAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("jobVacancyListAdapter");
      throw null;
    }
    adapter.jobVacancies.clear();
    adapter.notifyDataSetChanged();
    activity.loadJobVacancies();
  }

  public JobVacancyRefreshListener(JobVacancyActivity activity) {
    this.activity = activity;
  }
}
