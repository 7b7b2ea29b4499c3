package com.obrovan.medical.Activities;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import app.medical.ui.BloodPressureAdapter;
import app.network.api.MedicalServiceApi;
import e.g.a.f.repository.ApiRepository;
import app.util.ViewUtils;
import com.obrovan.medical.Model.BloodPressureRecordModel;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;
import com.obrovan.medical.Model.pagination.ReportPaginationRequestModel;
import app.medical.network.ServiceLocator;
import com.obrovan.medical.R;
import app.alert.data.AppUtils;
import app.alert.data.PermissionManager;
import app.alert.data.Resource;
import app.medical.viewmodel.BloodPressureDataJob;
import app.medical.viewmodel.BloodPressureViewModel;
import app.medical.viewmodel.RemoveBloodPressureDataCoroutine;
import app.medical.viewmodel.ViewModelFactory;
import app.medical.listeners.AuthorizationCallback;
import app.medical.listeners.BloodPressureDialogClickListener;
import app.medical.listeners.BloodPressureExportClickListener;
import app.medical.listeners.BloodPressureFilterClickListener;
import app.medical.listeners.BloodPressureFromDatePicker;
import app.medical.listeners.BloodPressureRecordListType;
import app.medical.listeners.BloodPressureScrollListener;
import app.medical.listeners.BloodPressureToDatePicker;
import app.medical.listeners.FromDatePickerClickListener;
import app.medical.listeners.RecordResultHandler;
import app.medical.listeners.ToDatePickerClickListener;

