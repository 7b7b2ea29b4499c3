/*
 * Searches medical facilities within the host activity's district and lists, page by page, the
 * organisations that offer the chosen facility. Text changes reach searchHandler, which asks the
 * server for up to 10 suggestions for the autocomplete. Picking a suggestion calls searchFacility,
 * which clears the paging state and runs loadFacilities. loadFacilities shares pageOffset,
 * hasMore, loadedPages and pageRequest with its callback, and the PagedResultsScrollListener on
 * the list receives this fragment. Answers that belong to an older page request are dropped.
 */
package app.medical.ui2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalFacilitiesSpModel;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.alert.data.MedicalCategory;
import app.medical.network.ServiceLocator;
import app.medical.ui.FacilitySpinnerAdapter;
import app.medical.ui.OrgListAdapter;
import app.network.api.ApiMarker;
import app.network.api.FacilityApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class FacilitySearchFragment extends Fragment implements ApiMarker {

    /**
     * Page size, and also the step added to pageOffset after each non-empty page, so offsets run
     * 0, 8, 16 and so on.
     */
    public static final int LST_PAGE_SIZE = 8;
    public OrgListAdapter facilityAdapter;
    public ImageView clearButton;
    public Handler searchHandler;
    public FacilitySpinnerAdapter suggestionAdapter;
    public AutoCompleteTextView searchInput;
    public ProgressBar progressBar;
    public boolean initialized = false;
    public View rootView;
    public RecyclerView servicesRecyclerView;
    public MedicalFacilitiesSpModel selectedFacility;
    public FacilityApi searchApi;
    public LinearLayout noItemLayout, infoLayout;
    /**
     * Id of the picked suggestion; loadFacilities sends it as the search id.
     */
    public int selectedFacilityId;
    public boolean suppressSearch;
    public ServicesInDistrictBottomSheet servicePicker;
    public MaterialButton servicePickerButton;

    public SearchInDistrictActivity activity;

    public MedicalOrgByDistrictSpModel district;
    public int pageSize = LST_PAGE_SIZE;
    public int pageOffset = 0;
    /**
     * Cleared when a page request starts and set again only when a page is larger than the
     * thresshold_load_data resource.
     */
    public boolean hasMore = true;
    /** The request of the latest loadFacilities; answers to older ones are dropped. */
    public PaginationRequestMedicalSuggestions pageRequest;
    /**
     * Count of handled page answers. At 0, the next answer is treated as the first page, which
     * decides between the empty layout and the list.
     */
    public int loadedPages = 0;
    /**
     * Name of the last picked facility. The handler sends no new suggestion search while the input
     * still equals it.
     */
    public String lastQuery = "";

    /**
     * Returns paging to the first page and empties both the shown orgs and selectedMap, the id set
     * used to skip duplicates. A new search therefore starts from offset 0 with nothing filtered
     * out.
     */
    public final void resetPaging() {
        pageSize = LST_PAGE_SIZE;
        pageOffset = 0;
        hasMore = true;
        loadedPages = 0;
        facilityAdapter.selectedMap.clear();
        facilityAdapter.orgs.clear();
        facilityAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Once built, the same view and its state are returned on later calls; initialized is set
        // right after inflation.
        if (initialized) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_mapdetail_services_search, container, false);
        searchApi = ServiceLocator.getInstance().create(FacilityApi.class);
        servicePicker = new ServicesInDistrictBottomSheet();
        // The host must be a SearchInDistrictActivity. Its districtInfo supplies the district id
        // for every request, and its searchHelper is set to this fragment.
        district = ((SearchInDistrictActivity) getActivity()).districtInfo;
        activity = (SearchInDistrictActivity) getActivity();
        activity.searchHelper = this;
        initialized = true;

        progressBar = rootView.findViewById(R.id.my_progressBar);
        servicePickerButton = rootView.findViewById(R.id.btn_service_picker);

        servicePickerButton.setOnClickListener(v -> {
            servicePicker.show(getActivity().getSupportFragmentManager(), servicePicker.getTag());
            servicePicker.setTargetFragment(FacilitySearchFragment.this, 0);
        });

        ViewUtils.startAttentionAnimation(500, 100, servicePickerButton);

        noItemLayout = rootView.findViewById(R.id.layout_noItem);
        infoLayout = rootView.findViewById(R.id.layout_info);

        servicesRecyclerView = rootView.findViewById(R.id.search_recycler_view_services);

        servicesRecyclerView.addOnScrollListener(new PagedResultsScrollListener(FacilitySearchFragment.this));

        searchInput = rootView.findViewById(R.id.autocomplete_search_in_district);

        clearButton = rootView.findViewById(R.id.img_btn_close);
        clearButton.setOnClickListener(v -> {
            searchInput.setText("");
        });
        searchInput = rootView.findViewById(R.id.autocomplete_search_in_district);
        // The position indexes the suggestion adapter's facilities list; searchFacility then
        // writes the chosen name back into the input.
        searchInput.setOnItemClickListener((parent, itemView, position, itemId) -> {
            selectedFacility = suggestionAdapter.facilities.get(position);
            selectedFacilityId = selectedFacility.getFacilitiesId();
            searchFacility(selectedFacility.getFacilityName());
        });

        searchInput.addTextChangedListener(new FacilitySearchTextWatcher(FacilitySearchFragment.this));

        // message 10 is posted by the text watcher to run the suggestion search
        searchHandler = new Handler(msg -> {
            if (msg.what == 10) {
                String query = searchInput.getText().toString();
                // A non-empty query that differs from lastQuery shows the clear button. A request
                // is sent only from three characters on: "ab" shows the button and stops, while
                // "abc" clears the result list and asks for suggestions.
                if (!TextUtils.isEmpty(query)
                        && !lastQuery.equals(query)) {
                    clearButton.setVisibility(View.VISIBLE);
                    if (query.length() > 2) {
                        resetPaging();
                        PaginationRequestMedicalSuggestions request = new PaginationRequestMedicalSuggestions();
                        final String queryString = searchInput.getText().toString();
                        request.setSearch(queryString);
                        request.setSearchType(MedicalCategory.Facilities.toString());
                        request.setLimit(10);
                        request.setOffset(0);
                        request.setDistrictId(district.getConfigDistrictId());
                        // FacilitiesResponseCallback handles the answer using this fragment.
                        searchApi.getMedicalServices(request).enqueue(new
                                FacilitiesResponseCallback(FacilitySearchFragment.this));
                    }

                } else if (lastQuery.equals(query)) {

                    clearButton.setVisibility(View.VISIBLE);
                } else {

                    clearButton.setVisibility(View.GONE);
                }
            }
            // Returning false leaves the message to Handler.handleMessage, which this plain
            // Handler does not override.
            return false;
        });

        FragmentActivity activity = getActivity();
        suggestionAdapter = new FacilitySpinnerAdapter(activity, R.layout.searchmedicine_in_district_listitem_medicine_suggestion, new ArrayList<>());
        searchInput.setAdapter(suggestionAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        facilityAdapter = new OrgListAdapter(new ArrayList<MedicalOrgInfoSpModel>(), getActivity());
        servicesRecyclerView.setLayoutManager(layoutManager);
        servicesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        servicesRecyclerView.setAdapter(facilityAdapter);

        return rootView;
    }

    /**
     * Requests the page at pageOffset of organisations that offer selectedFacilityId in the
     * district. The request is stored in pageRequest before it is sent, so its response can tell
     * whether it is still the latest.
     */
    public final void loadFacilities() {

        progressBar.setVisibility(View.VISIBLE);
        PaginationRequestMedicalSuggestions request = new PaginationRequestMedicalSuggestions();
        request.setSearchId(selectedFacilityId);
        request.setSearchType(MedicalCategory.Facilities.toString());
        request.setLimit(pageSize);
        request.setOffset(pageOffset);
        request.setDistrictId(district.getConfigDistrictId());
        // hasMore stays false while this page is in flight.
        hasMore = false;
        pageRequest = request;
        searchApi.getServicesAvailableInMedical(request).enqueue(new retrofit2.Callback<ReturnModel>() {

            @Override
            public void onFailure(retrofit2.Call<ReturnModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                } else if (!ViewUtils.isNetworkAvailable((Context) getActivity())) {
                    SearchInDistrictActivity searchActivity = (SearchInDistrictActivity) getActivity();
                    ViewUtils.showNoInternetOnRoot(searchActivity.coordinatorLayout, searchActivity);
                } else {
                    ViewUtils.showToast(getString(R.string.error_server_not_available), getActivity(), false, 1);
                }
            }

            @Override
            public void onResponse(retrofit2.Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
                // A newer loadFacilities call has replaced this request, so this answer is ignored
                // and the progress bar is left to the newer request.
                if (request != pageRequest) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                } else if (response.body() == null) {
                    ViewUtils.showToast(getString(R.string.error_server_not_available), getActivity(), false, 1);
                    return;
                }
                String message = response.body().getMessage();
                if (response.body().isSuccess()) {

                    List<MedicalOrgInfoSpModel> orgResult = AppUtils.fromJsonList(new TypeToken<List<MedicalOrgInfoSpModel>>() {
                    }.getType(), response.body().getReturnData());

                    // Read before loadedPages is incremented at the end, so it is true only for
                    // the first answer after resetPaging.
                    boolean firstLoad = loadedPages == 0;

                    if (firstLoad && orgResult.size() == 0) {

                        infoLayout.setVisibility(View.GONE);
                        noItemLayout.setVisibility(View.VISIBLE);
                        servicesRecyclerView.setVisibility(View.GONE);

                    } else {
                        if (orgResult.size() > 0) {
                            // add only orgs not listed yet; distance is -1 when no location is known
                            for (MedicalOrgInfoSpModel org : orgResult) {
                                // An org id already in selectedMap is skipped, so overlapping
                                // pages add nothing twice. For example, with ids 4 and 7 shown, a
                                // page with 7 and 9 adds only 9.
                                if (!facilityAdapter.selectedMap.containsKey(org.getMedicalOrgId())) {
                                    Location lastLocation = ViewUtils.lastLocation;
                                    org.setNearDistance(lastLocation != null
                                            ? ViewUtils.distance(lastLocation.getLatitude(), org.getLatLocation(), ViewUtils.lastLocation.getLongitude(),
                                            org.getLonLocation(), 0.0, 0.0) : -1.0);
                                    facilityAdapter.selectedMap.put(org.getMedicalOrgId(), org.getMedicalOrgId());
                                    facilityAdapter.orgs.add(org);
                                }
                            }
                            facilityAdapter.notifyDataSetChanged();
                            // Moves on by LST_PAGE_SIZE even when some orgs were skipped as
                            // duplicates, so the next request starts after this page.
                            pageOffset += LST_PAGE_SIZE;
                            infoLayout.setVisibility(View.GONE);
                            noItemLayout.setVisibility(View.GONE);
                            servicesRecyclerView.setVisibility(View.VISIBLE);

                            // A page larger than the thresshold_load_data resource leaves more to
                            // load. A page of that size or smaller ends paging, with a toast only
                            // when it is not the first page.
                            if (orgResult.size() > getResources().getInteger(R.integer.thresshold_load_data)) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                                if (loadedPages != 0) {
                                    ViewUtils.showToast(getString(R.string.error_no_data_available), getActivity(), false, 0);
                                }
                            }

                        } else {
                            // A later page with no orgs keeps the current list and only shows the
                            // no-data toast.
                            ViewUtils.showToast(getString(R.string.error_no_data_available), getActivity(), false, 0);
                        }
                    }

                } else {
                    ViewUtils.showToast(message, getActivity(), false, 1);
                }
                // Counts every answer that reaches this point, whether it succeeded or not.
                loadedPages++;
            }
        });

    }

    /**
     * Starts a fresh listing for the picked facility, then writes its name into the input.
     * suppressSearch is already true when text listeners run for that setText. lastQuery is set
     * afterwards, so the handler sees the input as unchanged.
     */
    public final void searchFacility(String name) {

        resetPaging();
        loadFacilities();

        suppressSearch = true;
        searchInput.setText(name);
        lastQuery = name;

    }
}
