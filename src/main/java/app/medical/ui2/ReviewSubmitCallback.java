/*
 * Handles the server's answer to a submitted review in the rating dialog. A success parses the new
 * review from the returned JSON and hands it to the dialog's target fragment as an activity
 * result, then closes the dialog. Failures show a toast or a no-internet view instead.
 */
package app.medical.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrovan.medical.Model.OrgReviewSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.util.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewSubmitCallback implements Callback<ReturnModel> {
    public final RatingDialog owner;

    public ReviewSubmitCallback(RatingDialog reviewSheet) {
        this.owner = reviewSheet;
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable throwable) {
        // Both callbacks do nothing once the dialog has lost its activity, so no UI is touched
        // after detach.
        if (this.owner.getActivity() != null) {
            // Without a network, the no-internet view is shown on the dialog window. With a
            // network, the failure is reported as the server being unavailable.
            if (!ViewUtils.isNetworkAvailable((Context) this.owner.getActivity())) {
                ViewUtils.showNoInternet(this.owner.dialog.getWindow().getDecorView(), this.owner.getActivity());
            } else {
                ViewUtils.showToast(this.owner.getString(R.string.error_server_not_available), this.owner.getActivity(), false, 1);
            }
        }
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (this.owner.getActivity() != null) {
            ReturnModel returnModel = response.body();
            // A missing body is treated like an unreachable server. A body with success false
            // shows the server's own message.
            if (returnModel == null) {
                ViewUtils.showToast(this.owner.getString(R.string.error_server_not_available), this.owner.getActivity(), false, 1);
            } else if (returnModel.isSuccess()) {
                // The review is parsed from returnData and passed under the "newComment" key.
                OrgReviewSpModel orgReviewSpModel = AppUtils.fromJson(OrgReviewSpModel.class, response.body().getReturnData());
                Bundle bundle = new Bundle();
                bundle.putSerializable("newComment", orgReviewSpModel);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // -1 is Activity.RESULT_OK. The dialog must have a target fragment set, or this
                // call fails.
                this.owner.getTargetFragment().onActivityResult(this.owner.getTargetRequestCode(), -1, intent);
                this.owner.dismiss();
            } else {
                ViewUtils.showToast(response.body().getMessage(), this.owner.getActivity(), false, 1);
            }
        }
    }
}
