/*
 * Shows a bottom sheet listing the doctor specializations available in the hosting
 * SearchInDistrictActivity's district, fetched page by page through FacilityApi. onCreateDialog
 * builds the views once, wires the grid's click and scroll listeners and the search view's
 * listeners, then calls loadSpecializations for the first page. loadSpecializations sends limit,
 * offset and the current query, keeps the call in pendingCall, and in its callback appends results
 * to the adapter and advances offset and hasMore. resetPaging clears that shared paging state and
 * the adapter so the next loadSpecializations starts from the first page; onActivityResult uses
 * this pair when a result reports changes.
 */
package app.medical.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.DocSpecializationSpModel;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedical;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import app.medical.ui.SpecializationListAdapter;
import app.network.api.FacilityApi;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

// For showing bottom sheet dialog box
public class DoctorsInDistrictSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public MaterialButton searchButton;
    public SearchView searchView;
    public SpecializationListAdapter adapter;
    public ProgressBar progressBar;
    public GridView gridView;
    public LinearLayout emptyView;
    public MedicalOrgByDistrictSpModel district;
    public FacilityApi medicalApi;
    /**
     * Holds the latest request. The callback drops responses from any other call, and onDismiss
     * cancels it.
     */
    public retrofit2.Call<ReturnModel> pendingCall;
    /**
     * Page size sent as the request limit. It is also part of the hasMore test after each page.
     */
    public int limit = 8;
    /**
     * Position of the next page. The callback adds 8 after each non-empty page.
     */
    public int offset = 0;
    /**
     * Set false when a request starts and back to true only when a page fills the adapter up to
     * offset + limit. It is therefore false while a call is in flight or after a short page.
     */
    public boolean hasMore = true;
    /**
     * Counts handled responses. Only while it is 0 does an empty result show the empty view
     * instead of a toast.
     */
    public int pageCount = 0;
    public DoctorSearchFragment host;
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    /**
     * Returns paging to the first page and empties the adapter. It must run before
     * loadSpecializations whenever the list should restart; otherwise new results are appended at
     * the old offset.
     */
    public final void resetPaging() {
        limit = 8;
        offset = 0;
        hasMore = true;
        pageCount = 0;
        adapter.model.clear();
        adapter.notifyDataSetChanged();
    }

    public BottomSheetBehavior behavior;
    /**
     * Makes onCreateDialog return the existing dialog on later calls, so views, listeners and the
     * first load are set up only once per fragment instance.
     */
    public boolean created = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (created) {
            return dialog;
        }

        dialog = (com.google.android.material.bottomsheet.BottomSheetDialog)super.onCreateDialog(savedInstanceState);

        View layout = View.inflate(getContext(), R.layout.bottom_sheet_doctors_in_district, null);

        medicalApi = ServiceLocator.getInstance().create(FacilityApi.class);

        LinearLayout linearLayout = (LinearLayout)layout.findViewById(R.id.root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
        layoutParams.height = (int)(AppUtils.getScreenHeight() * 0.90); // Use 90% of the screen's height
        linearLayout.setLayoutParams(layoutParams);
        dialog.setContentView(layout);

        // The district is read from the hosting activity, so the sheet must be shown from a
        // SearchInDistrictActivity whose districtInfo is set.
        district = ((SearchInDistrictActivity)getActivity()).districtInfo;
        // The behavior is taken from the parent that setContentView placed the layout in, which is
        // why this step follows dialog.setContentView.
        View content = ((View) layout.getParent());
        behavior = BottomSheetBehavior.from(content);

        host = (DoctorSearchFragment)getTargetFragment();

        progressBar = (ProgressBar) layout.findViewById(R.id.my_progressBar);
        emptyView = (LinearLayout) layout.findViewById(R.id.layout_noItem);

        searchButton = (MaterialButton) layout.findViewById(R.id.btn_search_medicine);
        // Example: a district name of X gives "Available Specializations in X". A null or empty
        // name leaves just "Available Specializations".
        String text = TextUtils.isEmpty(district.getDistrictName()) ? "Available Specializations" : "Available Specializations in " + district.getDistrictName();
        searchButton.setText(text);

        gridView = (GridView) layout.findViewById(R.id.medicineBottom_gridView_doctors);

        gridView.setOnItemClickListener(new SpecialtyItemClickListener(this));

        gridView.setOnScrollListener(new ListScrollListener2(this));

        searchView = (SearchView) layout.findViewById(R.id.search_medicine);

        searchView.setOnClickListener(new SearchExpandListener(this));

        searchView.setOnQueryTextListener(new SearchQueryListener3(this));

        // The adapter starts empty, and loadSpecializations fills its model list.
        adapter = new SpecializationListAdapter(getActivity(), new ArrayList<>());
        gridView.setAdapter(adapter);

        loadSpecializations();

        created = true;

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDismiss(dialog);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully each time the fragment starts. The behavior was set in
        // onCreateDialog, which runs before onStart.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void loadSpecializations() {
        // Fetch data
        progressBar.setVisibility(View.VISIBLE);

        PaginationRequestMedical request = new PaginationRequestMedical();
        request.setDistrictId(district.getConfigDistrictId());
        request.setLimit(limit);
        request.setOffset(offset);
        // The query text filters the results. An empty query is sent as an empty string.
        request.setSearch(searchView.getQuery().toString());

        // Cleared before the call so another page is not treated as available while this one is
        // pending. The callback sets it back only after a full page.
        hasMore = false;

        pendingCall = medicalApi.getAllDoctorsSpecializationInDistrict(request);
        pendingCall.enqueue(new retrofit2.Callback<ReturnModel>() {
            @Override
            public void onResponse(retrofit2.Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
                // A response to a request that a newer one has replaced is dropped.
                if (call != pendingCall) {
                    return;
                }
                progressBar.setVisibility(View.GONE);

                // The fragment may have been detached while the call ran. With no activity there
                // is nothing to show messages in.
                if (getActivity() == null)
                    return;

                if (response == null || response.body() == null)
                    ViewUtils.showToast(DoctorsInDistrictSheet.this.getString(R.string.error_server_not_available) , getActivity(), false, Toast.LENGTH_LONG);
                else {
                    // Process the mapped object
                    if (response.body().isSuccess()) {
                        // The return data is parsed as a JSON list of specialization models.
                        List<DocSpecializationSpModel> medications = AppUtils.fromJsonList(new com.google.gson.reflect.TypeToken<List<DocSpecializationSpModel>>() {}.getType(), response.body().getReturnData());

                        // Only an empty result while pageCount is 0 counts as an empty list. Later
                        // empty pages show the no-data toast instead.
                        boolean isEmpty =  pageCount == 0 && medications.size() == 0;

                        if (isEmpty) {
                            emptyView.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        }
                        else {
                            if (medications.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                gridView.setVisibility(View.VISIBLE);

                                adapter.model.addAll(medications);

                                adapter.notifyDataSetChanged();

                                hasMore = true;

                                // Example: at offset 0 with limit 8, a page of 8 brings the
                                // adapter count to 8, which matches 0 + 8, so hasMore stays true.
                                // A page of 5 gives 5, not 8, so hasMore turns false.
                                if ((offset + limit) != adapter.getCount())
                                    hasMore = false;

                                // The offset moves by a fixed 8, the same value limit starts with.
                                offset += 8;
                            }
                            else {
                                ViewUtils.showToast(DoctorsInDistrictSheet.this.getString(R.string.error_no_data_available) , getActivity(), false, Toast.LENGTH_SHORT);
                            }
                        }

                        pageCount++;
                    }
                    else {
                        ViewUtils.showToast(response.body().getMessage() , getActivity(), false, Toast.LENGTH_LONG);
                    }

                    pageCount++;
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ReturnModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

                if (getActivity() == null)
                    return;

                // A missing connection shows the no-internet view on the dialog's window. Any
                // other failure shows the server-unavailable toast.
                if (!ViewUtils.isNetworkAvailable((Context) getActivity()))
                    ViewUtils.showNoInternet(dialog.getWindow().getDecorView(), getActivity());
                else
                    ViewUtils.showToast(DoctorsInDistrictSheet.this.getString(R.string.error_server_not_available), getActivity(), false, Toast.LENGTH_LONG);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and an isDirty extra of true reloads the list from
        // the first page. The data Intent must be non-null when the result is OK.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Boolean dirty = data.getBooleanExtra("isDirty", false);

                if (dirty) {
                    // Reset
                    resetPaging();

                    loadSpecializations();
                }
            }
        }
    }
}
