package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.CategoryListActivity;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import e.f.a.c.y.u;
import e.f.c.f0.a;

import app.alert.data.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

import p.b;
import p.d;
import p.d0;

public class CategoryListCallback  implements d<ReturnModel> {
    public final CategoryListActivity activity;

    public CategoryListCallback(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b<ReturnModel> call, Throwable t) {
        // On failure the generic error message from a new ReturnModel is passed on, and the
        // progress dialog is closed.
        CategoryListActivity.loadOrganizations(activity, new ReturnModel().getGlobalErrorMessage().getMessage());
        activity.progressDialog.cancel();
    }

    @Override
    public void a(b<ReturnModel> call, d0<ReturnModel> response) {
        activity.progressDialog.cancel();
        // A missing body shows the server-unavailable message and returns before counter is
        // raised.
        if (response == null || response.b == null) {
            u.a(activity.getString(R.string.error_server_not_available), activity, false,1,16);
            return;
        }
        String message = response.b.getMessage();

        if (response.b.isSuccess()) {
            Type listType = new a<List<MedicalOrgInfoSpModel>>() {
            }.b;
            List<MedicalOrgInfoSpModel> medicalOrgInfoList = AppUtils.fromJsonList(listType, response.b.getReturnData());
            // An empty first response (counter 0) stops paging silently. A later empty page shows
            // the no-data message and also stops paging.
            if (!(activity.counter == 0 && medicalOrgInfoList.size() == 0)) {
                activity.noItemLayout.setVisibility(View.GONE);
                if (medicalOrgInfoList.size() > 0) {
                    activity.searchAdapter.addItems(medicalOrgInfoList);
                    activity.searchAdapter.a_4.b();
                    // The offset grows by the page size 8 set on a new search: 0, 8, 16, and so
                    // on.
                    activity.pageOffset += 8;
                    activity.initialFlag = true;
                } else {
                    u.a(activity.getString(R.string.error_no_data_available), activity, false,0);
                    activity.initialFlag = false;
                }
            } else {
                activity.initialFlag = false;
            }
        } else {
            u.a(message, activity, false, 0);
        }
        // Counts every response that had a body, whether successful or not.
        activity.counter++;
    }
}
