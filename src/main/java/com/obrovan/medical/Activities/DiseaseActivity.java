/*
 * Shows a paged grid of diseases from the facility API, starting with the first page in onCreate.
 * loadDiseases sends the shared paginationRequest. A successful reply is parsed, appended through
 * showDiseases and saved as JSON in SharedPreferences. An unsuccessful reply, or a failure while
 * online, falls back to restoreFromCache when the grid is still empty. showDiseases moves the
 * offset forward by pageSize after each full page, so the next loadDiseases call fetches the
 * following page. Views are looked up once and kept by id, and the last call is kept so onDestroy
 * can cancel it.
 */
package com.obrovan.medical.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obrovan.medical.Model.DiseaseSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;
import com.obrovan.medical.Model.pagination.PaginationResponseModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import app.medical.listeners.DiseaseRefreshListener;
import app.medical.listeners.DiseaseScrollListener;
import app.medical.ui.DiseaseGridAdapter;
import app.resource.ids.ViewIds;
import app.network.api.FacilityApi;
import app.alert.data.AppUtils;
import app.alert.data.AppPreferences;
import app.medical.network.ServiceLocator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DiseaseActivity extends AppCompatActivity {
    public FacilityApi apiInterface;
    /**
     * Used both as the request limit and as the full-page test, so a reply with fewer than 20
     * items counts as the last page.
     */
    public final int pageSize = 20;
    public DiseaseGridAdapter gridAdapter;
    public PaginationRequestModel paginationRequest;

    /**
     * Cleared at the start of each load and set true only when a full page arrives.
     */
    public boolean hasMore;
    public boolean initialLoad = true;

    /**
     * Holds the most recent request so that onDestroy can cancel it.
     */
    public Call<ReturnModel> call;

    /**
     * The map is created on first use. The first lookup of an id calls findViewById and stores the
     * result. A stored null reads back as null, so an id missing from the layout is looked up
     * again each time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View myView = (View) this.viewCache.get(id);
        if (myView == null) {
            myView = findViewById(id);
            this.viewCache.put(id, myView);
        }


        return myView;
    }

    public HashMap viewCache;


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease);

        Object api = ServiceLocator.getInstance().create(FacilityApi.class);
        apiInterface = (FacilityApi) api;
        // One request model serves every load. Its offset grows in showDiseases, so later loads
        // continue from where the grid ends.
        paginationRequest = new PaginationRequestModel();
        paginationRequest.setLimit(pageSize);
        // The toolbar must be set as the action bar before getSupportActionBar can return it.
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

        actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("Disease Information");
        }


        ((SwipeRefreshLayout) findCachedView(ViewIds.pullToRefresh)).setOnRefreshListener(new DiseaseRefreshListener(this));

        ((GridView) findCachedView(ViewIds.gridview_disease)).setOnScrollListener(new DiseaseScrollListener(this));


        // The adapter starts empty, and showDiseases appends to its diseases list.
        gridAdapter = new DiseaseGridAdapter(this, new ArrayList());
        GridView gridView = (GridView) findCachedView(ViewIds.gridview_disease);
        DiseaseGridAdapter gridAdapter = this.gridAdapter;

        gridView.setAdapter(gridAdapter);
        // The first page is requested only after the grid and adapter exist, since the response
        // callbacks write to them.
        loadDiseases();
    }

    /**
     * Returns false without touching the screen when the grid already has items. Otherwise it
     * reads the saved JSON, shows it through showDiseases, where an empty list brings up the
     * no-item layout, and returns true only if the saved list had entries. Callers show an error
     * message only when this returns false.
     */
    public static final boolean restoreFromCache(DiseaseActivity activity) {
        // Earlier pages are already on screen, so the cached page is not shown again
        if (activity.gridAdapter.getCount() > 0) return false;
        AppPreferences preferences = new AppPreferences(activity);
        // Mode 0 is Context.MODE_PRIVATE; the file and the key share one name.
        preferences.preferences = preferences.context.getSharedPreferences("disease_preferences", 0);
        List diseases = (List) (new Gson()).fromJson(preferences.preferences.getString("disease_preferences", ""), (new app.alert.data.DiseaseListTypeToken(preferences)).getType());
        if (diseases == null) {
            // Nothing has been cached yet
            diseases = new ArrayList();
        }
        activity.showDiseases((List) diseases);
        return diseases.size() > 0;
    }

    /**
     * Example: a first page of 20 sets hasMore and moves the offset by 20. A next page of 7, with
     * 20 already shown, shows the no-data message, leaves hasMore false and grows the grid to 27.
     * An empty page with an empty grid shows the no-item layout instead.
     */
    public final void showDiseases(List<? extends DiseaseSpModel> diseaseList) {
        DiseaseGridAdapter gridAdapter = this.gridAdapter;

        if (diseaseList.isEmpty() && gridAdapter.getCount() == 0) {
            LinearLayout noItemLayout = (LinearLayout) findCachedView(ViewIds.layout_noItem);
            ViewUtils.show(noItemLayout);
            GridView gridView = (GridView) findCachedView(ViewIds.gridview_disease);
            ViewUtils.hide(gridView);

        } else {
            String message;
            // A short first page, when the grid is still empty, is shown without a message.
            if (diseaseList.size() < this.pageSize) {
                if (gridAdapter.getCount() > 0) {
                    message = getString(R.string.error_no_data_available);
                    ViewUtils.showMessage(message, this, false, 0);
                }
            } else {
                hasMore = true;
                PaginationRequestModel requestModel = this.paginationRequest;
                // The offset moves before the items are appended, so the next request starts right
                // after this page.
                requestModel.setOffset(requestModel.getOffset() + pageSize);

            }

            LinearLayout noItemLayout = (LinearLayout) this.findCachedView(ViewIds.layout_noItem);
            ViewUtils.hide(noItemLayout);
            GridView gridView = (GridView) this.findCachedView(ViewIds.gridview_disease);
            ViewUtils.show(gridView);
            // Items are added to the adapter's own list, and the notify call makes the grid
            // redraw.
            gridAdapter.diseases.addAll(diseaseList);
            gridAdapter.notifyDataSetChanged();


        }


    }

    /**
     * Shows the progress bar, clears hasMore and sets initialLoad until a callback clears it
     * again.
     */
    public final void loadDiseases() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.my_progressBar);
        ViewUtils.show(progressBar);
        this.hasMore = false;
        this.initialLoad = true;
        FacilityApi apiInterface = this.apiInterface;

        PaginationRequestModel requestModel = paginationRequest;
        // The request carries whatever offset earlier pages have left in paginationRequest.
        Call<ReturnModel> diseaseCall = apiInterface.getAllDiseases(requestModel);
        this.call = diseaseCall;

        diseaseCall.enqueue(new Callback<ReturnModel>() {
            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                Type listType;
                String errorMessage;

                ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.my_progressBar);
                ViewUtils.hide(progressBar);
                initialLoad = false;
                Object body;
                // Retrofit gives a null body for unsuccessful HTTP replies. That case shows the
                // server message and does not try the cache.
                if ((body = response.body()) == null) {
                    errorMessage = getString(R.string.error_server_not_available);
                    ViewUtils.showMessage(errorMessage, DiseaseActivity.this, false, 1);
                } else {
                    if (((ReturnModel) body).isSuccess()) {
                        ReturnModel returnModel = response.body();
                        String returnData = returnModel != null ? returnModel.getReturnData() : null;
                        PaginationResponseModel responseModel = AppUtils.fromJson(PaginationResponseModel.class, returnData);
                        listType = (new DiseaseListTypeToken()).getType();
                        // The page's data field is parsed as a disease list using the
                        // DiseaseListTypeToken in this package.
                        List diseaseList = AppUtils.fromJsonList(listType, responseModel.getData());
                        showDiseases((List) diseaseList);
                        SharedPreferences.Editor editor = DiseaseActivity.this.getSharedPreferences("disease_preferences", 0).edit();
                        // The cache is overwritten with this page alone, so restoreFromCache later
                        // shows only the most recently received page.
                        editor.putString("disease_preferences", (new Gson()).toJson(diseaseList));
                        editor.apply();
                    } else if (!restoreFromCache(DiseaseActivity.this)) {
                        ReturnModel returnModel = response.body();
                        if (returnModel != null) {
                            errorMessage = returnModel.getMessage();
                            if (errorMessage != null) {
                                ViewUtils.showMessage(errorMessage, DiseaseActivity.this, false, 1);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.my_progressBar);
                ViewUtils.hide(progressBar);
                initialLoad = false;
                // With no network the no-internet message is shown and the cache is not tried.
                // With a network, the cache is tried before the server message.
                if (!ViewUtils.isNetworkAvailable((Context) DiseaseActivity.this)) {
                    showNoInternet();
                } else if (!restoreFromCache(DiseaseActivity.this)) {
                    String errorMessage = getString(R.string.error_server_not_available);
                    ViewUtils.showMessage(errorMessage, DiseaseActivity.this, false, 1);
                }

            }
        });
    }

    public final void showNoInternet() {
        String message = getString(R.string.no_internet);
        ViewUtils.showMessage(message, this, false, 1);
    }

    @Override
    public void onDestroy() {
        Call<ReturnModel> diseaseCall = this.call;

        // call is set by loadDiseases in onCreate, so it is present here. Cancelling it stops the
        // request once the screen goes away.
        diseaseCall.cancel();
        super.onDestroy();
    }
}
