package app.medical.ui2;

import android.view.View;

import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.alert.data.AuthScreen;
import app.alert.data.RefreshCallback;

import e.f.a.c.y.u;

import java.net.SocketTimeoutException;

import p.Call;
import p.Callback;
import p.Response;

public class HistoryResponseCallback implements Callback<ReturnModel> {
    public final MedicalHistoryDetailSheet owner;

    public HistoryResponseCallback(MedicalHistoryDetailSheet owner2) {
        this.owner = owner2;
    }

    @Override // p.Callback
    public void a(Call<ReturnModel> call, Response<ReturnModel> response) {
        this.owner.progressDialog.hide();
        if (response != null && response.b != null) {
            if (AppUtils.isUnauthorized(response)) {
                AppUtils.refreshToken(this.owner.g(), this.owner.viewModel, new RefreshCallback() {

                    @Override // app.alert.data.RefreshCallback
                    public void onRefreshFailed() {
                        MedicalHistoryDetailSheet.onSessionExpired(HistoryResponseCallback.this.owner);
                        AuthScreen screen = AuthScreen.Login;
                        // always ends in a NullPointerException
                        throw null;
                    }

                    @Override // app.alert.data.RefreshCallback
                    public void onRefreshSucceeded() {
                        MedicalHistoryDetailSheet.saveHistory(HistoryResponseCallback.this.owner);
                    }
                });
            } else if ((response.b).isSuccess()) {
                this.owner.emptyLayout.setVisibility(View.GONE);
                this.owner.nestedScrollView.setVisibility(View.VISIBLE);
                UserMedicalHistoryDetailModel historyDetailModel = AppUtils.fromJson(UserMedicalHistoryDetailModel.class, (response.b).getReturnData());
                historyDetailModel.setUserDetailId(this.owner.historyTitleModel.getUserDetailId());
                this.owner.adapter.histories.add(0, historyDetailModel);
                this.owner.adapter.d(0);

                this.owner.comments.setText("");
                this.owner.imageView.setTag(null);
                this.owner.imageView1.setTag(null);
                this.owner.imageView2.setTag(null);
                this.owner.imageView.setImageDrawable(null);
                this.owner.imageView1.setImageDrawable(null);
                this.owner.imageView2.setImageDrawable(null);

                this.owner.historyCard.setVisibility(View.GONE);
                if (this.owner.g() != null) {
                    this.owner.addButton.setIcon(this.owner.g().getDrawable(R.drawable.add));
                }

                this.owner.pendingSave = true;
            } else {
                u.a(this.owner.a(R.string.error_something_went_wrong), this.owner.g(), false, 1);
            }
        }
    }

    @Override // p.Callback
    public void a(Call<ReturnModel> call, Throwable t) {
        this.owner.progressDialog.hide();
        u.a(t instanceof SocketTimeoutException ? this.owner.a(R.string.error_unstable_network) : this.owner.a(R.string.error_something_went_wrong), this.owner.g(), false, 1);
    }
}
