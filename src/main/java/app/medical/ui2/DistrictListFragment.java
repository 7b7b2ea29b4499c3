/*
 * Shows a grid of districts with their medical counts, filtered by a province spinner, and keeps
 * the district list current through a network call with a local cache as fallback. onViewCreated
 * chooses between the cache (loadCachedDistricts) and the server (loadDistricts). Both paths feed
 * showTotalCount and showDistricts, which fills the grid adapter, stores the full list in
 * districts and rebuilds the provinces through showProvinces. Choosing a province runs
 * ProvinceSelectListener, which narrows the grid using the stored districts list. A successful
 * server load writes the list and its load time to SharedPreferences, and onDestroy cancels the
 * last request.
 */
package app.medical.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrovan.medical.Activities.HomeActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.ProvinceModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppPreferences;
import app.alert.data.AppUtils;
import app.alert.data.ConfigType;
import app.medical.network.ServiceLocator;
import app.medical.ui.DistrictGridAdapter;
import app.medical.ui.ProvinceSpinnerAdapter;
import app.network.api.MedicalOrgApi;
import app.util.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DistrictListFragment extends Fragment {

    /**
     * Set at the end of onViewCreated. Together with a non-empty grid, it lets onCreateView hand
     * back the existing rootView instead of inflating again.
     */
    public boolean initialized = false;
    public DistrictGridAdapter districtAdapter;
    public LinearLayout noItemLayout;
    public GridView gridView;
    public ProgressBar progressView;
    public TextView medicalCountView;
    public Spinner provincePicker;
    public View rootView;
    /**
     * Latest district request, kept so onDestroy can cancel it.
     */
    public retrofit2.Call<ReturnModel> districtCall;
    public ProvinceSpinnerAdapter provinceAdapter;
    public SwipeRefreshLayout refreshLayout;
    public MedicalOrgApi districtApi;
    /**
     * Full district list last shown, including the "Near by me" entry after a server load;
     * ProvinceSelectListener filters this list for the grid.
     */
    public List<MedicalOrgByDistrictSpModel> districts;
    /**
     * Age limit in hours passed to AppUtils.isUpdateDue for the district config type.
     */
    public int cacheHours = 24;

    /**
     * Sums getFutsalCount over the given entries and puts the total into the medicals_listing
     * string. On fresh data it runs before showDistricts, so the "Near by me" entry added there is
     * not yet in the list and adds nothing to the total.
     */
    public final void showTotalCount(List<MedicalOrgByDistrictSpModel> list) {

        int total = 0;

        for (MedicalOrgByDistrictSpModel dist : list) {
            total += dist.getFutsalCount();
        }

        medicalCountView.setText(getResources().getString(R.string.medicals_listing, total));
    }

    /**
     * Builds one ProvinceModel per province id found in the districts and counts how many
     * districts each holds. It then fills the spinner with them, sorted by id.
     */
    public final void showProvinces(List<MedicalOrgByDistrictSpModel> districts) {

        HashMap<Integer, ProvinceModel> provinceMap = new HashMap<Integer, ProvinceModel>();

        for (MedicalOrgByDistrictSpModel district : districts) {
            // Entries with province id -1 belong to no province and get no spinner row.
            if (district.getProvinceId() == -1) {
                continue;
            }
            if (provinceMap.containsKey(district.getProvinceId())) {
                ProvinceModel p = provinceMap.get(district.getProvinceId());
                // Province 3 gets the default flag only from its second district on, so a province
                // 3 with a single district stays unmarked.
                if (district.getProvinceId() == 3) {
                    p.setDefault(true);
                }
                p.setProvinceTotalDistrict(p.getProvinceTotalDistrict() + 1);
            } else {
                ProvinceModel p = new ProvinceModel();
                p.setProvinceId(district.getProvinceId());
                p.setProvinceName("Province - " + district.getProvinceId());
                p.setProvinceImage(R.drawable.province);
                p.setProvinceTotalDistrict(1);
                provinceMap.put(district.getProvinceId(), p);
            }
        }

        ArrayList<ProvinceModel> list = new ArrayList<>(provinceMap.values());

        // Sorts by ascending id, so ids 5, 1, 3 become 1, 3, 5.
        Collections.sort(list, (p1, p2) -> {
            return p1.getProvinceId() - p2.getProvinceId();
        });

        provinceAdapter = new ProvinceSpinnerAdapter(getActivity(), list);

        provincePicker.setAdapter(provinceAdapter);

        // select the default province, or index 2 when none is marked default
        int provSelectIndex = 2;

        int ix = 0;
        for (ProvinceModel province : provinceAdapter.provinces) {

            if (province.isDefault()) {
                provSelectIndex = ix;
                break;
            }

            ix++;
        }

        // The selection is set only when that index exists. With no default and just two
        // provinces, index 2 is out of range and the spinner keeps its first item. A new selection
        // is reported to ProvinceSelectListener, which narrows the grid.
        if (provinceAdapter.getCount() > provSelectIndex) {
            provincePicker.setSelection(provSelectIndex);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the last district request if it is still running.
        if (districtCall != null) {
            districtCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the earlier view when the fragment is already set up and the grid has items.
        // Otherwise everything below is rebuilt and the adapter starts empty.
        if (initialized && districtAdapter.getCount() > 0) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.category_activity_category_list_fragment, container, false);
        super.onCreate(savedInstanceState);
        districtApi = ServiceLocator.getInstance().create(MedicalOrgApi.class);

        progressView = rootView.findViewById(R.id.categoryProgressView);
        medicalCountView = rootView.findViewById(R.id.medicalCountTextView);
        provincePicker = rootView.findViewById(R.id.provincePicker);

        provincePicker.setOnItemSelectedListener(new ProvinceSelectListener(this));

        gridView = rootView.findViewById(R.id.category_gridview);
        noItemLayout = rootView.findViewById(R.id.layout_noItem);

        refreshLayout = rootView.findViewById(R.id.pullToRefresh);
        // The pull spinner is dropped at once; progressView shows the reload instead.
        refreshLayout.setOnRefreshListener(() -> {
            loadDistricts();
            refreshLayout.setRefreshing(false);
        });
        districtAdapter = new DistrictGridAdapter(DistrictListFragment.this, new ArrayList<>());
        gridView.setAdapter(districtAdapter);
        return rootView;
    }

    /**
     * Shows the districts read through AppPreferences and returns true. It returns false when none
     * are stored, so callers can fall back to the server or to an error toast. It passes isCached
     * true, so showDistricts adds no "Near by me" entry to this list.
     */
    public final boolean loadCachedDistricts() {
        AppPreferences appPreferences = new AppPreferences(getActivity());
        List<MedicalOrgByDistrictSpModel> districts = appPreferences.getDistricts();
        if (districts != null && districts.size() > 0) {
            showTotalCount(districts);
            showDistricts(districts, true);
            progressView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void loadDistricts() {
        progressView.setVisibility(View.VISIBLE);
        // Kept in districtCall so onDestroy can cancel it.
        districtCall = districtApi.getMedicalByDistrict();
        districtCall.enqueue(new retrofit2.Callback<ReturnModel>() {
            @Override
            public void onFailure(retrofit2.Call<ReturnModel> call, Throwable t) {
                progressView.setVisibility(View.GONE);
                // The callback may arrive after the fragment has left its activity; in that case
                // nothing is touched.
                if (getActivity() == null) return;
                if (!ViewUtils.isNetworkAvailable((Context) getActivity())) {
                    // Without a network, the host, cast to HomeActivity, rebuilds its layout. With
                    // a network, a failed call falls back to the cache, and a toast appears only
                    // when the cache is empty too.
                    HomeActivity activity = (HomeActivity) getActivity();
                    activity.setupLayout();
                    return;
                } else if (!loadCachedDistricts()) {
                    ViewUtils.showToast(getString(R.string.error_server_not_available), getActivity(), false, 1);
                }
            }

            @Override
            public void onResponse(retrofit2.Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
                progressView.setVisibility(View.GONE);
                if (getActivity() == null) return;
                else if (response.body() == null) {
                    ViewUtils.showToast(getString(R.string.error_server_not_available), getActivity(), false, 1);
                    return;
                }
                String message = response.body().getMessage();
                if (response.body().isSuccess()) {
                    // The return data is parsed as a list of district entries; showDistricts then
                    // inserts "Near by me" at index 0 of this same list.
                    districts = AppUtils.fromJsonList(new TypeToken<List<MedicalOrgByDistrictSpModel>>() {
                    }.getType(), response.body().getReturnData());
                    showTotalCount(districts);
                    showDistricts(districts, false);
                    showProvinces(districts);
                    // cache the districts and the time they were loaded
                    Context context = getActivity();
                    // Mode 0 is Context.MODE_PRIVATE. The JSON is written after showDistricts has
                    // run, so the stored list already includes the "Near by me" entry; apply
                    // writes in the background.
                    SharedPreferences.Editor districtEditor = context.getSharedPreferences("district_preferences", 0).edit();
                    districtEditor.putString("district_preferences", new Gson().toJson(districts));
                    districtEditor.apply();
                    String loadTime = AppUtils.getCurrentDateTime(context);
                    SharedPreferences.Editor timeEditor = context.getSharedPreferences("last_district_load_time", 0).edit();
                    timeEditor.putString("last_district_load_time", loadTime);
                    timeEditor.apply();
                } else if (!loadCachedDistricts()) {
                    ViewUtils.showToast(message, getActivity(), false, 1);
                }
            }
        });
    }

    /**
     * A null or empty list shows the no-item layout and hides the grid. Otherwise the adapter's
     * list is replaced, the given list is kept in districts and the province spinner is rebuilt.
     */
    public final void showDistricts(List<MedicalOrgByDistrictSpModel> districts, boolean isCached) {
        if (districts == null || districts.size() == 0) {
            noItemLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            noItemLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            // Fresh lists get a "Near by me" entry at the front, with district id -1 and value
            // "-1". The passed list itself is changed, so callers see the entry too.
            if (!isCached) {
                MedicalOrgByDistrictSpModel districtInfo = new MedicalOrgByDistrictSpModel();
                districtInfo.setDistrictName("Near by me");
                districtInfo.setConfigDistrictId(-1);
                districtInfo.setValue("-1");
                districts.add(0, districtInfo);
            }
            districtAdapter.medOrgCounterList.clear();
            districtAdapter.medOrgCounterList.addAll(districts);
            districtAdapter.notifyDataSetChanged();
            this.districts = districts;
            showProvinces(districts);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Goes to the server when the cache is older than cacheHours or holds no districts. The ||
        // short-circuits, so when an update is due the cache is not shown first.
        if (AppUtils.isUpdateDue(getContext(), cacheHours, ConfigType.District) || !loadCachedDistricts()) {
            loadDistricts();
        }
        initialized = true;
    }

}
