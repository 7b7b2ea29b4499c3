/*
 * Fills FacilitySearchFragment's suggestion adapter with the facilities parsed from a server
 * response, or reports why none came. Responses that arrive after the fragment has left its
 * activity are ignored. A missing body or an unsuccessful result shows a toast and leaves the
 * adapter as it was.
 */
package app.medical.ui2;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.MedicalFacilitiesSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.ui.FacilitySpinnerAdapter;
import app.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacilitiesResponseCallback implements Callback<ReturnModel> {
    public final FacilitySearchFragment fragment;

    public FacilitiesResponseCallback(FacilitySearchFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (fragment.getActivity() == null) {
            return;
        }

        if (response.body() == null) {
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available), fragment.getActivity(), false, 1);
            return;
        }

        String message = response.body().getMessage();
        if (!response.body().isSuccess()) {
            ViewUtils.showToast(response.body().getMessage(), fragment.getActivity(), false, 1);
            return;
        }
        String returnData = response.body().getReturnData();

        // parse the returned JSON into a MedicalFacilitiesSpModel list
        Type listType = new TypeToken<List<MedicalFacilitiesSpModel>>() {
        }.getType();
        List<MedicalFacilitiesSpModel> medicines = AppUtils.fromJsonList(listType, returnData);
        // An empty result becomes one placeholder with facilities id -1, so after a successful
        // response the adapter always has at least one entry.
        if (medicines.size() == 0) {
            MedicalFacilitiesSpModel medicalFacilities = new MedicalFacilitiesSpModel();
            medicalFacilities.setFacilitiesId(-1);
            medicines.add(medicalFacilities);
        }

        FacilitySpinnerAdapter adapter = fragment.suggestionAdapter;
        // The previous list is emptied and then replaced by the parsed list, which the adapter now
        // holds directly.
        adapter.facilities.clear();
        adapter.facilities = medicines;
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        if (fragment.getActivity() == null) {
            return;
        }

        // Failures are split by connectivity. With no network, the no-internet view goes on the
        // host's coordinator layout, which requires the host to be SearchInDistrictActivity;
        // otherwise the server is reported as unavailable.
        if (!ViewUtils.isNetworkAvailable((Context) fragment.getActivity())) {
            SearchInDistrictActivity ownerActivity = (SearchInDistrictActivity) fragment.getActivity();
            ViewUtils.showNoInternetOnRoot(ownerActivity.coordinatorLayout, ownerActivity);
        } else {
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available), fragment.getActivity(), false, 1);
        }
    }
}
