package app.medical.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.resource.ids.ViewIds;
import app.medical.ui.JobVacancyAdapter;

import m.r.c.h_2;

public final class JobVacancyRefreshListener implements SwipeRefreshLayout.h_2 {
  public final JobVacancyActivity activity;

  @Override
  public final void a() {
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity
        .findCachedView(ViewIds.pullToRefresh_jobVacancy);
    h_2.a(refreshLayout, "pullToRefresh_jobVacancy");
    // Here the spinner is stopped before reloading rather than after.
    refreshLayout.setRefreshing(false);
    PaginationRequestModel paginationRequest;
    paginationRequest = activity.paginationRequest;
    if (paginationRequest == null) {
      h_2.b("paginationReqModel");
      throw null;
    }
    // Returns to the first page at the standard page size. The adapter is cleared and notified
    // before loading, so old rows do not remain.
    paginationRequest.setOffset(0);
    paginationRequest.setLimit(activity.pageSize);
    JobVacancyAdapter adapter = activity.jobVacancyAdapter;
    if (adapter == null) {
      h_2.b("jobVacancyListAdapter");
      throw null;
    }
    adapter.jobVacancies.clear();
    adapter.a_4.b();
    activity.loadJobVacancies();
  }

  public JobVacancyRefreshListener(JobVacancyActivity activity) {
    this.activity = activity;
  }
}
