/*
 * Fragment that asks the API for organizations matching a chosen medicine within a district,
 * listing them in pages of 8 with a row of suggested brands above. onCreateView wires an
 * autocomplete box, a close button, a scroll listener and a Handler built on SearchDelayHandler,
 * each given this fragment, then caches its root so later calls reuse it. searchForMedicine sends
 * the selected brand and generic ids with the district id and the current offset, appends the
 * returned organizations and, on a full search, rebuilds the brand row. clearResults resets the
 * offset and empties the organization list so a new search starts from the first page.
 */
package app.medical.ui2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.MedicineSearchSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.SuggestedMedBrandsModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.ui.MedicineSpinnerAdapter;
import app.medical.ui.OrgListAdapter2;
import app.medical.ui.SuggestedBrandsAdapter;
import app.network.api.FacilityApi;
import app.medical.network.ServiceLocator;
import app.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchInDistrictFragment extends Fragment {
    public AutoCompleteTextView searchInput;
    public FacilityApi apiService;
    public OrgListAdapter2 orgAdapter;
    public RecyclerView medicineRecycler;
    public ImageView closeButton;
    public LinearLayout suggestionLayout;

    public List<SuggestedMedBrandsModel> suggestedBrands;
    public RecyclerView brandRecycler;
    public SuggestedBrandsAdapter brandAdapter;
    public MedicineSpinnerAdapter medicineAdapter;
    public MedicineSearchSpModel selectedMedicine;
    public MedicalOrgByDistrictSpModel districtConfig;
    /**
     * Paged request for organizations; its offset advances by 8 per result, and only clearResults
     * sets it back to 0.
     */
    public PaginationRequestMedicalSuggestions searchRequest;
    public PaginationRequestMedicalSuggestions brandRequest;
    public NestedScrollView scrollView;
    public LinearLayout noItemLayout;
    public LinearLayout infoLayout;
    /**
     * Set true when a searchForMedicine request is sent and back to false at the end of onResponse
     * once a body has been handled.
     */
    public boolean loading = true;

    public boolean searchPending;
    /**
     * True only when the last response allowed another page; cleared at the start of each request.
     */
    public boolean hasMoreData = false;
    public View rootView;
    public String lastQuery = "";
    public Handler handler;
    /**
     * Set after the first onCreateView so later calls return the same root view with its adapters
     * and state.
     */
    public boolean viewCreated = false;

    public SearchInDistrictFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (viewCreated) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_mapdetail_medicine_search, container, false);
        apiService = ServiceLocator.getInstance().create(FacilityApi.class);

        suggestedBrands = new ArrayList<>();
        // The host must be SearchInDistrictActivity; its districtInfo gives the district id sent
        // with every search.
        districtConfig = ((SearchInDistrictActivity) getActivity()).districtInfo;
        searchRequest = new PaginationRequestMedicalSuggestions();
        // Limit 8 matches the step searchForMedicine adds to the offset after each result.
        searchRequest.setLimit(8);
        brandRequest = new PaginationRequestMedicalSuggestions();
        brandRequest.setLimit(8);

        scrollView = rootView.findViewById(R.id.scrollView_medicine);
        noItemLayout = rootView.findViewById(R.id.layout_noItem);
        infoLayout = rootView.findViewById(R.id.layout_info);
        closeButton = rootView.findViewById(R.id.img_btn_close);
        closeButton.setOnClickListener(new ClearTextClickListener(this));

        suggestionLayout = rootView.findViewById(R.id.linearlayout_medicine_suggestion);

        medicineRecycler = rootView.findViewById(R.id.search_recycler_view_medicine);
        medicineRecycler.addOnScrollListener(new PaginationScrollListener2(this));
        brandRecycler = rootView.findViewById(R.id.search_recycler_view_descriminator);
        searchInput = rootView.findViewById(R.id.autocomplete_search_in_district);
        searchInput.setOnItemClickListener(new DrugSearchItemClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        SearchDelayHandler callback = new SearchDelayHandler(this);
        // Handler(Callback) binds to the looper of the thread running onCreateView, so messages
        // sent to it are handled on that thread by SearchDelayHandler.
        handler = new Handler(callback);

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        // The organization adapter starts empty; searchForMedicine appends to it.
        orgAdapter = new OrgListAdapter2(new ArrayList<MedicalOrgInfoSpModel>(), getActivity());
        medicineRecycler.setLayoutManager(recyclerViewLayoutManager);
        medicineRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        medicineRecycler.setAdapter(orgAdapter);

        brandAdapter = new SuggestedBrandsAdapter(new ArrayList<SuggestedMedBrandsModel>(), getActivity(), this);
        // Brand suggestions are laid out in a horizontal row.
        LinearLayoutManager hLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        brandRecycler.setLayoutManager(hLayoutManager);
        brandRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        brandRecycler.setAdapter(brandAdapter);

        // Autocomplete suggestions come from this adapter, which starts empty.
        medicineAdapter = new MedicineSpinnerAdapter(getActivity(),
                R.layout.searchmedicine_in_district_listitem_medicine_suggestion, new ArrayList<MedicineSearchSpModel>());
        searchInput.setAdapter(medicineAdapter);
        viewCreated = true;
        return rootView;
    }

    /**
     * With suggestionResultOnly true the current brand row is kept; with false it is rebuilt from
     * the response.
     */
    public final void searchForMedicine(MedicineSearchSpModel searchItem, boolean suggestionResultOnly) {
        searchRequest.setSearchId(searchItem.getDrugBrandId());
        searchRequest.setDrugGenericId(searchItem.getDrugGenericId());
        searchRequest.setDistrictId(districtConfig.getConfigDistrictId());
        // hasMoreData is cleared before sending and set again only by a response that allows
        // another page.
        loading = true;
        hasMoreData = false;
        retrofit2.Call<ReturnModel> responseCall;

        responseCall = apiService.getMedicineAvailableInMedical(searchRequest);

        responseCall.enqueue(new retrofit2.Callback<ReturnModel>() {
            @Override
            public void onFailure(retrofit2.Call<ReturnModel> call, Throwable t) {
                if(getActivity() == null){
                    return;
                }
                if(!ViewUtils.isNetworkAvailable((Context) getActivity())){
                    // The no-internet view goes on the host activity's coordinator layout, so the
                    // host must be SearchInDistrictActivity.
                    SearchInDistrictActivity activity = (SearchInDistrictActivity) getActivity();
                    ViewUtils.showNoInternetOnRoot(activity.coordinatorLayout, activity);
                    return;
                }
                ViewUtils.showToast(SearchInDistrictFragment.this.getString(R.string.error_server_not_available), getActivity(), false, Toast.LENGTH_LONG);
            }

            @Override
            public void onResponse(retrofit2.Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
                if(getActivity() == null){
                    return;
                }
                // A missing body shows the server error toast and returns early.
                if (response.body() == null){
                    ViewUtils.showToast(SearchInDistrictFragment.this.getString(R.string.error_server_not_available), getActivity(), false, Toast.LENGTH_LONG);
                    return;
                }
                String msg = response.body().getMessage();
                if (response.body().isSuccess()) {
                    // The TypeToken keeps the generic element type that erasure would otherwise
                    // lose when parsing returnData.
                    Type responseType = new com.google.gson.reflect.TypeToken<List<MedicalOrgInfoSpModel>>() {
                    }.getType();
                    List<MedicalOrgInfoSpModel> medicineList = AppUtils.fromJsonList(responseType, response.body().getReturnData());
                    if (!suggestionResultOnly){
                        suggestedBrands.clear();
                        // Suggested brands come only from the first organization's string: entries
                        // are split on '|', empty ones are skipped, and each is split on '$' into
                        // name and brand id; e.g. 'BrandA$11|BrandB$22' yields two brands.
                        if(medicineList.size() > 0 && medicineList.get(0).getSuggestedMedBrands() != null){
                            String[] brandsSelected = medicineList.get(0).getSuggestedMedBrands().split("\\|");
                            for (String s : brandsSelected){
                                if(!TextUtils.isEmpty(s)){
                                    String[] p = s.split("\\$");
                                    SuggestedMedBrandsModel m = new SuggestedMedBrandsModel();
                                    m.setMedName(p[0]);
                                    m.setDrugBrandId(p[1]);
                                    suggestedBrands.add(m);
                                }
                            }
                        }

                        if(suggestedBrands.size() > 0){
                            suggestionLayout.setVisibility(View.VISIBLE);
                            // Any previous selection is cleared before the brand list is swapped.
                            brandAdapter.clearSelection();
                            brandAdapter.brands.clear();
                            brandAdapter.brands.addAll(suggestedBrands);
                            brandAdapter.notifyDataSetChanged();
                        } else {
                            suggestionLayout.setVisibility(View.GONE);
                        }
                    }

                    // The adapter count is read before this batch is added, so it reflects rows
                    // already shown; with nothing shown and nothing returned, the no-item layout
                    // appears.
                    if (orgAdapter.getItemCount() == 0 && medicineList.size() == 0){
                        infoLayout.setVisibility(View.GONE);
                        noItemLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                    } else {
                        // With T as the thresshold_load_data integer, a batch larger than T sets
                        // hasMoreData; a batch of at most T after earlier rows shows the no-data
                        // toast; a first batch of at most T leaves hasMoreData false without a
                        // toast.
                        if(medicineList.size() > getResources().getInteger(R.integer.thresshold_load_data) || orgAdapter.getItemCount() != 0) {
                            if(medicineList.size() <= getResources().getInteger(R.integer.thresshold_load_data) && orgAdapter.getItemCount() > 0) {
                                ViewUtils.showToast(SearchInDistrictFragment.this.getString(R.string.error_no_data_available), getActivity(), false, Toast.LENGTH_SHORT);
                            } else {
                                hasMoreData = true;
                            }
                        }
                        //Change for Pagination
                        searchRequest.setOffset(searchRequest.getOffset() + 8);
                        infoLayout.setVisibility(View.GONE);
                        noItemLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        // The offset has already moved by 8 here, even when this batch was empty
                        // but earlier rows exist.
                        orgAdapter.addOrgs(medicineList);
                        orgAdapter.notifyDataSetChanged();
                    }
                } else {
                    ViewUtils.showToast(msg, getActivity(), false, Toast.LENGTH_LONG);
                }
                // Reset for both successful and unsuccessful bodies.
                loading = false;
            }



        });
    }

    /**
     * Resets paging to offset 0 and empties the adapter's addedIds and orgs; without this, the
     * next searchForMedicine continues from the old offset and appends to the old rows.
     */
    public final void clearResults(){
        searchRequest.setOffset(0);
        orgAdapter.addedIds.clear();
        orgAdapter.orgs.clear();
        orgAdapter.notifyDataSetChanged();
    }
}
