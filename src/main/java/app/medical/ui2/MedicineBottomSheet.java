/*
 * Shows an organization's medicines in a bottom sheet, loading them page by page from the facility
 * API and filtering them by the search text. onCreateDialog builds the views, the adapter and the
 * first request only once, guarded by initialized, and returns the same dialog afterwards.
 * loadMedicines sends the query, pageSize and pageOffset, then appends the results to the adapter
 * and advances the offset. resetPaging clears that state and the list. A search submit and an
 * "isDirty" result from the medicine listing both run resetPaging and then loadMedicines, in that
 * order.
 */
package app.medical.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.AllMedicineListing;
import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.DrugOrgDetailSpModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicines;
import com.obrovan.medical.Model.pagination.PaginationResponseModel;
import com.obrovan.medical.R;

import app.network.api.FacilityApi;
import app.alert.data.AppUtils;
import app.medical.network.ServiceLocator;
import app.medical.ui.DrugOrgDetailAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicineBottomSheet extends BottomSheetDialogFragment {
    public ProgressBar loadingBar;
    public SearchView searchView;
    public GridView medicineGrid;
    public DrugOrgDetailAdapter medicineAdapter;
    public MedicalOrgInfoSpModel orgInfo;
    public LinearLayout emptyView;
    public TextView totalText;
    public FacilityApi medicineApi;
    public BottomSheetBehavior sheetBehavior;
    public BottomSheetDialog dialog;
    public MaterialButton addButton;
    /**
     * Set at the end of the first onCreateDialog; later calls return the cached dialog instead of
     * inflating again.
     */
    public boolean initialized = false;

    // For pagination
    public int pageSize = 20;
    /**
     * Offset sent with the next request; it is advanced by 20 after each non-empty page.
     */
    public int pageOffset = 0;
    /**
     * Cleared when a request starts and set again only when the list has been filled up to
     * pageSize + pageOffset.
     */
    public boolean hasMore = true;
    /**
     * Counts responses that had a body; zero means no response yet, and only then does an empty
     * result show the empty view.
     */
    public int pageIndex = 0;

    /**
     * Must run before loadMedicines for a new query; otherwise the request keeps the old offset
     * and the new results are appended after the previous ones.
     */
    public final void resetPaging() {
        pageSize = 20;
        pageOffset = 0;
        hasMore = true;
        pageIndex = 0;

        medicineAdapter.models.clear();
        medicineAdapter.notifyDataSetChanged();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On a repeat call the views, the adapter and the request are not built again, so the
        // state from the first call is kept.
        if (initialized) {
            return dialog;
        }

        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.orgdetail_bottom_sheet_org_medicine, null);
        medicineApi = ServiceLocator.getClient().create(FacilityApi.class);

        LinearLayout root = (LinearLayout) view.findViewById(R.id.root);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
        // The height is fixed at 90% of the screen height, e.g. 2000 px gives 1800 px.
        params.height = (int) (AppUtils.getScreenHeight() * 0.9);
        root.setLayoutParams(params);

        dialog.setContentView(view);
        // The host must be OrgDetailActivity or the cast fails; orgInfo supplies the org id used
        // in every request and in the add intent.
        OrgDetailActivity activity = (OrgDetailActivity) getActivity();
        orgInfo = activity.getOrgInfoModel();

        // The behavior is taken from the content's parent, which exists only after setContentView;
        // onStart uses it to expand the sheet.
        sheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        totalText = (TextView) view.findViewById(R.id.total_medicine);

        addButton = (MaterialButton) view.findViewById(R.id.btn_add_medicine);
        loadingBar = (ProgressBar) view.findViewById(R.id.my_progressBar);
        emptyView = (LinearLayout) view.findViewById(R.id.layout_noItem);

        MaterialButton button = (MaterialButton) view.findViewById(R.id.btn_add_medicine);
        // Request code 1 here is the one onActivityResult checks for.
        button.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), AllMedicineListing.class);
                intent.putExtra("medicalOrgId", orgInfo.getMedicalOrgId());
                startActivityForResult(intent, 1);
            }
        );

        medicineGrid = (GridView) view.findViewById(R.id.medicineBottom_gridView_medicines);
        medicineGrid.setOnScrollListener(new PaginationScrollListener(this));

        searchView = (SearchView) view.findViewById(R.id.search_medicine);

        searchView.setOnClickListener(
            v -> {
                searchView.setIconifiedByDefault(true);
                searchView.setIconified(false);
                searchView.requestFocus();
            });

        searchView.setOnQueryTextListener(new MedicineSearchListener(this));

        // Set adapter
        List<DrugOrgDetailSpModel> services = new ArrayList<DrugOrgDetailSpModel>();
        medicineAdapter = new DrugOrgDetailAdapter(getActivity(), services);
        medicineGrid.setAdapter(medicineAdapter);

        // The first page is requested only after the adapter exists, because the response appends
        // to medicineAdapter.models.
        loadMedicines();

        if (getActivity() != null) {
            // The add button is shown only when ViewUtils.isOwnOrganization reports this org as
            // the user's own.
            if (ViewUtils.isOwnOrganization(getActivity(), orgInfo.getMedicalOrgId())) {
                addButton.setVisibility(View.VISIBLE);
            }
        }
        initialized = true;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens fully expanded each time the sheet starts; this relies on onCreateDialog having
        // set sheetBehavior.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public final void loadMedicines() {
        loadingBar.setVisibility(View.VISIBLE);
        PaginationRequestMedicines requestModel = new PaginationRequestMedicines();
        // The trimmed search text filters by name; an empty query sends an empty name.
        requestModel.setMedName(searchView.getQuery().toString().trim());
        requestModel.setMedOrgId(orgInfo.getMedicalOrgId());
        requestModel.setLimit(pageSize);
        requestModel.setOffset(pageOffset);
        // Cleared while the request is in flight, so a repeat load is not started; only a
        // non-empty page can set it again.
        hasMore = false;

        Call<ReturnModel> medicineCall = medicineApi.getAllMedicineOrgDetail(requestModel);
        medicineCall.enqueue(new Callback<ReturnModel>() {
            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                // The loading bar is hidden before the detach check, so it is hidden even when the
                // fragment is gone.
                loadingBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    String message = (response.body()).getMessage();
                    if (!(response.body()).isSuccess()) {
                        ViewUtils.showToast(message, getActivity(), false, 1);
                    } else {
                        // The items sit inside a pagination wrapper, and its data field is parsed
                        // again as a list of DrugOrgDetailSpModel.
                        PaginationResponseModel paginationResponseModel = AppUtils.fromJson(PaginationResponseModel.class, (response.body()).getReturnData());
                        List<DrugOrgDetailSpModel> services = AppUtils.fromJsonList(new TypeToken<List<DrugOrgDetailSpModel>>() {
                                                                                        }.getType(),
                            paginationResponseModel.getData());
                        // An empty result counts as "no items" only on the first page; an empty
                        // later page falls to the toast below and leaves hasMore false.
                        boolean emptyCondition = pageIndex == 0 && services.size() == 0;
                        if (emptyCondition) {
                            emptyView.setVisibility(View.VISIBLE);
                            medicineGrid.setVisibility(View.GONE);
                        } else if (services.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            medicineGrid.setVisibility(View.VISIBLE);
                            totalText.setVisibility(View.VISIBLE);
                            // The total shown comes from the first item's totalRows.
                            totalText.setText(services.get(0).getTotalRows() + " - ");

                            // After appending, hasMore example: 20 items at offset 0 gives 20 >=
                            // 20, which is true, and the offset moves to 20; a second page of 7
                            // gives 27 >= 40, which is false. The fixed step of 20 matches
                            // pageSize.
                            medicineAdapter.models.addAll(services);
                            medicineAdapter.notifyDataSetChanged();

                            // Pagination related setting
                            hasMore = medicineAdapter.getCount() >= pageSize + pageOffset;
                            pageOffset += 20;
                        } else {
                            ViewUtils.showToast(MedicineBottomSheet.this.getString(R.string.error_no_data_available), getActivity(), false, 0);
                        }
                    }
                    // pageIndex advances for any response with a body, whether it succeeded or
                    // not.
                    pageIndex += 1;
                } else {
                    ViewUtils.showToast(MedicineBottomSheet.this.getString(R.string.error_server_not_available), getActivity(), false, 1);
                }
            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                loadingBar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    // With no network, the no-internet view is shown on the dialog's decor view;
                    // otherwise a server-unavailable toast is shown.
                    if (!ViewUtils.isNetworkAvailable((Context) getActivity())) {
                        ViewUtils.showNoInternet(dialog.getWindow().getDecorView(), getActivity());
                    } else {
                        ViewUtils.showToast(MedicineBottomSheet.this.getString(R.string.error_server_not_available), getActivity(), false, 1);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the listing started with request code 1 and finished with RESULT_OK counts; a
        // missing isDirty extra reads as false, and nothing reloads.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("isDirty", false)) {
                resetPaging();
                loadMedicines();
            }
        }
    }
}
