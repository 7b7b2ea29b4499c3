package app.medical.ui2;

import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.R;

import e.f.a.c.y.u;

import app.alert.data.AppUtils;

/**
 * Handles the delete reply for one entry. The entry is removed from the list on success; an
 * unauthorized reply triggers a token refresh and retry.
 */
public class RemoveHistoryCallback implements p.d<ReturnModel> {
    public final MedicalHistoryDetailSheet sheet;
    public final UserMedicalHistoryDetailModel historyDetail;

    @Override
    public void a(p.b<ReturnModel> call, p.d0<ReturnModel> response) {
        // The progress dialog is hidden first on every outcome, including a reply with no body,
        // which otherwise ends without a message.
        sheet.progressDialog.hide();


        if (response == null || response.b == null) {
            return;
        }
        // Got bad auth
        if (AppUtils.isUnauthorized(response)) {
            AppUtils.refreshToken(sheet.g(), sheet.viewModel, new RetryRemoveCallback(this));
            return;
        } else {
            if (response.b.isSuccess()) {
                // The local list changes only after the server confirms, so a failed delete keeps
                // the entry visible.
                sheet.adapter.removeHistoryFromList(historyDetail);
                u.a("History item removed.", sheet.g(), true, 0);
                return;
            } else {
                String payloadMsg = sheet.a(R.string.error_something_went_wrong);
                u.a(payloadMsg, sheet.g(), false, 0);
            }
        }
    }

    /**
     * Transport failures only hide the progress dialog. No message is shown.
     */
    @Override
    public void a(p.b<ReturnModel> call, Throwable t) {
        sheet.progressDialog.hide();
    }

    public RemoveHistoryCallback(MedicalHistoryDetailSheet medicalHistoryDetailSheet, UserMedicalHistoryDetailModel userMedicalHistoryDetailModel) {
        sheet = medicalHistoryDetailSheet;
        historyDetail = userMedicalHistoryDetailModel;
    }
}
