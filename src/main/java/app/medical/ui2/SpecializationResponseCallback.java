/*
 * Receives the specialization suggestions that DoctorSearchFragment requests while the user types,
 * and puts them into the fragment's autocomplete adapter. Nothing happens once the fragment has
 * left its activity. A missing body shows a server error and an unsuccessful result shows the
 * server's message; both leave the current suggestions in place.
 */
package app.medical.ui2;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Activities.SearchInDistrictActivity;
import com.obrovan.medical.Model.DocSpecializationSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.medical.ui.DocSpecializationAdapter;
import app.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecializationResponseCallback implements Callback<ReturnModel> {
    public final DoctorSearchFragment fragment;

    public SpecializationResponseCallback(DoctorSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (fragment.getActivity() == null) {
            return;
        }

        if (response == null || response.body() == null) {
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available), fragment.getActivity(), false, 1);
            return;
        }

        if (response.body().isSuccess()) {
            String returnData = response.body().getReturnData();

            // parse the returned JSON into a DocSpecializationSpModel list
            Type listType = new TypeToken<List<DocSpecializationSpModel>>() {
            }.getType();
            List<DocSpecializationSpModel> specialists = AppUtils.fromJsonList(listType, returnData);
            // An empty result becomes one placeholder with specialist id -1, so the dropdown gets
            // a single entry instead of an empty list.
            if (specialists.size() == 0) {
                DocSpecializationSpModel item = new DocSpecializationSpModel();
                item.setConfigSpecialistId(-1);
                specialists.add(item);
            }

            DocSpecializationAdapter adapter = fragment.specializationAdapter;
            // The old list is emptied and then replaced by the parsed list; the item click
            // listener in DoctorSearchFragment reads positions from this same list.
            adapter.specializations.clear();
            adapter.specializations = specialists;
            adapter.notifyDataSetChanged();
        } else {
            ViewUtils.showToast(response.body().getMessage(), fragment.getActivity(), false, 1);
        }
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        if (fragment.getActivity() == null) {
            return;
        }

        // With no network, the no-internet view is shown on the coordinator layout of the host,
        // which must be SearchInDistrictActivity; otherwise the server is reported as unavailable.
        if (!ViewUtils.isNetworkAvailable((Context) fragment.getActivity())) {
            SearchInDistrictActivity ownerActivity = (SearchInDistrictActivity) fragment.getActivity();
            ViewUtils.showNoInternetOnRoot(ownerActivity.coordinatorLayout, ownerActivity);
        } else {
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available), fragment.getActivity(), false, 1);
        }
    }
}
