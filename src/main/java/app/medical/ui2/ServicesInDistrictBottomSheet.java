/*
 * Lists the medical services of the host activity's district in a bottom sheet that is 90% of the
 * screen high, with search and paged loading. The dialog, its views, the adapter and the first
 * request are all built once in onCreateDialog. loadServices sends one page request using limit,
 * offset and the search view's text, cancelling any earlier call. The reply appends items to the
 * grid and updates canLoadMore and offset. ServiceQueryListener resets these fields and reloads
 * whenever the query text changes.
 */
package app.medical.ui2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import app.util.ViewUtils;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.FacilitiesInDistrictSpModel;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedical;
import com.obrovan.medical.R;

import app.network.api.FacilityApi;
import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import app.medical.ui.FacilitiesAdapter2;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServicesInDistrictBottomSheet extends BottomSheetDialogFragment {
    public MedicalOrgByDistrictSpModel district;

    public FacilitySearchFragment callback;
    /**
     * Page size and start position of the next request; the offset moves forward by 8 after each
     * non-empty page.
     */
    public int limit = 8, offset = 0;
    /**
     * False while a request is in flight, and after a page that did not fill offset + limit items.
     */
    public boolean canLoadMore = true;
    /**
     * Stays zero only until the first reply after a reset, which is when an empty result shows the
     * no-item layout.
     */
    public int pageNumber = 0;
    public ProgressBar progressBar;
    public LinearLayout noItemLayout;
    public GridView gridView;
    public FacilitiesAdapter2 servicesAdapter;
    public SearchView searchView;
    public Call<ReturnModel> call;
    public BottomSheetBehavior behavior;
    public FacilityApi apiService;
    public BottomSheetDialog dialog;
    public MaterialButton headerButton;
    /**
     * Set once the dialog is built, so later onCreateDialog calls return the same dialog instead
     * of inflating and loading again.
     */
    public boolean viewCreated = false;

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (this.viewCreated) return this.dialog;

        this.dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        @SuppressLint("InflateParams") View view = View.inflate(getContext(),
                R.layout.bottom_sheet_services_in_district, null);
        apiService = ServiceLocator.getRetrofit().create(FacilityApi.class);

        LinearLayout root = view.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) params;
        // params1 is the same object as params cast to LinearLayout params, so the height set here
        // is applied by setLayoutParams below.
        params1.height = (int) (AppUtils.getScreenHeight() * .90);

        root.setLayoutParams(params);

        this.dialog.setContentView(view);

        // The host activity must be a SearchInDistrictActivity whose districtInfo is already set;
        // it supplies the district id and the header name.
        this.district = ((SearchInDistrictActivity) getActivity()).districtInfo;

        behavior = BottomSheetBehavior.from((View) view.getParent());

        // The target fragment, if set, must be a FacilitySearchFragment or this cast throws.
        this.callback = (FacilitySearchFragment) getTargetFragment();

        progressBar = view.findViewById(R.id.my_progressBar);
        noItemLayout = view.findViewById(R.id.layout_noItem);

        this.headerButton = view.findViewById(R.id.btn_search_medicine);

        if (!TextUtils.isEmpty(this.district.getDistrictName())) {
            this.headerButton.setText(("Available services in " + this.district.getDistrictName()));
        } else {
            this.headerButton.setText("Available Services ");
        }


        gridView = view.findViewById(R.id.medicineBottom_gridView_services);

        gridView.setOnItemClickListener(new FacilityItemClickListener(this));
        gridView.setOnScrollListener(new ListScrollListener(this));

        searchView = view.findViewById(R.id.search_medicine);
        searchView.setOnClickListener(new SearchIconClickListener(this));
        searchView.setOnQueryTextListener(new ServiceQueryListener(this));

        this.servicesAdapter = new FacilitiesAdapter2(getActivity(), new ArrayList<>());
        gridView.setAdapter(this.servicesAdapter);

        loadServices();

        this.viewCreated = true;
        return this.dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // loadServices has already assigned call in onCreateDialog, so a request still in flight
        // is cancelled when the sheet closes.
        call.cancel();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // behavior is set in onCreateDialog, which runs before onStart, so the sheet opens fully
        // expanded.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public final void loadServices() {
        this.progressBar.setVisibility(View.VISIBLE);

        PaginationRequestMedical request = new PaginationRequestMedical();
        request.setDistrictId(district.getConfigDistrictId());
        request.setLimit(this.limit);
        request.setOffset(this.offset);
        // The search text comes from the search view itself, so a query change only needs to reset
        // the paging fields and call this method.
        request.setSearch(searchView.getQuery().toString());

        // Set false before sending, so no second page is requested while this one is pending.
        this.canLoadMore = false;
        // Cancelling the older call means only the most recent request updates the list.
        if (call != null) call.cancel();
        call = this.apiService.getAllMedicalServicesInDistrict(request);

        call.enqueue(new Callback<ReturnModel>() {
            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                // A request replaced by a newer one is dropped.
                if (call != ServicesInDistrictBottomSheet.this.call) return;
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;

                if (!ViewUtils.isNetworkAvailable(getActivity())) {
                    View rootView = dialog.getWindow().getDecorView();
                    ViewUtils.showNoInternet(rootView, getActivity());
                } else {
                    ViewUtils.showToast(getString(R.string.error_server_not_available), getActivity(), false, 1);
                }
            }

            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                progressBar.setVisibility(View.GONE);

                if (getActivity() == null) return;

                if (response == null || response.body() == null) {
                    ViewUtils.showToast(getString(R.string.error_server_not_available), getActivity(), false, 1);
                    return;
                }

                response.body().getMessage();
                if (response.body().isSuccess()) {
                    Type listType = new com.google.gson.reflect.TypeToken<List<FacilitiesInDistrictSpModel>>() {
                    }.getType();
                    List<FacilitiesInDistrictSpModel> medicineList = AppUtils.fromJsonList(listType, response.body().getReturnData());

                    // An empty first page shows the no-item layout. An empty later page leaves the
                    // loaded items in place and shows a no-data toast.
                    boolean noItem = pageNumber == 0 && medicineList.size() == 0;
                    if (noItem) {
                        noItemLayout.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    } else if (medicineList.size() > 0) {
                        noItemLayout.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        servicesAdapter.facilities.addAll(medicineList);
                        servicesAdapter.notifyDataSetChanged();

                        canLoadMore = true;
                        // With limit 8 and offset 0, a first page of 8 gives a count of 8 and more
                        // can load, while a page of 5 stops paging. With offset 8, a second full
                        // page makes the count 16.
                        if ((offset + limit) != servicesAdapter.getCount()) {
                            canLoadMore = false;
                        }
                        offset += 8;
                    } else {
                        ViewUtils.showToast(getString(R.string.error_no_data_available), getActivity(), false, 0);
                    }

                    pageNumber++;
                } else {
                    ViewUtils.showToast(response.body().getMessage(), getActivity(), false, 1);
                }

                // Runs for every reply that has a body, so after the first reply pageNumber is
                // above zero.
                pageNumber++;
            }
        });
    }
}
