/*
 * Searches medical organizations through FacilityApi and lists them page by page in a
 * MapOrgAdapter. onCreate builds one pagination request with a limit of 10 and an offset of 0. If
 * the starting intent carries a JSON result list under "model", onCreate shows that list and its
 * "query" text without searching. runSearch fills the shared request, stores the call in
 * pendingCall and hands the reply to MedicalSearchCallback. showResults adds each page to the
 * adapter, switches between the list and the no-item layout, and uses the page size to set
 * hasMoreData and move the offset. onDestroy cancels the pending call.
 */
package com.obrovan.medical.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;
import com.obrovan.medical.R;

import app.medical.network.ServiceLocator;
import app.util.ViewUtils;

import app.resource.ids.ViewIds;
import app.medical.listeners.KeyboardDismissActivity;
import app.medical.listeners.MedicalOrgInfoListType;
import app.medical.listeners.MedicalSearchCallback;
import app.medical.listeners.MedicalSearchOpenListener;
import app.medical.listeners.MedicalSearchQueryListener;
import app.medical.listeners.MedicalSearchScrollListener;
import app.medical.ui.MapOrgAdapter;
import app.network.api.FacilityApi;
import app.alert.data.AppUtils;
import app.alert.data.MedicalCategory;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public final class MedicalSearchActivity extends KeyboardDismissActivity {

    /**
     * Created in onCreate and used only by runSearch.
     */
    public FacilityApi medicalOrgApiInterface;
    /**
     * A single request object reused across searches. runSearch overwrites its query, type and
     * district, and showResults moves its offset forward.
     */
    public PaginationRequestMedicalSuggestions paginationRequest;
    public MedicalOrgByDistrictSpModel orgByDistrictModel;
    public MapOrgAdapter medicalSearchViewAdapter;
    /**
     * Set to false when results come from the intent, and to true by runSearch.
     */
    public boolean isNewSearch;
    /**
     * Holds only the latest search call, which runSearch overwrites, so that onDestroy can cancel
     * it.
     */
    public Call<ReturnModel> pendingCall;
    /**
     * Starts true; runSearch clears it until showResults sees a page larger than the threshold.
     */
    public boolean hasMoreData = true;
    /**
     * Defaults to an empty list, so onCreate can pass it to showResults when the intent carries no
     * results.
     */
    public List<MedicalOrgInfoSpModel> searchResults = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_search);

        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setTitle("Medical Search");
        }

        orgByDistrictModel = new MedicalOrgByDistrictSpModel();

        medicalOrgApiInterface = (FacilityApi) ServiceLocator.getInstance().create(FacilityApi.class);

        paginationRequest = new PaginationRequestMedicalSuggestions();

        // The page size of 10 matches the step that showResults adds to the offset.
        paginationRequest.setLimit(10);
        paginationRequest.setOffset(0);

        ((RecyclerView) findCachedView(ViewIds.search_recycler_view_medical)).addOnScrollListener(new MedicalSearchScrollListener(this));

        findCachedView(ViewIds.search_medical).setOnClickListener(new MedicalSearchOpenListener(this));
        ((SearchView) findCachedView(ViewIds.search_medical)).setOnQueryTextListener(new MedicalSearchQueryListener(this));

        Intent intent = getIntent();
        String data = null;
        String queryData = null;

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Absent extras leave data null, and an absent key gives the empty default;
            // TextUtils.isEmpty treats both as "no results handed over".
            data = extras.getString("model", "");
        }

        // Results handed over by the caller are shown without a new search
        if (!TextUtils.isEmpty(data)) {
            isNewSearch = false;
            List medicalSearchResultList = AppUtils.fromJsonList(new MedicalOrgInfoListType().getType(), data);
            searchResults = medicalSearchResultList;
            Intent intent2 = getIntent();
            Bundle extras2 = intent2.getExtras();
            if (extras2 != null) {
                queryData = extras2.getString("query", "");
            }
            ((SearchView) findCachedView(ViewIds.search_medical)).setQuery(queryData, false);
        }
        LinearLayoutManager llm = new LinearLayoutManager(this, 1, false);
        medicalSearchViewAdapter = new MapOrgAdapter(new ArrayList<>(), this);

        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.search_recycler_view_medical);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(medicalSearchViewAdapter);
        // Without handed-over results this receives an empty list while the adapter is empty, so
        // the no-item layout is shown.
        showResults(searchResults);
    }

    /**
     * Adds one page of results to the list and decides from the page's size whether another page
     * may exist.
     */
    public final void showResults(List<? extends MedicalOrgInfoSpModel> data) {

        MapOrgAdapter medicalSearchViewAdapter = this.medicalSearchViewAdapter;

        // Returns before touching hasMoreData or the offset, so both keep their earlier values.
        if (data.isEmpty() && medicalSearchViewAdapter.getItemCount() == 0) {
            ViewUtils.show(findCachedView(ViewIds.layout_noItem));
            ViewUtils.hide(findCachedView(ViewIds.search_recycler_view_medical));
            return;
        }

        // A page no larger than the resource threshold is treated as the last one. The
        // no-more-data message appears only if rows were already listed.
        if (data.size() <= getResources().getInteger(R.integer.thresshold_load_data)) {
            
            hasMoreData = false;
            if (medicalSearchViewAdapter.getItemCount() > 0) {
                String string = getString(R.string.error_no_data_available);
                ViewUtils.showMessage(string, this, false, 0);
            }
        } else {
           
            hasMoreData = true;
            // A larger page moves the offset on for the next request, for example from 0 to 10,
            // then to 20.
            PaginationRequestModel paginationRequestModel = paginationRequest;
            paginationRequestModel.setOffset(paginationRequestModel.getOffset() + 10);
        }

        ViewUtils.hide(findCachedView(ViewIds.layout_info));
        ViewUtils.hide(findCachedView(ViewIds.layout_noItem));
        ViewUtils.show(findCachedView(ViewIds.search_recycler_view_medical));

        medicalSearchViewAdapter.addOrgs((List) data);
        medicalSearchViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Retrofit's cancel stops the request if it is still in flight. Only the most recent call
        // is tracked.
        if (this.pendingCall != null) {
            Call<ReturnModel> call = this.pendingCall;
            call.cancel();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Prepares the shared request for a new query and sends it; MedicalSearchCallback handles the
     * reply.
     */
    public static final void runSearch(MedicalSearchActivity activity, String query) {
        PaginationRequestMedicalSuggestions paginationRequestMedicalSuggestions = activity.paginationRequest;
        paginationRequestMedicalSuggestions.setSearch(query);
        MedicalCategory medicalCategory = MedicalCategory.Medical;

        paginationRequestMedicalSuggestions.setSearchType("Medical");
      
        MedicalOrgByDistrictSpModel orgByDistrictModel = activity.orgByDistrictModel;
        paginationRequestMedicalSuggestions.setDistrictId(orgByDistrictModel.getConfigDistrictId());
        activity.isNewSearch = true;
        // Cleared while the request is pending; within this class, only showResults sets it back
        // to true.
        activity.hasMoreData = false;
      
        ViewUtils.show(activity.findCachedView(ViewIds.my_progressBar));
        FacilityApi facilityApi = activity.medicalOrgApiInterface;

        PaginationRequestMedicalSuggestions paginationRequestMedicalSuggestions2 = activity.paginationRequest;
        Call<ReturnModel> medicalSearch = facilityApi.getMedicalSearch(paginationRequestMedicalSuggestions2);

        // Stored before enqueue so that onDestroy can cancel it while it is still pending.
        activity.pendingCall = medicalSearch;
        medicalSearch.enqueue(new MedicalSearchCallback(activity));
    }

    // Looks a view up once and keeps it by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A stored null reads back as null, so a missing id is looked up again on every call.
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(i, view);
        return view;
    }

    /**
     * Raw map from boxed view id to View, created on first use by findCachedView.
     */
    public HashMap viewCache;
}
