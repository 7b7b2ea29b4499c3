/*
 * Builds a screen with a hidden bottom search sheet, a results list for searches and a grid for
 * district data, and hands this activity to listener and callback objects so they can drive it. On
 * start and on pull-to-refresh it shows the loading dialog and requests the district list, with
 * the reply going to DistrictListCallback. A search goes through searchOrganizations, which sends
 * the query with the activity's paging fields and passes the reply to CategoryListCallback. The
 * static helpers take the activity as their first argument, and highlightButton with the reset
 * methods keeps one of the three filter buttons marked at a time.
 */
package com.obrovan.medical.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.pagination.OrgSearchPaginationRequestModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import app.medical.listeners.CategoryFilterClickListener;
import app.medical.listeners.CategoryListCallback;
import app.medical.listeners.CategoryScrollListener;
import app.medical.listeners.CategorySearchClickListener;
import app.medical.listeners.CategorySearchListener;
import app.medical.listeners.CategorySheetCallback;
import app.medical.listeners.CategorySortClickListener;
import app.medical.listeners.CategoryViewClickListener;
import app.medical.listeners.DistrictListCallback;
import app.medical.ui.MapOrgAdapter;
import app.network.api.MedicalOrgApi;
import app.alert.data.DialogHelper;
import app.alert.data.AppUtils;
import app.alert.data.AppPreferences;
import app.medical.network.ServiceLocator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends AppCompatActivity {

    public LinearLayout bottomSheetLayout;
    public BottomSheetBehavior bottomSheetBehavior;
    public GridView gridView;
    public RecyclerView searchRecyclerView;
    public SearchView searchView;
    /**
     * searchOrganizations copies both values into every request; with these defaults a search asks
     * for 8 items starting at offset 0. Nothing in this class changes pageOffset.
     */
    public int pageOffset = 0, pageLimit = 8;
    public MapOrgAdapter searchAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public boolean initialFlag = true;
    public AlertDialog progressDialog;
    public LinearLayout noItemLayout;
    public MaterialButton medicineButton, clinicButton, doctorButton, searchButton;
    public Toolbar toolbar;

    public MedicalOrgApi apiInterface;

    public int counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity_category_list);

        //Initialize dialogs and retrofit
        progressDialog = DialogHelper.getInstance().createLoadingDialog(this);
        // The API proxy is created before any listener is attached, since the refresh handler and
        // searchOrganizations both read apiInterface.
        apiInterface = ServiceLocator.getInstance().create(MedicalOrgApi.class);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name_medical));

        /*Search button with bottom sheet layout*/
        bottomSheetLayout = findViewById(R.id.bottom_sheet_search_layout);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // A peek height of 0 means the collapsed sheet takes no visible space.
        bottomSheetBehavior.setPeekHeight(0);

        ViewGroup.LayoutParams layoutParams = bottomSheetLayout.getLayoutParams();
        // The sheet fills 88% of the screen height; for a 2000 px screen that is 2000 - 240 =
        // 1760, and the cast drops any fraction.
        layoutParams.height = (int) (AppUtils.getScreenHeight() - AppUtils.getScreenHeight() * 0.12);
        bottomSheetLayout.setLayoutParams(layoutParams);

        CategorySheetCallback sheetCallback = new CategorySheetCallback(this);
        bottomSheetBehavior.addBottomSheetCallback(sheetCallback);

        //Hide the bottom sheet at start
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(view -> {
            // Only the expanded and collapsed states are toggled. While the sheet is hidden, as it
            // is at start, or is dragging or settling, a tap here does nothing.
            int state = bottomSheetBehavior.getState();
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        /*Search button with bottom sheet layout ends*/


        searchRecyclerView = findViewById(R.id.search_recycler_view);
        searchRecyclerView.addOnScrollListener(new CategoryScrollListener(this));

        gridView = findViewById(R.id.category_gridview);
        LinearLayout districtLayout = findViewById(R.id.district_layout);

        noItemLayout = findViewById(R.id.layout_noItem);
        searchView = findViewById(R.id.searchFutsal);
        searchView.setOnClickListener(new CategorySearchClickListener(this));
        searchView.setOnQueryTextListener(new CategorySearchListener(this));

        medicineButton = findViewById(R.id.btn_search_medicine);
        medicineButton.setOnClickListener(new CategoryFilterClickListener(this));

        clinicButton = findViewById(R.id.btn_search_clinic);
        clinicButton.setOnClickListener(new CategorySortClickListener(this));

        doctorButton = findViewById(R.id.btn_search_doctor);
        doctorButton.setOnClickListener(new CategoryViewClickListener(this));

        swipeRefreshLayout = findViewById(R.id.pullToRefresh);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh repeats the same district request as onCreate, with the modal dialog shown
            // as progress.
            progressDialog.show();
            apiInterface.getMedicalByDistrict().enqueue(new DistrictListCallback(this));

            // The swipe spinner is cleared right after the asynchronous request is queued, not
            // when the reply arrives.
            swipeRefreshLayout.setRefreshing(false);
        });

        // The list starts empty, and it gets a vertical layout manager because a RecyclerView lays
        // out no items without one.
        searchAdapter = new MapOrgAdapter(new ArrayList<>(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchRecyclerView.setAdapter(searchAdapter);

        // The grid has no adapter at start, so it shows no cells until one is set.
        gridView.setAdapter(null);

        // Show the loading dialog and load the district list
        progressDialog.show();
        apiInterface.getMedicalByDistrict().enqueue(new DistrictListCallback(this));
    }


    /**
     * Uses only the organization list saved in AppPreferences and makes no network call. A
     * non-empty list goes to showResults, and a null or empty one shows the server-not-available
     * toast.
     */
    public static void loadOrganizations(CategoryListActivity activity, String filter) {
        AppPreferences preferences = new AppPreferences(activity.getApplicationContext());
        List<MedicalOrgByDistrictSpModel> organizationSpModels = preferences.getMedicalOrgList();

        if (organizationSpModels != null && organizationSpModels.size() > 0) {
            activity.showResults(organizationSpModels);
        } else {
            ViewUtils.showToast(activity.getString(R.string.error_server_not_available), activity, false, 0);
        }
    }

    /**
     * A null or empty list shows the no-item layout and removes the grid from the layout.
     */
    public final void showResults(List<MedicalOrgByDistrictSpModel> organizationModelList) {
        if (organizationModelList != null && organizationModelList.size() != 0) {

            noItemLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            throw null;
        } else {
            noItemLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading dialog, then builds a request from the query and the activity's pageLimit
     * and pageOffset. With the defaults this is limit 8 at offset 0.
     */
    public static void searchOrganizations(CategoryListActivity activity, String query) {
        activity.progressDialog.show();
        OrgSearchPaginationRequestModel requestModel = new OrgSearchPaginationRequestModel();
        requestModel.setQuery(query);
        requestModel.setLimit(activity.pageLimit);
        requestModel.setOffset(activity.pageOffset);

        activity.apiInterface.getFutsalSearchList(requestModel).enqueue(new CategoryListCallback(activity));

    }

    /**
     * Marks the given button with the tick icon, purple background and light text, then resets the
     * other two filter buttons. For example, a doctor tap resets clinic in its case and medicine
     * after the switch.
     */
    public static void highlightButton(CategoryListActivity activity, MaterialButton button) {
        button.setIcon(activity.getResources().getDrawable(R.drawable.tick, null));
        button.setBackgroundColor(activity.getResources().getColor(R.color.purple));
        button.setTextColor(activity.getResources().getColor(R.color.white_brown_1));
        switch (button.getId()) {
            case R.id.btn_search_clinic:
                activity.resetDoctorButton();
                break;
            case R.id.btn_search_doctor:
                activity.resetClinicButton();
                break;
            case R.id.btn_search_medicine:
                activity.resetClinicButton();
                activity.resetDoctorButton();
                // The medicine case must return here: falling through to resetMedicineButton would
                // undo the highlight just applied.
                return;
            default:
                // Any other button is highlighted without resetting the three filter buttons.
                return;
        }
        // Reached only from the clinic and doctor cases, which break out of the switch.
        activity.resetMedicineButton();
    }

    /**
     * Each reset method restores the grey background, black text and a plain icon on one button.
     */
    public final void resetClinicButton() {
        clinicButton.setIcon(getResources().getDrawable(R.drawable.doctor, null));
        clinicButton.setBackgroundColor(getResources().getColor(R.color.light_grey));
        clinicButton.setTextColor(getResources().getColor(R.color.black));
    }

    public final void resetDoctorButton() {
        doctorButton.setIcon(getResources().getDrawable(R.drawable.doctor, null));
        doctorButton.setBackgroundColor(getResources().getColor(R.color.light_grey));
        doctorButton.setTextColor(getResources().getColor(R.color.black));
    }

    public final void resetMedicineButton() {
        medicineButton.setIcon(getResources().getDrawable(R.drawable.medicine, null));
        medicineButton.setBackgroundColor(getResources().getColor(R.color.light_grey));
        medicineButton.setTextColor(getResources().getColor(R.color.black));
    }
}
