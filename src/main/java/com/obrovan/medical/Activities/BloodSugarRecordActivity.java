package com.obrovan.medical.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obrovan.medical.Model.BloodSugarReportModel;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;
import com.obrovan.medical.Model.pagination.ReportPaginationRequestModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import app.medical.listeners.BloodSugarExportClickListener;
import app.medical.listeners.BloodSugarFilterClickListener;
import app.medical.listeners.BloodSugarFromDatePickerListener;
import app.medical.listeners.BloodSugarToDatePickerListener;
import app.medical.listeners.BloodSugarFromDateListener;
import app.medical.listeners.BloodSugarToDateListener;
import app.medical.listeners.BloodSugarReportListToken;
import app.medical.listeners.BloodSugarScrollListener;
import app.medical.listeners.BloodSugarRecordOpenClickListener;
import app.medical.listeners.BloodSugarDialogListener;
import app.medical.listeners.BloodSugarRecordCallback;
import app.medical.ui.BloodSugarReportAdapter;
import app.alert.data.AppUtils;
import app.alert.data.PermissionManager;
import app.alert.data.Resource;
import app.medical.viewmodel.BloodPressureViewModel;
import app.medical.viewmodel.ViewModelFactory;
import app.medical.viewmodel.BloodSugarDataJob;
import app.medical.viewmodel.RemoveBloodSugarDataCoroutine;
import e.g.a.f.repository.ApiRepository;
import app.network.api.MedicalServiceApi;
import app.medical.network.ServiceLocator;

