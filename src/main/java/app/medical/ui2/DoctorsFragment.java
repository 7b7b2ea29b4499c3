/*
 * Shows one organization's doctors in a bottom sheet at 90% of screen height, with a search box,
 * endless scrolling and an add-doctor button. onCreateDialog builds the views once and starts the
 * first load. loadDoctors sends a paged request with limit pageSize and the current offset, and
 * its callback appends the results and advances offset by 7. Scrolling to the bottom, a query
 * change through DoctorQueryListener and a dirty result from DoctorsAddUpdateActivity all go
 * through loadDoctors; the last two first reset offset, pageCount and the list. pendingCall holds
 * the latest request, so older responses are ignored and dismissing the sheet cancels it.
 */
package app.medical.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;
import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.MedicalDoctorSpModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalDoctors;
import com.obrovan.medical.Model.pagination.PaginationResponseModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.ui.DoctorsAdapter;
import app.network.api.FacilityApi;
import app.medical.network.ServiceLocator;
import app.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DoctorsFragment extends BottomSheetDialogFragment {

    public BottomSheetDialog dialog;
    public BottomSheetBehavior behavior;
    public MaterialButton addDoctorButton;
    public RecyclerView doctorRecycler;
    public ProgressBar progressBar;
    public SearchView searchView;
    public NestedScrollView scrollView;
    public LinearLayout noItemLayout;
    /**
     * Set false when a page comes back empty; the scroll listener requests another page only while
     * it is true.
     */
    public boolean hasMore = true;

    public FacilityApi apiService;
    /**
     * Latest request sent by loadDoctors; onResponse compares against it to drop stale replies,
     * and onDismiss cancels it.
     */
    public retrofit2.Call<ReturnModel> pendingCall;
    public DoctorsAdapter doctorAdapter;
    /**
     * True when the logged-in user's stored medicalOrgId equals the shown organization's id;
     * passed to DoctorsAdapter.
     */
    public boolean isOwnOrg = false;
    /**
     * Set at the end of onCreateDialog so later calls return the existing dialog, keeping its
     * views, list and paging state instead of rebuilding them.
     */
    public boolean dialogCreated = false;
    public MedicalOrgInfoSpModel orgInfo;

    /**
     * Request limit. Every reset writes 7 back and offset only ever moves by 7, so the scroll
     * check pageSize + offset - 7 reduces to offset.
     */
    public int pageSize = 7;
    /**
     * Row index of the next page: 0 after a reset, plus 7 after each non-empty page.
     */
    public int offset = 0;
    /**
     * Count of responses with a body since the last reset; 0 marks the first page, where an empty
     * result shows the no-item layout instead of a toast.
     */
    public int pageCount = 0;

    public DoctorsFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one the add-doctor button passes to startActivityForResult.
        if(requestCode == 1) {
            if(resultCode == Activity.RESULT_OK) {
                // Only a result flagged isDirty reloads, rebuilding the list from the first page
                // with an empty name filter.
                boolean b = data.getBooleanExtra("isDirty", false);
                if(b){
                    pageSize = 7;
                    offset = 0;
                    pageCount = 0;
                    doctorAdapter.doctors.clear();
                    doctorAdapter.notifyDataSetChanged();
                    loadDoctors("");
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the cached dialog so a repeated call keeps the views and loaded doctors rather
        // than starting a second first-page load.
        if (dialogCreated) {
            return dialog;
        }
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.orgdetail_bottom_sheet_org_doctors, null);
        apiService = ServiceLocator.getInstance().create(FacilityApi.class);
        // The host must be OrgDetailActivity; the organization it returns supplies the id for
        // every request and for the own-organization checks.
        orgInfo = ((OrgDetailActivity)getActivity()).getOrgInfoModel();
        LinearLayout root = contentView.findViewById(R.id.root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
        // Root height is 90% of the screen height, e.g. a 2000 px screen gives 1800 px; the int
        // cast drops any fraction.
        layoutParams.height = (int) (0.9 * AppUtils.getScreenHeight());
        root.setLayoutParams(layoutParams);

        dialog.setContentView(contentView);
        // The sheet behavior is read from the content view's parent, which exists only after
        // setContentView above; onStart later uses it to expand the sheet.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        progressBar = (ProgressBar) contentView.findViewById(R.id.my_progressBar);
        addDoctorButton = (MaterialButton) contentView.findViewById(R.id.btn_add_doctor);
        addDoctorButton.setOnClickListener((View v) -> {
            Intent openAdd = new Intent(getActivity(), DoctorsAddUpdateActivity.class);
            startActivityForResult(openAdd, 1);
        });

        scrollView = contentView.findViewById(R.id.nestedscrollview_doctors);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least the last child's height minus
                    // the viewport height and the scroll moves down; e.g. content 3000 px in a
                    // 1200 px viewport triggers from scrollY 1800.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {

                        //code to fetch more data for endless scrolling
                        if(hasMore && progressBar.getVisibility() != View.VISIBLE
                                && doctorAdapter.getItemCount() == (pageSize + offset - 7)){
                            // Loads only while hasMore holds and doctorAdapter.a() equals pageSize
                            // + offset - 7, which is offset while pageSize is 7. For example,
                            // offset 14 needs a() == 14.
                            // A visible progressBar means a page is still loading, so none starts twice.
                            loadDoctors("");
                        }
                    }
                }
            }
        });
        doctorRecycler = contentView.findViewById(R.id.doctorBottom_recycleview_doctors);
        noItemLayout = contentView.findViewById(R.id.layout_noItem);

        searchView = (SearchView) contentView.findViewById(R.id.search_doctor);
        // Tapping anywhere on the collapsed search view opens it and moves focus into it.
        searchView.setOnClickListener((View v) -> {
            searchView.setIconifiedByDefault(true);
            searchView.setIconified(false);
            searchView.requestFocus();
        });
        searchView.setOnQueryTextListener(new DoctorQueryListener(this));

        // Rebuilds the logged-in user from the stored login preferences only to compare
        // organization ids; a missing medicalOrgId reads as -1.
        SharedPreferences sp = getActivity().getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE);
        String email = sp.getString("uName", null);
        String employeeId = sp.getString("eId", null);
        int userDetailId = sp.getInt("uDetailId", 0);
        String accessToken = sp.getString("token", "");
        String refreshToken= sp.getString("rToken", "");
        int medicalOrgId= sp.getInt("medicalOrgId", -1);
        LoginModel loggedInData = new LoginModel(
                employeeId, userDetailId, email, accessToken, refreshToken);
        loggedInData.setMedicalOrgId(medicalOrgId);

        isOwnOrg = loggedInData.getMedicalOrgId() == orgInfo.getMedicalOrgId();

        // The adapter starts empty and loadDoctors fills it page by page.
        doctorAdapter = new DoctorsAdapter(new ArrayList<MedicalDoctorSpModel>(), this, isOwnOrg);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        doctorRecycler.setLayoutManager(recyclerViewLayoutManager);
        doctorRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        doctorRecycler.setAdapter(doctorAdapter);
        // The first page is requested here, before dialogCreated is set.
        loadDoctors("");

        // The add button becomes visible only for the user's own organization; otherwise its
        // visibility stays as the layout sets it.
        if(getActivity() != null && ViewUtils.isOwnOrganization(getActivity(), orgInfo.getMedicalOrgId())){
            addDoctorButton.setVisibility(View.VISIBLE);
        }
        dialogCreated = true;
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancels the last request sent; with Retrofit a cancelled call reports through onFailure,
        // which hides the progress bar.
        if(pendingCall != null){
            pendingCall.cancel();
        }
        {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // behavior was set in onCreateDialog, which runs before onStart, so each start opens the
        // sheet fully expanded.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public final void loadDoctors(String query) {
        // The visible progress bar doubles as the in-flight flag that the scroll listener checks
        // before loading.
        progressBar.setVisibility(View.VISIBLE);
        PaginationRequestMedicalDoctors model = new PaginationRequestMedicalDoctors();
        model.setDocName(query);
        model.setMedOrgId(orgInfo.getMedicalOrgId());
        model.setLimit(pageSize);
        model.setOffset(offset);

        // Stored before enqueue so the callback's staleness check and onDismiss both see this
        // request.
        pendingCall = apiService.getAllMappedMedicalDoctors(model);
        pendingCall.enqueue(new retrofit2.Callback<ReturnModel>() {
            @Override
            public void onFailure(retrofit2.Call<ReturnModel> call, Throwable t) {
                // Failures are not checked against pendingCall, so any failed request hides the
                // bar.
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                // With no network the no-internet view appears on the dialog's window; any other
                // failure shows a generic server error toast.
                if(!ViewUtils.isNetworkAvailable((Context) getActivity())){
                    ViewUtils.showNoInternet(dialog.getWindow().getDecorView(), getActivity());
                    return;
                }
                ViewUtils.showToast(DoctorsFragment.this.getString(R.string.error_server_not_available), getActivity(), false, Toast.LENGTH_LONG);
            }

            @Override
            public void onResponse(retrofit2.Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
                // A response to a request that a newer one has replaced is dropped.
                if (call != pendingCall) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                // A null body, e.g. from an HTTP error, shows the server error toast and leaves
                // pageCount unchanged.
                if (response != null && response.body() != null) {
                    String msg = response.body().getMessage();
                    if (response.body().isSuccess()) {
                        // returnData holds a pagination wrapper whose data field is parsed again
                        // as a list; the TypeToken keeps the generic element type that erasure
                        // would otherwise lose.
                        PaginationResponseModel paginationResponseModel = AppUtils.fromJson(
                                PaginationResponseModel.class, response.body().getReturnData());
                        Type responseType = new com.google.gson.reflect.TypeToken<List<MedicalDoctorSpModel>>() {}.getType();
                        List<MedicalDoctorSpModel> doctors =
                                AppUtils.fromJsonList(responseType, paginationResponseModel.getData());
                        // An empty first page means the organization has no matching doctors, so
                        // the no-item layout replaces the list.
                        boolean nullResponse = pageCount == 0 && doctors.size() == 0;
                        if (nullResponse) {
                            noItemLayout.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            hasMore = false;
                        } else {
                            noItemLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            // An empty later page keeps the list, shows a no-data toast and sets
                            // hasMore false so scrolling stops requesting.
                            if(doctors.size() > 0) {
                                calculateSpecialties(doctors);
                                doctorAdapter.doctors.addAll(doctors);
                                doctorAdapter.notifyDataSetChanged();
                                // offset grows by 7 however many rows came back; e.g. a page of 5
                                // leaves 5 items against offset 7, so the scroll check no longer
                                // matches and paging stops.
                                offset += 7;
                                hasMore = true;
                            } else {
                                ViewUtils.showToast(DoctorsFragment.this.getString(R.string.error_no_data_available), getActivity(), false, Toast.LENGTH_SHORT);
                                hasMore = false;
                            }
                        }
                    } else {
                        ViewUtils.showToast(msg, getActivity(), false, Toast.LENGTH_LONG);
                    }
                    // Counts every response with a body, successful or not, so after an
                    // unsuccessful first page an empty later page shows a toast rather than the
                    // no-item layout.
                    pageCount++;
                } else {
                    ViewUtils.showToast(DoctorsFragment.this.getString(R.string.error_server_not_available), getActivity(), false, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Builds each doctor's display text from its specializations: entries are split on '|', each
     * is cut at its first '--' (kept whole if it has none), and all are joined with ' | ',
     * including a trailing one. For example 'Cardio--12|Neuro--7' becomes 'Cardio | Neuro | '.
     * Doctors whose specializations are null keep their display value unchanged.
     */
    private void calculateSpecialties(List<MedicalDoctorSpModel> doctors) {
        for (MedicalDoctorSpModel d : doctors) {
            if (d.getSpecializations() != null) {
                String[] specSplited = d.getSpecializations().split("\\|");
                StringBuilder builder = new StringBuilder("");
                for (String spec : specSplited) {
                    builder.append(spec.split("--")[0]);
                    builder.append(" | ");
                }
                d.setDisplaySpecializations(builder.toString());
            }
        }
    }

}
