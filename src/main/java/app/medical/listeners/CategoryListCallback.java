/*
 * Receives a page of the organization search for CategoryListActivity and updates the activity's
 * paging state. The progress dialog is dismissed first, and a missing body shows a
 * server-unavailable message. A successful body's return data is parsed into MedicalOrgInfoSpModel
 * items and appended to searchAdapter. pageOffset, initialFlag and counter on the activity are
 * read and written here, and CategorySearchListener resets them before each new query.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.CategoryListActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import app.alert.data.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListCallback  implements Callback<ReturnModel> {
    public final CategoryListActivity activity;

    public CategoryListCallback(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        CategoryListActivity.loadOrganizations(activity, new ReturnModel().getMessage());
        activity.progressDialog.cancel();
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        activity.progressDialog.cancel();
        if (response == null || response.body() == null) {
            ViewUtils.showMessage(activity.getString(R.string.error_server_not_available), activity, false,1,16);
            return;
        }
        String message = response.body().getMessage();

        if (response.body().isSuccess()) {
            Type listType = new TypeToken<List<MedicalOrgInfoSpModel>>() {
            }.getType();
            List<MedicalOrgInfoSpModel> medicalOrgInfoList = AppUtils.fromJsonList(listType, response.body().getReturnData());
            // The no-item layout is left alone only for an empty first page. With counter 0 and 0
            // items the empty view stays. With counter 2 and 0 items it is hidden and a no-data
            // toast appears.
            if (!(activity.counter == 0 && medicalOrgInfoList.size() == 0)) {
                activity.noItemLayout.setVisibility(View.GONE);
                if (medicalOrgInfoList.size() > 0) {
                    activity.searchAdapter.addOrgs(medicalOrgInfoList);
                    activity.searchAdapter.notifyDataSetChanged();
                    // Advances by 8, the same as the pageLimit of 8 set in CategorySearchListener,
                    // so an offset of 0 becomes 8 for the next request.
                    activity.pageOffset += 8;
                    activity.initialFlag = true;
                } else {
                    ViewUtils.showToast(activity.getString(R.string.error_no_data_available), activity, false,0);
                    activity.initialFlag = false;
                }
            } else {
                activity.initialFlag = false;
            }
        } else {
            ViewUtils.showToast(message, activity, false, 0);
        }
        // counter rises after every response that has a body, whether or not it succeeded, but not
        // after a network failure or a null body.
        activity.counter++;
    }
}
