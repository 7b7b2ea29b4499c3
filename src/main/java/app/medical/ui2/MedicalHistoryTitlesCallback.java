/*
 * Handles the title-suggestion response for MedicalHistoryTitlesDialog. A successful body is
 * parsed into ConfigChoiceModel items and appended to the dialog's adapter list, with one extra
 * item added when the list is empty. An unauthorized response triggers a token refresh; through
 * TitleRetryListener, the request is then repeated with the same query stored in model. Failures
 * show a no-internet view or a toast.
 */
package app.medical.ui2;

import android.content.Context;
import android.view.View;

import com.obrovan.medical.Model.ConfigChoiceModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;

import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalHistoryTitlesCallback implements Callback<ReturnModel> {

    public final MedicalHistoryTitlesDialog parent;
    /**
     * The query string that loadTitles sent, kept so a retry after a token refresh asks for the
     * same titles.
     */
    public final String model;

    public MedicalHistoryTitlesCallback(MedicalHistoryTitlesDialog fragment, String model) {
        this.parent = fragment;
        this.model=model;
    }


    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {

        // Hidden first, so the spinner stops even when the fragment is detached.
        parent.progressBar.setVisibility(View.GONE);

        if (parent.getActivity() != null) {
            if (!ViewUtils.isNetworkAvailable((Context) parent.getActivity())) {
                ViewUtils.showNoInternet(parent.dialog.getWindow().getDecorView(), parent.getActivity());
                return;
            }
            ViewUtils.showToast(parent.getString(R.string.error_server_not_available), parent.getActivity(), false, 1);
        }
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        parent.progressBar.setVisibility(View.GONE);
        if (parent.getActivity() == null) {
            return;
        }
        if (response.body() == null) {
            ViewUtils.showToast(parent.getString(R.string.error_server_not_available), parent.getActivity(), false, 1);
            return;
        }
        // Checked before isSuccess, so an unauthorized body never reaches the list.
        if (AppUtils.isUnauthorized(response)) {
            AppUtils.refreshToken(parent.getActivity(), parent.medicalHistoryApi, new TitleRetryListener(this));
        }
        else {
            if (((ReturnModel) response.body()).isSuccess()) {
                parent.emptyLayout.setVisibility(View.GONE);
                parent.titlesGrid.setVisibility(View.VISIBLE);

                List responseData = AppUtils.fromJsonList(new TypeToken<List<ConfigChoiceModel>>() {
                }.getType(), ((ReturnModel) response.body()).getReturnData());

                // An empty result gets one item with id -1, so the adapter receives a single entry
                // rather than none.
                addEmptyModelisNeeded(responseData,parent);
                // Appends to what the adapter already holds; this method does not clear the list
                // first.
                parent.titlesAdapter.model.addAll(responseData);

            }
            else {
                ViewUtils.showToast(((ReturnModel) response.body()).getMessage(), parent.getActivity(), false, 1);
            }
        }

    }

    private void addEmptyModelisNeeded(List responseData, MedicalHistoryTitlesDialog fragment) {
        if(responseData.size()==0) {
            ConfigChoiceModel emptyModel= new ConfigChoiceModel();
            emptyModel.setConfigChoiceId(-1);
            responseData.add(emptyModel);
        }
    }
}
