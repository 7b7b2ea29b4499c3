/*
 * Handles the answer to deleting one entry from MedicalHistoryDetailSheet, and both callbacks hide
 * the sheet's loading dialog first. On success it removes the entry from the adapter's model and
 * refreshes the list. On an unauthorized answer it hands over to RetryRemoveCallback, which
 * refreshes the token and repeats the delete.
 */
package app.medical.ui2;

import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;

import app.alert.data.AppUtils;

public class RemoveHistoryCallback implements retrofit2.Callback<ReturnModel> {
    public final MedicalHistoryDetailSheet sheet;
    public final UserMedicalHistoryDetailModel historyDetail;

    @Override
    public void onResponse(retrofit2.Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
        sheet.progressDialog.hide();


        // A null response, or a null body that is not an unauthorized answer, ends silently
        // without a message.
        if (response == null || (response.body() == null && !AppUtils.isUnauthorized(response))) {
            return;
        }
        // Got bad auth
        if (AppUtils.isUnauthorized(response)) {
            AppUtils.refreshToken(sheet.getActivity(), sheet.viewModel, new RetryRemoveCallback(this));
            return;
        } else {
            if (response.body().isSuccess()) {
                // List.remove takes out the same model object that was passed to removeHistory.
                sheet.adapter.model.remove(historyDetail); sheet.adapter.notifyDataSetChanged();
                ViewUtils.showToast("History item removed.", sheet.getActivity(), true, 0);
                return;
            } else {
                String payloadMsg = sheet.getString(R.string.error_something_went_wrong);
                ViewUtils.showToast(payloadMsg, sheet.getActivity(), false, 0);
            }
        }
    }

    /**
     * Network failures and cancellations only close the loading dialog and show no message.
     */
    @Override
    public void onFailure(retrofit2.Call<ReturnModel> call, Throwable t) {
        sheet.progressDialog.hide();
    }

    public RemoveHistoryCallback(MedicalHistoryDetailSheet medicalHistoryDetailSheet, UserMedicalHistoryDetailModel userMedicalHistoryDetailModel) {
        sheet = medicalHistoryDetailSheet;
        historyDetail = userMedicalHistoryDetailModel;
    }
}
