package com.obrovan.medical.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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

import app.common.generated.helpers.SharedCalls;
import e.f.a.c.y.u;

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

import h.t.d.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import p.b;

/**
 * Searches medical organisations ten at a time. The caller can pass earlier results as JSON in the
 * "model" extra, with the text in "query".
 */
public final class MedicalSearchActivity extends KeyboardDismissActivity {

    public FacilityApi medicalOrgApiInterface;
    public PaginationRequestMedicalSuggestions paginationRequest;
    public MedicalOrgByDistrictSpModel orgByDistrictModel;
    public MapOrgAdapter medicalSearchViewAdapter;
    public boolean isNewSearch;
    /**
     * Holds only the most recent search call, which is cancelled in onDestroy.
     */
    public b<ReturnModel> pendingCall;
    public boolean hasMoreData = true;
    public List<MedicalOrgInfoSpModel> searchResults = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_search);

        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        a(toolbar);

        h.b.k.a actionBar = i();
        if (actionBar != null) {
            actionBar.c(true);
        }

        h.b.k.a actionBar2 = i();
        if (actionBar2 != null) {
            actionBar2.b("Medical Search");
        }

        orgByDistrictModel = new MedicalOrgByDistrictSpModel();

        medicalOrgApiInterface = (FacilityApi) SharedCalls.createApi(FacilityApi.class, "RetrofitClientInstance.g\u2026ApiInterface::class.java)");

        paginationRequest = new PaginationRequestMedicalSuggestions();

        // The limit of 10 matches the offset step in showResults; change both together.
        paginationRequest.setLimit(10);
        paginationRequest.setOffset(0);

        ((RecyclerView) findCachedView(ViewIds.search_recycler_view_medical)).addOnScrollListener(new MedicalSearchScrollListener(this));

        findCachedView(ViewIds.search_medical).setOnClickListener(new MedicalSearchOpenListener(this));
        ((SearchView) findCachedView(ViewIds.search_medical)).setOnQueryTextListener(new MedicalSearchQueryListener(this));

        Intent intent = getIntent();
        String data = null;
        String queryData = null;

        Bundle extras = intent.getExtras();
        // TextUtils.isEmpty below treats missing extras (null) and an empty "model" the same, so
        // either case skips the handed-over results.
        if (extras != null) {
            data = extras.getString("model", "");
        }

        // Results handed over by the caller are shown without a new search
        if (!TextUtils.isEmpty(data)) {
            // Results handed over this way are marked as not coming from a new search.
            isNewSearch = false;
            List medicalSearchResultList = AppUtils.fromJsonList(new MedicalOrgInfoListType().b, data);
            searchResults = medicalSearchResultList;
            Intent intent2 = getIntent();
            Bundle extras2 = intent2.getExtras();
            if (extras2 != null) {
                queryData = extras2.getString("query", "");
            }
            ((SearchView) findCachedView(ViewIds.search_medical)).a(queryData, false);
        }
        LinearLayoutManager llm = new LinearLayoutManager(1, false);
        medicalSearchViewAdapter = new MapOrgAdapter(new ArrayList<>(), this);

        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.search_recycler_view_medical);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new k_2());
        recyclerView.setAdapter(medicalSearchViewAdapter);
        // Without extras searchResults is the initial empty list, so the no-item layout is shown.
        showResults(searchResults);
    }

    /**
     * Appends one page and decides whether more can be fetched. A page larger than
     * thresshold_load_data moves the offset by 10, for example 0 to 10 to 20. A smaller page ends
     * paging.
     */
    public final void showResults(List<? extends MedicalOrgInfoSpModel> data) {

        MapOrgAdapter medicalSearchViewAdapter = this.medicalSearchViewAdapter;

        // Returns early and leaves hasMoreData and the offset untouched.
        if (data.isEmpty() && medicalSearchViewAdapter.a() == 0) {
            u.e(findCachedView(ViewIds.layout_noItem));
            u.c(findCachedView(ViewIds.search_recycler_view_medical));
            return;
        }

        if (data.size() <= getResources().getInteger(R.integer.thresshold_load_data)) {
            
            hasMoreData = false;
            // Checked before addOrgs, so a() counts only earlier pages. A short first page gives
            // no message; a short later page does.
            if (medicalSearchViewAdapter.a() > 0) {
                String string = getString(R.string.error_no_data_available);
                u.a(string, this, false, 0, 0, 8);
            }
        } else {
           
            hasMoreData = true;
            PaginationRequestModel paginationRequestModel = paginationRequest;
            paginationRequestModel.setOffset(paginationRequestModel.getOffset() + 10);
        }

        u.c(findCachedView(ViewIds.layout_info));
        u.c(findCachedView(ViewIds.layout_noItem));
        u.e(findCachedView(ViewIds.search_recycler_view_medical));

        // addOrgs adds to the rows already shown; it does not replace them.
        medicalSearchViewAdapter.addOrgs((List) data);
        medicalSearchViewAdapter.a_4.b();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.pendingCall != null) {
            b<ReturnModel> call = this.pendingCall;
            call.cancel();
        }
    }

    @Override
    public boolean j() {
        i.a();
        return true;
    }

    /**
     * Builds the request from the current query, the "Medical" type and the district of
     * orgByDistrictModel. Paging stays off until showResults sees a full page.
     */
    public static final void runSearch(MedicalSearchActivity activity, String query) {
        PaginationRequestMedicalSuggestions paginationRequestMedicalSuggestions = activity.paginationRequest;
        paginationRequestMedicalSuggestions.setSearch(query);
        MedicalCategory medicalCategory = MedicalCategory.Medical;

        paginationRequestMedicalSuggestions.setSearchType("Medical");
      
        MedicalOrgByDistrictSpModel orgByDistrictModel = activity.orgByDistrictModel;
        paginationRequestMedicalSuggestions.setDistrictId(orgByDistrictModel.getConfigDistrictId());
        activity.isNewSearch = true;
        activity.hasMoreData = false;
      
        u.e(activity.findCachedView(ViewIds.my_progressBar));
        FacilityApi facilityApi = activity.medicalOrgApiInterface;

        PaginationRequestMedicalSuggestions paginationRequestMedicalSuggestions2 = activity.paginationRequest;
        b<ReturnModel> medicalSearch = facilityApi.getMedicalSearch(paginationRequestMedicalSuggestions2);

        // Stored so onDestroy can cancel the call if the screen closes first.
        activity.pendingCall = medicalSearch;
        medicalSearch.a(new MedicalSearchCallback(activity));
    }

    // Looks a view up once and keeps it by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(i, view);
        return view;
    }

    public HashMap viewCache;
}
