package app.medical.ui2;

import android.content.Context;
import android.view.View;

import com.obrovan.medical.Model.ConfigChoiceModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;

import e.f.a.c.y.u;
import e.f.c.f0.a;

import java.util.List;

import p.b;
import p.d;
import p.d0;

/**
 * Handles the suggestions response for one query. The query is kept so it can be sent again after
 * an expired token is refreshed.
 */
public class MedicalHistoryTitlesCallback implements d<ReturnModel> {

    public final MedicalHistoryTitlesDialog parent;
    public final String model;

    public MedicalHistoryTitlesCallback(MedicalHistoryTitlesDialog fragment, String model) {
        this.parent = fragment;
        this.model=model;
    }


    @Override
    public void a(b<ReturnModel> call, Throwable t) {

        parent.progressBar.setVisibility(View.GONE);

        // The host may be gone by the time the call fails; in that case only the progress bar is
        // hidden.
        if (parent.g() != null) {
            if (!u.a((Context) parent.g())) {
                u.b(parent.dialog.getWindow().getDecorView(), parent.g());
                return;
            }
            u.a(parent.a(R.string.error_server_not_available), parent.g(), false, 1);
        }
    }

    @Override
    public void a(b<ReturnModel> call, d0<ReturnModel> response) {
        parent.progressBar.setVisibility(View.GONE);
        if (parent.g() == null) {
            return;
        }
        if (response.b == null) {
            u.a(parent.a(R.string.error_server_not_available), parent.g(), false, 1);
            return;
        }
        // For an unauthorized reply, nothing from this response is shown. The token is refreshed,
        // and TitleRetryListener re-runs this same query.
        if (AppUtils.isUnauthorized(response)) {
            AppUtils.refreshToken(parent.g(), parent.medicalHistoryApi, new TitleRetryListener(this));
        }
        else {
            if (((ReturnModel) response.b).isSuccess()) {
                parent.emptyLayout.setVisibility(View.GONE);
                parent.titlesGrid.setVisibility(View.VISIBLE);

                List responseData = AppUtils.fromJsonList(new a<List<ConfigChoiceModel>>() {
                }.b, ((ReturnModel) response.b).getReturnData());

                // An empty result gets one placeholder with id -1, so the grid shows an entry
                // instead of nothing.
                addEmptyModelisNeeded(responseData,parent);
                // Results are appended to the choices already present; nothing is cleared first.
                parent.titlesAdapter.choices.addAll(responseData);

            }
            else {
                u.a(((ReturnModel) response.b).getMessage(), parent.g(), false, 1);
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
