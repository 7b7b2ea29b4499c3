package com.obrovan.medical.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Model.JobVacancySpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import app.medical.listeners.JobVacancyListType;
import app.medical.listeners.JobVacancyRefreshListener;
import app.medical.ui.JobVacancyAdapter;
import app.network.api.MedicalServiceApi;
import e.g.a.f.repository.ApiRepository;
import app.medical.network.ServiceLocator;
import app.alert.data.PermissionManager;
import app.alert.data.AppUtils;
import app.alert.data.Resource;
import app.medical.viewmodel.ViewModelFactory;
import app.medical.viewmodel.JobVacancyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class JobVacancyActivity extends AppCompatActivity {

    public PermissionManager permissionManager;
    public boolean isPageLoaded;
    public JobVacancyAdapter jobVacancyListAdapter;
    public boolean isLoading;
    public JobVacancyViewModel jobVacancyViewModel;

    public final int pageSize = 5;
    public PaginationRequestModel paginationReqModel;

    public HashMap _$_findViewCache;
    public MedicalServiceApi apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obrovan.medical.R.layout.activity_job_vacancy);
        apiService = (MedicalServiceApi) ServiceLocator.getInstance().create(MedicalServiceApi.class);

        PaginationRequestModel requestModel = new PaginationRequestModel();
        this.paginationReqModel = requestModel;
        // The first request starts at offset 0 and asks for pageSize items, i.e. items 0 to 4.
        this.paginationReqModel.setOffset(0);
        this.paginationReqModel.setLimit(pageSize);
        ApiRepository repository = new ApiRepository(apiService);
        // The factory is needed because the view model takes the repository in its constructor;
        // the provider keeps one instance per activity.
        this.jobVacancyViewModel = new ViewModelProvider(this, new ViewModelFactory(repository)).get(JobVacancyViewModel.class);
        // The toolbar must be installed before getSupportActionBar, which otherwise has no bar to
        // return.
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle(this.getString(R.string.jobVacancy_title));
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.pullToRefresh_jobVacancy);
        refreshLayout.setOnRefreshListener(new JobVacancyRefreshListener(this));
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_job_list);
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this, LinearLayoutManager.VERTICAL, false));
        ArrayList<JobVacancySpModel> jobVacancies = new ArrayList<>();
        this.jobVacancyListAdapter = new JobVacancyAdapter(jobVacancies, this);
        RecyclerView jobListView = (RecyclerView) this._$_findCachedViewById(R.id.recycler_view_job_list);
        jobListView.setAdapter(this.jobVacancyListAdapter);
        // Called last because the observer writes into the adapter and views set up above.
        loadJobVacancies();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The manager is only set by whoever started the request; without one the result is
        // ignored.
        PermissionManager manager = this.permissionManager;
        if (manager != null) {
            manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // Cleared after a single delivery so each permission request is answered once.
        this.permissionManager = null;
    }

    /**
     * Caches views by id to avoid repeated findViewById calls; a missing view is stored as null
     * and looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /** The view cache under the name the screen's listeners call. */
    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    public final void loadJobVacancies() {
        // Marks a request in flight until the observer sees a non-null resource.
        this.isLoading = true;
        this.isPageLoaded = false;
        JobVacancyViewModel viewModel = this.jobVacancyViewModel;
        PaginationRequestModel requestModel = this.paginationReqModel;

        // Each call adds a new observer tied to this activity's lifecycle, so updates are
        // delivered only while the activity is active.
        viewModel.loadActiveJobVacancy(requestModel).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource it = (Resource) o;
                if (it != null) {
                    // status ordinals: 0 success, 1 error, 2 loading
                    int ordinal = it.status.ordinal();
                    // Labelled so that the no-data case can leave the status handling early with
                    // "break handled" and still reach the reset of isLoading below.
                    handled:
                    if (ordinal == 2) {
                        ProgressBar loadingBar = (ProgressBar) JobVacancyActivity.this._$_findCachedViewById(R.id.my_progressBar);
                        ViewUtils.show(loadingBar);
                        LinearLayout loadingNoItemLayout = (LinearLayout) JobVacancyActivity.this._$_findCachedViewById(R.id.layout_noItem);
                        ViewUtils.hide(loadingNoItemLayout);
                    } else {
                        // Ordinals other than 0, 1 and 2 change no views and only clear isLoading.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                SwipeRefreshLayout errorRefreshLayout = (SwipeRefreshLayout) JobVacancyActivity.this
                                        ._$_findCachedViewById(R.id.pullToRefresh_jobVacancy);
                                ViewUtils.hide(errorRefreshLayout);
                                ProgressBar errorProgressBar = (ProgressBar) JobVacancyActivity.this._$_findCachedViewById(R.id.my_progressBar);
                                ViewUtils.hide(errorProgressBar);
                                LinearLayout errorNoItemLayout = (LinearLayout) JobVacancyActivity.this._$_findCachedViewById(R.id.layout_noItem);
                                ViewUtils.show(errorNoItemLayout);
                                String errorMessage;
                                // Connectivity is checked when the error arrives, so the message
                                // tells a missing connection apart from a server failure.
                                if (!ViewUtils.isNetworkAvailable((Context) JobVacancyActivity.this)) {
                                    errorMessage = JobVacancyActivity.this.getString(R.string.no_internet);
                                } else {
                                    errorMessage = JobVacancyActivity.this.getString(R.string.error_server_not_available);
                                }

                                ViewUtils.showMessage(errorMessage, JobVacancyActivity.this,
                                        false, 1, 0, 8);
                            }
                        } else {
                            ProgressBar progressBar = (ProgressBar) JobVacancyActivity.this._$_findCachedViewById(R.id.my_progressBar);
                            ViewUtils.hide(progressBar);
                            ReturnModel returnModel = (ReturnModel) it.data;
                            if ((returnModel != null ? returnModel.isSuccess() : null).booleanValue()) {
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) JobVacancyActivity.this
                                        ._$_findCachedViewById(R.id.pullToRefresh_jobVacancy);
                                ViewUtils.show(refreshLayout);
                                LinearLayout noItemLayout = (LinearLayout) JobVacancyActivity.this._$_findCachedViewById(R.id.layout_noItem);
                                ViewUtils.hide(noItemLayout);
                                JobVacancyActivity activity = JobVacancyActivity.this;
                                ReturnModel data = (ReturnModel) it.data;
                                JobVacancyAdapter adapter = activity.jobVacancyListAdapter;

                                List jobVacancyModels = (List) AppUtils.fromJsonList(new JobVacancyListType().getType(),
                                        data.getReturnData());
                                // A page shorter than pageSize is the last one, e.g. 3 items with
                                // pageSize 5; an empty page is always a last page.
                                boolean isLastPage = jobVacancyModels.size() < activity.pageSize;
                                if (isLastPage) {
                                    JobVacancyAdapter currentAdapter = activity.jobVacancyListAdapter;

                                    // On an empty last page with nothing shown yet, only the no-data
                                    // message appears and the list and empty layout stay as they
                                    // are.
                                    if (ViewUtils.isEmpty(currentAdapter.getItemCount()) && ViewUtils.isZero(jobVacancyModels.size())) {
                                        String noDataMessage = activity.getString(R.string.error_no_data_available);
                                        ViewUtils.showMessage(noDataMessage, activity, false,
                                                0, 0, 8);
                                        break handled;
                                    }
                                }

                                // Only reachable with items already shown, since an empty page on
                                // an empty adapter broke out above; the list is then swapped for
                                // the empty layout.
                                if (ViewUtils.isZero(jobVacancyModels.size())) {
                                    LinearLayout emptyLayout = (LinearLayout) activity._$_findCachedViewById(R.id.layout_noItem);
                                    ViewUtils.show(emptyLayout);
                                    SwipeRefreshLayout listLayout = (SwipeRefreshLayout) activity
                                            ._$_findCachedViewById(R.id.pullToRefresh_jobVacancy);
                                    ViewUtils.hide(listLayout);
                                } else {
                                    // isPageLoaded becomes true only when this response added
                                    // items; loadJobVacancies clears it at the start of every
                                    // request.
                                    activity.isPageLoaded = true;
                                    adapter.jobVacancies.addAll(jobVacancyModels);
                                    int positionStart = ViewUtils.isZero(adapter.getItemCount()) ? 0 : adapter.getItemCount() - 1;
                                    adapter.notifyItemRangeInserted(positionStart, jobVacancyModels.size());
                                    PaginationRequestModel paginationModel = activity
                                            .paginationReqModel;
                                    // The offset moves only after a non-empty page, so it goes 0,
                                    // 5, 10 and the next request asks for the following block.
                                    paginationModel.setOffset(paginationModel.getOffset() + activity.pageSize);
                                }
                            } else {
                                JobVacancyAdapter failedAdapter = JobVacancyActivity.this
                                        .jobVacancyListAdapter;

                                // When the call reports failure, existing items are hidden behind
                                // the empty layout; with nothing shown, the server's message is
                                // displayed instead.
                                if (!ViewUtils.isEmpty(failedAdapter.getItemCount())) {
                                    SwipeRefreshLayout failedRefreshLayout = (SwipeRefreshLayout) JobVacancyActivity.this
                                            ._$_findCachedViewById(R.id.pullToRefresh_jobVacancy);
                                    ViewUtils.hide(failedRefreshLayout);
                                    LinearLayout failedNoItemLayout = (LinearLayout) JobVacancyActivity.this._$_findCachedViewById(R.id.layout_noItem);
                                    ViewUtils.show(failedNoItemLayout);
                                } else {
                                    String message = ((ReturnModel) it.data).getMessage();
                                    ViewUtils.showMessage(message, JobVacancyActivity.this,
                                            false, 1, 0, 8);
                                }
                            }
                        }
                    }

                    // Runs for every non-null resource, including a loading one, so isLoading is
                    // false again as soon as any status arrives.
                    JobVacancyActivity.this.isLoading = false;
                }
            }
        });
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        // Only passes the result to the superclass; this screen handles no result itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
