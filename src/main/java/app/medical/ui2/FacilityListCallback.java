/*
 * Handles the Retrofit result of a facilities request for FacilitiesFragment. A successful
 * ReturnModel has its returnData parsed into FacilitiesSpModel items that replace the adapter's
 * list. An empty list, an unsuccessful result, a missing body or a failed call each switch to the
 * empty-state view or a message instead.
 */
package app.medical.ui2;

import android.content.Context;
import android.view.View;

import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.FacilitiesSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;
import app.alert.data.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacilityListCallback implements Callback<ReturnModel> {
    public final FacilitiesFragment fragment;

    public FacilityListCallback(FacilitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        // A detached fragment has no activity to show messages in or to host its views, so the
        // result is dropped.
        if (fragment.getActivity() == null) return;
        if (response == null || response.body() == null) {
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available), fragment.getActivity(), false, 1);
            return;
        }
        if (((ReturnModel) response.body()).isSuccess()) {
            // returnData is parsed as a JSON list; the anonymous TypeToken subclass keeps the
            // generic element type that erasure would otherwise lose.
            List<FacilitiesSpModel> facilities = AppUtils.<FacilitiesSpModel>fromJsonList(
                    new TypeToken<List<FacilitiesSpModel>>() {
                    }.getType(), response.body().getReturnData());
            if (facilities.size() > 0) {
                fragment.noItemLayout.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                // Clearing before addAll means each response replaces the whole list rather than
                // appending to it.
                fragment.adapter.items.clear();
                fragment.adapter.items.addAll(facilities);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.noItemLayout.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            }
        } else {
            // An unsuccessful result shows the server's own message and leaves the current list
            // and view visibility as they were.
            ViewUtils.showToast(response.body().getMessage(), fragment.getActivity(), false, 1);
        }
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        if (fragment.getActivity() == null) return;
        // With a network connection the failure is reported as a server problem. Only without one
        // does the no-internet path run, and that path casts the host to OrgDetailActivity, so the
        // fragment must be hosted there.
        if (ViewUtils.isNetworkAvailable((Context) fragment.getActivity())) {
            ViewUtils.showToast(fragment.getString(R.string.error_server_not_available), fragment.getActivity(), false, 1);
            return;
        }
        ((OrgDetailActivity) fragment.getActivity()).showNoInternetMessage();
    }
}
