/*
 * Handles the server reply after a chosen medical history title is saved from
 * MedicalHistoryTitlesDialog. Failures show either a no-internet notice on the dialog window or a
 * server-unavailable toast. An unauthorized reply triggers a token refresh: the save is
 * resubmitted with the same model if it succeeds, and the user is logged out if it fails. A
 * successful reply is parsed into a title. That title is stamped with the active user's detail id
 * and appended to the host MedicalHistoryActivity's list, which is switched from its empty layout
 * to the list.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import com.obrovan.medical.Activities.MedicalHistoryActivity;
import com.obrovan.medical.Model.ConfigChoiceModel;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.alert.data.AppUtils;
import app.alert.data.RefreshCallback;
import app.medical.ui.MedicalHistoryAdapter2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveMedicalTitleCallback implements Callback<ReturnModel> {
    public final MedicalHistoryTitlesDialog parent;
    public final ConfigChoiceModel model;

    public SaveMedicalTitleCallback(MedicalHistoryTitlesDialog parent, ConfigChoiceModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        // The dialog may have been detached while the request was in flight; without an activity
        // there is nothing to show messages in.
        if (this.parent.getActivity() == null) {
            return;
        }

        if (!ViewUtils.isNetworkAvailable(this.parent.getActivity())) {
            // The no-internet notice is attached to the dialog's own window, so it appears above
            // the dialog rather than behind it.
            View rootView = this.parent.dialog.getWindow().getDecorView();
            ViewUtils.showNoInternet(rootView, this.parent.getActivity());
        } else {
            ViewUtils.showToast(this.parent.getString(R.string.error_server_not_available),
                    this.parent.getActivity(), false, 1);
        }
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (this.parent.getActivity() == null) {
            return;
        }

        // This check runs before the unauthorized check, so a reply with no body only shows the
        // toast and never reaches a token refresh.
        if (response.body() == null) {
            ViewUtils.showToast(this.parent.getString(R.string.error_server_not_available),
                    this.parent.getActivity(), false, 1);
            return;
        }

        if (AppUtils.isUnauthorized(response)) {
            AppUtils.refreshToken(this.parent.getActivity(), this.parent.medicalHistoryApi, new RefreshCallback() {
                @Override
                public void onRefreshFailed() {
                    // Stored preferences are cleared before redirecting, so the login screen
                    // starts without the rejected session.
                    parent.preferences.clear();
                    parent.dialog.dismiss();
                    ViewUtils.redirectToLogin(parent.getActivity());
                }

                @Override
                public void onRefreshSucceeded() {
                    // Retries with the same choice model once a fresh token is available.
                    MedicalHistoryTitlesDialog.submitChoice(parent, model);
                }
            });

        } else if (response.body().isSuccess()) {
            // returnData is JSON for a single title; parsing it yields the entry that is added to
            // the list.
            UserMedicalHistoryTitleModel userHistoryTitle = AppUtils.fromJson(
                    UserMedicalHistoryTitleModel.class,
                    response.body().getReturnData());

            MedicalHistoryActivity activity = parent.activity;

            MedicalHistoryAdapter2 adapter = activity.medicalHistoryTitleAdapter;

            LinearLayout noItemLayout = (LinearLayout) activity.findCachedView(ViewIds.layout_noItem);
            ViewUtils.hide(noItemLayout);
            RecyclerView rec = (RecyclerView) activity.findCachedView(ViewIds.recyclerview_medical_history_title);
            ViewUtils.show(rec);

            LoginModel userDetails = activity.activeUser;
            // The returned title is given the signed-in user's detail id before it is stored in
            // the adapter.
            userHistoryTitle.setUserDetailId(userDetails.getUserDetailId());
            adapter.histories.add(userHistoryTitle);
            adapter.notifyDataSetChanged();

            ViewUtils.showToast("Medical title ready to use.", this.parent.getActivity(), true, 0);

        } else {
            // A body that is neither unauthorized nor successful carries its own message, which is
            // shown as the error.
            ViewUtils.showToast(response.body().getMessage(), this.parent.getActivity(), false, 1);
        }
    }
}
