/*
 * Builds a review sheet. onCreateDialog inflates the layout into the dialog made by the superclass
 * and wires the submit button. Each tap assembles a new review from the rating bar, the comment
 * field, the host activity's organisation and the stored login email. It then sends the review
 * through the shared Retrofit instance.
 */
package app.medical.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Activities.OrgDetailActivity;
import com.obrovan.medical.Model.OrgReviewSpModel;
import com.obrovan.medical.R;

import app.medical.network.ServiceLocator;
import app.network.api.OrgReviewApi;
import app.resource.ids.ViewIds;

/**
 * The write-a-review sheet of the Reviews tab: a rating and a comment for the organisation of the
 * hosting OrgDetailActivity, sent to OrgReview/SaveOrgReview. ReviewSubmitCallback hands the saved
 * review back to the target fragment under "newComment".
 */
public class RatingDialog extends BottomSheetDialogFragment {
    public final String TAG = "RatingDialog";
    public BottomSheetDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog here.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_review, null);
        dialog.setContentView(contentView);
        RatingBar ratingBar = contentView.findViewById(ViewIds.ratingBar);
        TextInputEditText commentInput = contentView.findViewById(ViewIds.edit_query);
        MaterialButton submitButton = contentView.findViewById(ViewIds.btn_review);
        submitButton.setOnClickListener((View v) -> {
            OrgReviewSpModel review = new OrgReviewSpModel();
            // The host must be OrgDetailActivity, or this cast throws ClassCastException on
            // submit.
            review.setOrganizationId(((OrgDetailActivity) getActivity()).getOrgInfoModel().getMedicalOrgId());
            review.setRating(ratingBar.getRating());
            review.setComments(String.valueOf(commentInput.getText()));
            // Mode 0 is MODE_PRIVATE. The file and the eId key are the ones AppPreferences reads
            // for the login, and an empty email is sent when none is stored.
            review.setUserEmailId(getActivity().getSharedPreferences("lakhpati_login", 0).getString("eId", ""));
            // The request runs off the main thread. Because ServiceLocator sets a main-looper
            // callback executor, ReviewSubmitCallback runs on the main thread.
            ServiceLocator.getInstance().create(OrgReviewApi.class).saveOrgReview(review).enqueue(new ReviewSubmitCallback(this));
        });
        return dialog;
    }
}
