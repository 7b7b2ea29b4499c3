package app.medical.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrovan.medical.Model.OrgReviewSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import e.f.a.c.y.u;

import p.b;
import p.d;
import p.d0;

/**
 * Handles the response to a review submit. Both outcomes do nothing once the sheet has no
 * activity.
 */
public class ReviewSubmitCallback implements d<ReturnModel> {
    public final ReviewSheet owner;

    public ReviewSubmitCallback(ReviewSheet reviewSheet) {
        this.owner = reviewSheet;
    }

    @Override
    public void a(b<ReturnModel> call, Throwable throwable) {
        // Skipped when the sheet is detached, because both messages need the activity.
        if (this.owner.getActivity() != null) {
            if (!u.a((Context) this.owner.getActivity())) {
                u.b(this.owner.dialog.getWindow().getDecorView(), this.owner.getActivity());
            } else {
                u.a(this.owner.getString(R.string.error_server_not_available), this.owner.getActivity(), false, 1);
            }
        }
    }

    @Override
    public void a(b<ReturnModel> call, d0<ReturnModel> response) {
        if (this.owner.getActivity() != null) {
            ReturnModel returnModel = response.b;
            // A missing body is reported the same way as a server failure.
            if (returnModel == null) {
                u.a(this.owner.getString(R.string.error_server_not_available), this.owner.getActivity(), false, 1);
            } else if (returnModel.isSuccess()) {
                // On success, the return data is parsed into the new review.
                OrgReviewSpModel orgReviewSpModel = AppUtils.fromJson(OrgReviewSpModel.class, response.b.getReturnData());
                Bundle bundle = new Bundle();
                bundle.putSerializable("newComment", orgReviewSpModel);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Returns the review to the target fragment under "newComment" with result code
                // -1, Activity.RESULT_OK, then dismisses the sheet.
                this.owner.targetFragment.onActivityResult(this.owner.requestCode, -1, intent);
                this.owner.dismissSheet();
            } else {
                // When success is false, the server's own message is shown.
                u.a(response.b.getMessage(), this.owner.getActivity(), false, 1);
            }
        }
    }
}