import kotlinx.coroutines.Dispatchers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class BloodPressureRecordActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;
    public final Calendar calendar;
    public boolean hasMorePages;
    public final int pageSize;
    public PermissionManager permissionCallback;
    public ReportPaginationRequestModel paginationReqModel;
    public MedicalServiceApi apiService;
    public BloodPressureViewModel bloodPressureViewModel;
    public BloodPressureAdapter bloodPressureRecordAdapter;
    public boolean loading;
    public SimpleDateFormat sdf;


    /**
     * pageSize is fixed at 20. loading starts true, so the activity counts as loading until the
     * first result arrives.
     */
    public BloodPressureRecordActivity() {
        pageSize = 20;
        loading = true;
        Calendar calendar = Calendar.getInstance();
        this.calendar = calendar;
    }

    /**
     * Static entry point that lets code outside this class rerun loadRecords on an activity.
     */
    public static final void access$refreshRecords(BloodPressureRecordActivity $this) {
        $this.loadRecords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_blood_pressure_record);

        // The date pattern comes from a string resource and is shared through getDateFormat.
        this.sdf = new SimpleDateFormat(getString(R.string.date_yyyyMMdd));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view_bp_records)).addOnScrollListener(new BloodPressureScrollListener(this));
        ((ExtendedFloatingActionButton) _$_findCachedViewById(R.id.btn_add_history)).setOnClickListener(new BloodPressureDialogClickListener(this));
        ((MaterialButton) _$_findCachedViewById(R.id.btn_export_history)).setOnClickListener(new BloodPressureExportClickListener(this));
        ((MaterialButton) _$_findCachedViewById(R.id.btn_load_history)).setOnClickListener(new BloodPressureFilterClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.txt_from_date)).setOnClickListener(new FromDatePickerClickListener(this));
        ((TextView) _$_findCachedViewById(R.id.txt_to_date)).setOnClickListener(new ToDatePickerClickListener(this));
        ((ImageView) _$_findCachedViewById(R.id.img_from_datepicker)).setOnClickListener(new BloodPressureFromDatePicker(this));
        ((ImageView) _$_findCachedViewById(R.id.img_to_datepicker)).setOnClickListener(new BloodPressureToDatePicker(this));

        TextView dateView = (TextView) _$_findCachedViewById(R.id.txt_to_date);
        SimpleDateFormat format = this.sdf;
        // The to-date is written before the calendar is moved. After the shift, this.calendar
        // holds the from-date for the rest of the activity's life.
        dateView.setText(format.format(this.calendar.getTime()));
        // the from-date starts seven days before today
        this.calendar.add(6, -7);
        dateView = (TextView) _$_findCachedViewById(R.id.txt_from_date);
        format = this.sdf;
        dateView.setText(format.format(this.calendar.getTime()));

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_bp_records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ArrayList<BloodPressureRecordModel> records = new ArrayList<>();
        this.bloodPressureRecordAdapter = new BloodPressureAdapter(records, this);
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_bp_records);
        BloodPressureAdapter adapter = this.bloodPressureRecordAdapter;
        recyclerView.setAdapter(adapter);

        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("BP Report");
        }

        this.paginationReqModel = new ReportPaginationRequestModel();
        // The limit is set once. Page size and the offset step both come from pageSize.
        this.paginationReqModel.setLimit(this.pageSize);
        this.apiService = (MedicalServiceApi) ServiceLocator.getRetrofitInstance().create(MedicalServiceApi.class);

        ViewModelProvider.Factory factory = new ViewModelFactory(new ApiRepository(this.apiService));
        // The view model is scoped to this activity through the provider, built on a repository
        // over the Retrofit service.
        this.bloodPressureViewModel = new ViewModelProvider(this, factory).get(BloodPressureViewModel.class);
        this.loadRecords();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager callback = this.permissionCallback;
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // The callback is dropped after one result, so each registered PermissionManager is called
        // at most once. Without one, only the super call runs.
        permissionCallback = null;
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A view that findViewById cannot find is stored as null. That reads back the same as a
        // missing entry, so it is looked up again on every call.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /** The view cache under the name the screen's listeners call. */
    public View getCachedView(int viewId) {
        return _$_findCachedViewById(viewId);
    }

    public final BloodPressureAdapter getRecordAdapter() {
        return this.bloodPressureRecordAdapter;
    }

    public final SimpleDateFormat getDateFormat() {
        return this.sdf;
    }

    public final void deleteRecord(final BloodPressureRecordModel bloodPressureRecordModel) {
        // Login data comes from the "lakhpati_login" preferences in private mode. Missing values
        // fall back to null names, uDetailId 0, empty tokens and medicalOrgId -1.
        SharedPreferences sharedPreferences = getSharedPreferences("lakhpati_login", 0);

        String uName = sharedPreferences.getString("uName", null);
        String eId = sharedPreferences.getString("eId", null);
        int uDetailId = sharedPreferences.getInt("uDetailId", 0);
        String token = sharedPreferences.getString("token", "");
        String rToken = sharedPreferences.getString("rToken", "");
        int medicalOrgId = sharedPreferences.getInt("medicalOrgId", -1);

        LoginModel loginModel = new LoginModel(eId, uDetailId, uName, token, rToken);
        loginModel.setMedicalOrgId(medicalOrgId);
        // The record is stamped with the stored user's detail id before the remove request is
        // built.
        bloodPressureRecordModel.setUserDetailId(loginModel.getUserDetailId());
        ViewUtils.show((ProgressBar) this._$_findCachedViewById(R.id.my_progressBar));
        BloodPressureViewModel viewModel = this.bloodPressureViewModel;

        String loginToken = loginModel.getToken();
        RemoveBloodPressureDataCoroutine removeJob = new RemoveBloodPressureDataCoroutine(viewModel, loginToken, bloodPressureRecordModel);

        // Each call builds a new LiveData and observer tied to this activity's lifecycle. Updates
        // stop once the activity is destroyed.
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, removeJob::invoke).observe(this, new RecordResultCallback(this, bloodPressureRecordModel) {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                if (resource != null) {
                    // 0: success, 1: error, 2: loading, 3: authorization needed
                    switch (resource.status.ordinal()) {
                        case 0: {
                            ViewUtils.hide((ProgressBar) BloodPressureRecordActivity.this._$_findCachedViewById(R.id.my_progressBar));
                            ReturnModel returnModel = (ReturnModel) resource.data;
                            Boolean success = returnModel != null ? returnModel.isSuccess() : null;

                            if (success) {
                                BloodPressureAdapter adapter = BloodPressureRecordActivity.this.bloodPressureRecordAdapter;
                                int index = 0;
                                // The loop stops right after removing the match. Going on with the
                                // for-each after changing the list would throw
                                // ConcurrentModificationException. index counts the position of
                                // the matched record.
                                for (BloodPressureRecordModel record : adapter.models) {
                                    if (record.getBloodPressureRecordId() == bloodPressureRecordModel.getBloodPressureRecordId()) {
                                        adapter.models.remove(record);
                                        adapter.notifyItemRemoved(index);
                                        break;
                                    }
                                    index++;
                                }
                            }

                            String message = ((ReturnModel) resource.data).getMessage();
                            boolean isSuccess = ((ReturnModel) resource.data).isSuccess();
                            // The server message is shown whether or not the delete succeeded. The
                            // success flag is passed along with it.
                            ViewUtils.showMessage(message, BloodPressureRecordActivity.this, isSuccess, 1, 0, 8);
                            break;
                        }
                        case 1: {
                            ViewUtils.hide((ProgressBar) BloodPressureRecordActivity.this._$_findCachedViewById(R.id.my_progressBar));
                            String message;
                            // On error, the message depends on connectivity. No network gives the
                            // no-internet text, otherwise the server-unavailable text.
                            if (!ViewUtils.isNetworkAvailable(BloodPressureRecordActivity.this)) {
                                message = BloodPressureRecordActivity.this.getString(R.string.no_internet);
                            } else {
                                message = BloodPressureRecordActivity.this.getString(R.string.error_server_not_available);
                            }
                            ViewUtils.showMessage(message, BloodPressureRecordActivity.this, false, 1, 0, 8);
                            break;
                        }
                        case 2:
                            ViewUtils.show((ProgressBar) BloodPressureRecordActivity.this._$_findCachedViewById(R.id.my_progressBar));
                            break;
                        case 3:
                            // The authorization-needed state hands over to a token refresh with a
                            // result handler. The delete is not retried in this block.
                            AppUtils.refreshToken(BloodPressureRecordActivity.this, null, new RecordResultHandler(this));
                            break;
                    }

                    BloodPressureRecordActivity.this.loading = false;
                }

            }
        });
    }

    public final void loadRecords() {
        // Both flags are reset before the request. hasMorePages only turns true again when a
        // non-empty page arrives.
        this.loading = true;
        this.hasMorePages = false;
        SharedPreferences sharedPreferences = getSharedPreferences("lakhpati_login", 0);

        String uName = sharedPreferences.getString("uName", null);
        String eId = sharedPreferences.getString("eId", null);
        int uDetailId = sharedPreferences.getInt("uDetailId", 0);
        String token = sharedPreferences.getString("token", "");
        String rToken = sharedPreferences.getString("rToken", "");
        int medicalOrgId = sharedPreferences.getInt("medicalOrgId", -1);

        LoginModel loginModel = new LoginModel(eId, uDetailId, uName, token, rToken);
        loginModel.setMedicalOrgId(medicalOrgId);
        // The same request model is reused on every call. Its offset is not reset here, so a later
        // call carries on from the last page. The dates are read again from the text views each
        // time.
        ReportPaginationRequestModel request = this.paginationReqModel;
        request.setUserDetailId(loginModel.getUserDetailId());
        TextView dateView = (TextView) this._$_findCachedViewById(R.id.txt_from_date);
        // The displayed text is sent as the filter date, so the pattern set on sdf is also the
        // request's date format.
        request.setFromDate(dateView.getText().toString());
        dateView = (TextView) this._$_findCachedViewById(R.id.txt_to_date);
        request.setToDate(dateView.getText().toString());
        // The progress bar is shown before the request starts. It is hidden again only on a
        // success or error state.
        ViewUtils.show((ProgressBar) this._$_findCachedViewById(R.id.my_progressBar));
        BloodPressureViewModel viewModel = this.bloodPressureViewModel;

        String loginToken = loginModel.getToken();
        ReportPaginationRequestModel requestModel = this.paginationReqModel;
        BloodPressureDataJob dataJob = new BloodPressureDataJob(viewModel, loginToken, requestModel);

        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, dataJob::invoke).observe(this, new RecordAuthCallback(this) {

            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                if (resource != null) {
                    // 0: success, 1: error, 2: loading, 3: authorization needed
                    switch (resource.status.ordinal()) {
                        case 0: {
                            ViewUtils.hide((ProgressBar) BloodPressureRecordActivity.this._$_findCachedViewById(R.id.my_progressBar));
                            ReturnModel returnModel = (ReturnModel) resource.data;
                            Boolean success = returnModel != null ? returnModel.isSuccess() : null;

                            if (success) {
                                BloodPressureRecordActivity activity = BloodPressureRecordActivity.this;
                                BloodPressureAdapter adapter = activity.bloodPressureRecordAdapter;
                                // The return data is parsed as a JSON list of records.
                                List<BloodPressureRecordModel> bloodPressureRecords = AppUtils.fromJsonList(new BloodPressureRecordListType().getType(), returnModel.getReturnData());
                                // An empty page shows the no-data message only while the list is
                                // still empty. An empty later page adds nothing and shows nothing.
                                if (ViewUtils.isZero(bloodPressureRecords.size())) {
                                    if (ViewUtils.isEmptyCount(activity.bloodPressureRecordAdapter.getItemCount())) {
                                        String msg = activity.getString(R.string.error_no_data_available);
                                        ViewUtils.showMessage(msg, activity, false, 0, 0, 8);
                                        break;
                                    }
                                }

                                if (!ViewUtils.isZero(bloodPressureRecords.size())) {
                                    activity.hasMorePages = true;
                                    // A page shorter than pageSize is taken as the last one. For
                                    // example, 13 rows with pageSize 20 sets hasMorePages back to
                                    // false.
                                    if (bloodPressureRecords.size() < activity.pageSize) {
                                        activity.hasMorePages = false;
                                        if (activity.bloodPressureRecordAdapter.getItemCount() > 0) {
                                            String msg = activity.getString(R.string.error_no_data_available);
                                            ViewUtils.showMessage(msg, activity, false, 0, 0, 8);
                                        }
                                    }

                                    // New rows are appended after existing ones, so pages build up
                                    // in the order they were fetched.
                                    adapter.models.addAll(bloodPressureRecords);
                                    int start = adapter.getItemCount() - bloodPressureRecords.size();
                                    int count = bloodPressureRecords.size();
                                    adapter.notifyItemRangeInserted(start, count);
                                    PaginationRequestModel pagination = activity.paginationReqModel;
                                    // The offset grows by pageSize, not by the number of rows
                                    // received. With pageSize 20 it goes 0, 20, 40 after three
                                    // non-empty pages.
                                    pagination.setOffset(pagination.getOffset() + activity.pageSize);
                                }
                            } else if (ViewUtils.isEmptyCount(BloodPressureRecordActivity.this.getRecordAdapter().getItemCount())) {
                                String message = ((ReturnModel) resource.data).getMessage();
                                ViewUtils.showMessage(message, BloodPressureRecordActivity.this, false, 1, 0, 8);
                            }
                            break;
                        }
                        case 1: {
                            ViewUtils.hide((ProgressBar) BloodPressureRecordActivity.this._$_findCachedViewById(R.id.my_progressBar));
                            String message;
                            if (!ViewUtils.isNetworkAvailable(BloodPressureRecordActivity.this)) {
                                message = BloodPressureRecordActivity.this.getString(R.string.no_internet);
                            } else {
                                message = BloodPressureRecordActivity.this.getString(R.string.error_server_not_available);
                            }
                            ViewUtils.showMessage(message, BloodPressureRecordActivity.this, false, 1, 0, 8);
                            break;
                        }
                        case 2:
                            ViewUtils.show((ProgressBar) BloodPressureRecordActivity.this._$_findCachedViewById(R.id.my_progressBar));
                            break;
                        case 3:
                            // The authorization-needed state starts a token refresh with its own
                            // callback instead of showing an error.
                            AppUtils.refreshToken(BloodPressureRecordActivity.this, null, new AuthorizationCallback(this));
                            break;
                    }
                    // loading is cleared for every non-null state, whichever branch ran. This
                    // includes after the break in the empty-page branch, which only leaves the
                    // switch.
                    BloodPressureRecordActivity.this.loading = false;
                }

            }
        });
    }

    /**
     * Observer of one delete request; keeps the record so a token refresh can retry the delete.
     */
    public abstract static class RecordResultCallback implements Observer<Object> {
        public final BloodPressureRecordActivity activity;
        public final BloodPressureRecordModel model;

        public RecordResultCallback(BloodPressureRecordActivity activity, BloodPressureRecordModel model) {
            this.activity = activity;
            this.model = model;
        }
    }

    /**
     * Observer of one page request; a token refresh reloads the records of its activity.
     */
    public abstract static class RecordAuthCallback implements Observer<Object> {
        public final BloodPressureRecordActivity activity;

        public RecordAuthCallback(BloodPressureRecordActivity activity) {
            this.activity = activity;
        }
    }
}