import kotlinx.coroutines.Dispatchers;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class BloodSugarRecordActivity extends AppCompatActivity {

    public BloodSugarReportAdapter bloodSugarRecordAdapter;

    public ReportPaginationRequestModel paginationReqModel;
    public BloodPressureViewModel bloodPressureViewModel;
    public SimpleDateFormat sdf;
    public HashMap _$_findViewCache;

    /**
     * Page size for each request, also used as the offset step and as the threshold for a short
     * page.
     */
    public final int pageSize = 20;

    public boolean loading = true;

    public boolean hasMorePages;

    public final Calendar calendar = Calendar.getInstance();
    public PermissionManager permissionCallback;
    public MedicalServiceApi apiService;

    /**
     * Static entry that reruns loadReports for the given activity.
     */
    public static final void access$reloadReports(BloodSugarRecordActivity bloodSugarRecordActivity) {
        bloodSugarRecordActivity.loadReports();
    }

    public BloodSugarRecordActivity() {
    }

    /**
     * Sends a delete for one report and, on success, removes the row with the same report id from
     * the list.
     */
    public final void deleteReport(final BloodSugarReportModel bloodSugarReportModel) {
        // Both requests read the same login keys. Absent values give null names, user detail id 0,
        // empty tokens and medicalOrgId -1.
        SharedPreferences sharedPreferences = getSharedPreferences("lakhpati_login", 0);
        String userName = sharedPreferences.getString("uName", null);
        String eId = sharedPreferences.getString("eId", null);
        int userDetailId = sharedPreferences.getInt("uDetailId", 0);
        String savedToken = sharedPreferences.getString("token", "");
        String savedRefreshToken = sharedPreferences.getString("rToken", "");
        int medicalOrgId = sharedPreferences.getInt("medicalOrgId", -1);
        LoginModel loginModel = new LoginModel(eId, userDetailId, userName, savedToken, savedRefreshToken);
        loginModel.setMedicalOrgId(medicalOrgId);
        bloodSugarReportModel.setUserDetailId(loginModel.getUserDetailId());
        bloodSugarReportModel.setCreatedDate(null);
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.my_progressBar);
        ViewUtils.show(progressBar);
        BloodPressureViewModel bloodPressureViewModel = this.bloodPressureViewModel;
        String token = loginModel.getToken();
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new RemoveBloodSugarDataCoroutine(bloodPressureViewModel, token, bloodSugarReportModel)::invoke).observe(this, new BloodSugarDialogState(this, bloodSugarReportModel) {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                if (resource != null) {
                    int ordinal = resource.status.ordinal();
                    String string;
                    BloodSugarRecordActivity activity;
                    boolean success;
                    // Ordinal 0 handles the returned body, 1 an error, 2 brings the progress bar
                    // back and 3 starts a token refresh with a callback built on this observer.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    AppUtils.refreshToken(BloodSugarRecordActivity.this, null, new BloodSugarDialogListener(this));
                                }
                            } else {
                                ProgressBar progressBar1 = (ProgressBar) BloodSugarRecordActivity.this._$_findCachedViewById(R.id.my_progressBar);
                                ViewUtils.show(progressBar1);
                            }
                        } else {
                            ProgressBar progressBar1 = (ProgressBar) BloodSugarRecordActivity.this._$_findCachedViewById(R.id.my_progressBar);
                            ViewUtils.hide(progressBar1);
                            // The message depends on connectivity: no internet when u.a fails for
                            // the context, otherwise server not available.
                            if (!ViewUtils.isNetworkAvailable((Context) BloodSugarRecordActivity.this)) {
                                string = BloodSugarRecordActivity.this.getString(R.string.no_internet);
                            } else {
                                string = BloodSugarRecordActivity.this.getString(R.string.error_server_not_available);
                            }
                            activity = BloodSugarRecordActivity.this;
                            success = false;
                            ViewUtils.showMessage(string, activity, success, 1);
                        }
                    } else {
                        ProgressBar progressBar1 = (ProgressBar) BloodSugarRecordActivity.this._$_findCachedViewById(R.id.my_progressBar);
                        ViewUtils.hide(progressBar1);
                        ReturnModel returnModel = (ReturnModel) resource.data;
                        Boolean isSuccess = returnModel != null ? returnModel.isSuccess() : null;
                        // A missing body or a missing success flag ends in a NullPointerException
                        // on the main thread instead of a message.
                        if (isSuccess == null) {
                            throw new NullPointerException();
                        }
                        if (isSuccess.booleanValue()) {
                            BloodSugarReportAdapter bloodSugarReportAdapter = BloodSugarRecordActivity.this.bloodSugarRecordAdapter;
                            int position = 0;
                            // Removing from the list inside a for-each is only allowed because the
                            // loop breaks at once; another step after the remove would throw
                            // ConcurrentModificationException. The position counter follows the
                            // index so the adapter is told which row went away.
                            for (BloodSugarReportModel item : bloodSugarReportAdapter.reports) {
                                if (item.getBloodSugarReportId() == bloodSugarReportModel.getBloodSugarReportId()) {
                                    bloodSugarReportAdapter.reports.remove(item);
                                    bloodSugarReportAdapter.notifyItemRemoved(position);
                                    break;
                                }
                                position++;
                            }
                        }
                        // The server message is shown whether or not the delete succeeded, with
                        // the success flag passed along.
                        string = ((ReturnModel) resource.data).getMessage();
                        activity = BloodSugarRecordActivity.this;
                        success = ((ReturnModel) resource.data).isSuccess();
                        ViewUtils.showMessage(string, activity, success, 1);
                    }
                    BloodSugarRecordActivity.this.loading = false;
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Loads the next page for the current date range and user, appends it to the adapter and moves
     * the offset on.
     */
    public final void loadReports() {
        // Paging is closed until a page with rows arrives, so a scroll during this request cannot
        // ask for the next page.
        this.loading = true;
        this.hasMorePages = false;
        SharedPreferences sharedPreferences = getSharedPreferences("lakhpati_login", 0);
        String userName = sharedPreferences.getString("uName", null);
        String eId = sharedPreferences.getString("eId", null);
        int userDetailId = sharedPreferences.getInt("uDetailId", 0);
        String savedToken = sharedPreferences.getString("token", "");
        String savedRefreshToken = sharedPreferences.getString("rToken", "");
        int medicalOrgId = sharedPreferences.getInt("medicalOrgId", -1);
        LoginModel loginModel = new LoginModel(eId, userDetailId, userName, savedToken, savedRefreshToken);
        loginModel.setMedicalOrgId(medicalOrgId);
        ReportPaginationRequestModel reportPaginationRequestModel = this.paginationReqModel;
        reportPaginationRequestModel.setUserDetailId(loginModel.getUserDetailId());
        // The dates are taken from whatever text the two fields show at the time of each call, in
        // the date_yyyyMMdd format set in onCreate.
        TextView textView = (TextView) _$_findCachedViewById(R.id.txt_from_date);
        reportPaginationRequestModel.setFromDate(textView.getText().toString());
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.txt_to_date);
        reportPaginationRequestModel.setToDate(textView2.getText().toString());
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.my_progressBar);
        ViewUtils.show(progressBar);
        BloodPressureViewModel bloodPressureViewModel = this.bloodPressureViewModel;
        String token = loginModel.getToken();
        ReportPaginationRequestModel reportPaginationRequestModel2 = this.paginationReqModel;
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new BloodSugarDataJob(bloodPressureViewModel, token, reportPaginationRequestModel2)::invoke).observe(this, new RefreshHandler(this) {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                if (resource != null) {
                    int ordinal = resource.status.ordinal();
                    handled: {
                        String string;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 3) {
                                        // After a token refresh the callback gets this observer,
                                        // not the activity.
                                        AppUtils.refreshToken(BloodSugarRecordActivity.this, null, new BloodSugarRecordCallback(this));
                                    }
                                } else {
                                    ProgressBar progressBar1 = (ProgressBar) BloodSugarRecordActivity.this._$_findCachedViewById(R.id.my_progressBar);
                                    ViewUtils.show(progressBar1);
                                }
                            } else {
                                ProgressBar progressBar1 = (ProgressBar) BloodSugarRecordActivity.this._$_findCachedViewById(R.id.my_progressBar);
                                ViewUtils.hide(progressBar1);
                                if (!ViewUtils.isNetworkAvailable((Context) BloodSugarRecordActivity.this)) {
                                    string = BloodSugarRecordActivity.this.getString(R.string.no_internet);
                                } else {
                                    string = BloodSugarRecordActivity.this.getString(R.string.error_server_not_available);
                                }
                                ViewUtils.showMessage(string, BloodSugarRecordActivity.this, false, 1);
                            }
                        } else {
                            ProgressBar progressBar1 = (ProgressBar) BloodSugarRecordActivity.this._$_findCachedViewById(R.id.my_progressBar);
                            ViewUtils.hide(progressBar1);
                            ReturnModel returnModel = (ReturnModel) resource.data;
                            Boolean isSuccess = returnModel != null ? returnModel.isSuccess() : null;
                            // As in deleteReport, a missing body or success flag throws here
                            // instead of showing an error.
                            if (isSuccess == null) {
                                throw new NullPointerException();
                            }
                            if (isSuccess.booleanValue()) {
                                BloodSugarRecordActivity activity = BloodSugarRecordActivity.this;
                                ReturnModel returnModel2 = (ReturnModel) resource.data;
                                BloodSugarReportAdapter bloodSugarReportAdapter = activity.bloodSugarRecordAdapter;
                                List list = AppUtils.fromJsonList(new BloodSugarReportListToken().getType(), returnModel2.getReturnData());
                                // When u.f holds for the page size and u.e holds for the item
                                // count, the no-data message is shown and the labelled break skips
                                // the append, but loading is still cleared below.
                                if (ViewUtils.isZero(list.size())) {
                                    if (ViewUtils.isEmpty(activity.bloodSugarRecordAdapter.getItemCount())) {
                                        String noData = activity.getString(R.string.error_no_data_available);
                                        ViewUtils.showMessage(noData, activity, false, 0);
                                        break handled;
                                    }
                                }
                                // When u.f does not hold for the page size, the page is appended
                                // and paging stays open unless the page is shorter than pageSize.
                                // For example, with 20 rows shown and a page of 7, hasMorePages
                                // turns false, the no-data message shows (the count is checked
                                // before addAll), 7 rows are appended and offset moves from 20 to
                                // 40.
                                if (!ViewUtils.isZero(list.size())) {
                                    activity.hasMorePages = true;
                                    if (list.size() < activity.pageSize) {
                                        activity.hasMorePages = false;
                                        if (activity.bloodSugarRecordAdapter.getItemCount() > 0) {
                                            String noData = activity.getString(R.string.error_no_data_available);
                                            ViewUtils.showMessage(noData, activity, false, 0);
                                        }
                                    }
                                    int positionStart = bloodSugarReportAdapter.reports.size();
                                    bloodSugarReportAdapter.reports.addAll(list);
                                    int size = list.size();
                                    bloodSugarReportAdapter.notifyItemRangeInserted(positionStart, size);
                                    PaginationRequestModel paginationRequestModel = activity.paginationReqModel;
                                    // The offset always advances by the full pageSize, not by the
                                    // number of rows received, and only when a page was appended.
                                    paginationRequestModel.setOffset(paginationRequestModel.getOffset() + activity.pageSize);
                                }
                            } else if (ViewUtils.isEmpty(BloodSugarRecordActivity.this.getBloodSugarRecordAdapter().getItemCount())) {
                                string = ((ReturnModel) resource.data).getMessage();
                                ViewUtils.showMessage(string, BloodSugarRecordActivity.this, false, 1);
                            }
                        }
                    }
                    // Runs for every non-null resource, so loading is cleared after ordinal 2 as
                    // well, while the progress bar is being shown again.
                    BloodSugarRecordActivity.this.loading = false;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager permissionManager = this.permissionCallback;
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The manager is dropped after one result, so each request reaches its manager once and
        // later results with none pending are ignored.
        this.permissionCallback = null;
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null lookup is cached as null, which the get above cannot tell apart from a miss, so
        // an absent id is looked up again on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** The view cache under the name the screen's listeners call. */
    public View findCachedView(int i) {
        return _$_findCachedViewById(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_record);
        this.sdf = new SimpleDateFormat(getString(R.string.date_yyyyMMdd));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view_sugar_records)).addOnScrollListener(new BloodSugarScrollListener(this));
        ((ExtendedFloatingActionButton) _$_findCachedViewById(R.id.btn_add_sugar)).setOnClickListener(new BloodSugarRecordOpenClickListener(this));
        ((MaterialButton) _$_findCachedViewById(R.id.btn_export_history)).setOnClickListener(new BloodSugarExportClickListener(this));
        ((MaterialButton) _$_findCachedViewById(R.id.btn_load_history)).setOnClickListener(new BloodSugarFilterClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.txt_from_date)).setOnClickListener(new BloodSugarFromDateListener(this));
        ((TextView) _$_findCachedViewById(R.id.txt_to_date)).setOnClickListener(new BloodSugarToDateListener(this));
        ((ImageView) _$_findCachedViewById(R.id.img_from_datepicker)).setOnClickListener(new BloodSugarFromDatePickerListener(this));
        ((ImageView) _$_findCachedViewById(R.id.img_to_datepicker)).setOnClickListener(new BloodSugarToDatePickerListener(this));
        // The to date must be written before the calendar is shifted, because both dates come from
        // the same Calendar instance.
        TextView textView = (TextView) _$_findCachedViewById(R.id.txt_to_date);
        SimpleDateFormat simpleDateFormat = this.sdf;
        textView.setText(simpleDateFormat.format(this.calendar.getTime()));
        // Field 6 is Calendar.DAY_OF_YEAR, so the from date is seven days before the to date set
        // just above. The shared calendar stays moved back afterwards.
        this.calendar.add(6, -7);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.txt_from_date);
        SimpleDateFormat simpleDateFormat2 = this.sdf;
        textView2.setText(simpleDateFormat2.format(this.calendar.getTime()));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_sugar_records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ArrayList<BloodSugarReportModel> reports = new ArrayList<>();
        this.bloodSugarRecordAdapter = new BloodSugarReportAdapter(reports, this);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_sugar_records);
        BloodSugarReportAdapter bloodSugarReportAdapter = this.bloodSugarRecordAdapter;
        recyclerView2.setAdapter(bloodSugarReportAdapter);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setTitle("Diabetes report");
        }
        // The request model must exist before loadReports runs below, since loadReports writes the
        // user id and dates into it. Its limit equals pageSize, so each offset step matches one
        // requested page.
        this.paginationReqModel = new ReportPaginationRequestModel();
        ReportPaginationRequestModel reportPaginationRequestModel = this.paginationReqModel;
        reportPaginationRequestModel.setLimit(this.pageSize);
        Object service = ServiceLocator.getRetrofitInstance().create(MedicalServiceApi.class);
        MedicalServiceApi apiService = this.apiService = (MedicalServiceApi) service;
        ViewModelProvider.Factory factory = new ViewModelFactory(new ApiRepository(apiService));
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        String canonicalName = BloodPressureViewModel.class.getCanonicalName();
        // Anonymous and local classes have no canonical name, so they cannot form the store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Reuse the view model stored under this key, or create one with the factory and store it.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = provider.get(key, BloodPressureViewModel.class);
        this.bloodPressureViewModel = (BloodPressureViewModel) viewModel;
        loadReports();
    }

    public final BloodSugarReportAdapter getBloodSugarRecordAdapter() {
        return this.bloodSugarRecordAdapter;
    }

    /**
     * Observer of one delete request; keeps the report so a token refresh can retry the delete.
     */
    public abstract static class BloodSugarDialogState implements Observer<Object> {
        public final BloodSugarRecordActivity activity;
        public final BloodSugarReportModel report;

        public BloodSugarDialogState(BloodSugarRecordActivity activity, BloodSugarReportModel report) {
            this.activity = activity;
            this.report = report;
        }

        public final BloodSugarRecordActivity getActivity() {
            return this.activity;
        }

        public final BloodSugarReportModel getReport() {
            return this.report;
        }
    }

    /**
     * Observer of one page request; a token refresh reloads the reports of its activity.
     */
    public abstract static class RefreshHandler implements Observer<Object> {
        public final BloodSugarRecordActivity activity;

        public RefreshHandler(BloodSugarRecordActivity activity) {
            this.activity = activity;
        }
    }
}
