package app.medical.ui2;

import android.view.View;

import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;
import app.alert.data.AuthScreen;
import app.alert.data.RefreshCallback;

import app.util.ViewUtils;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryResponseCallback implements Callback<ReturnModel> {
    public final MedicalHistoryDetailSheet owner;

    public HistoryResponseCallback(MedicalHistoryDetailSheet owner2) {
        this.owner = owner2;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        this.owner.progressDialog.hide();
        if (response != null && response.body() != null) {
            if (AppUtils.isUnauthorized(response)) {
                AppUtils.refreshToken(this.owner.getActivity(), this.owner.viewModel, new RefreshCallback() {

                    @Override // app.alert.data.RefreshCallback
                    public void onRefreshFailed() {
                        MedicalHistoryDetailSheet.onSessionExpired(HistoryResponseCallback.this.owner);
                        AuthScreen screen = AuthScreen.Login;
                        ViewUtils.redirectToLogin(HistoryResponseCallback.this.owner.getActivity());
                    }

                    @Override // app.alert.data.RefreshCallback
                    public void onRefreshSucceeded() {
                        MedicalHistoryDetailSheet.saveHistory(HistoryResponseCallback.this.owner);
                    }
                });
            } else if ((response.body()).isSuccess()) {
                this.owner.emptyLayout.setVisibility(View.GONE);
                this.owner.nestedScrollView.setVisibility(View.VISIBLE);
                UserMedicalHistoryDetailModel historyDetailModel = AppUtils.fromJson(UserMedicalHistoryDetailModel.class, (response.body()).getReturnData());
                historyDetailModel.setUserDetailId(this.owner.historyTitleModel.getUserDetailId());
                this.owner.adapter.model.add(0, historyDetailModel);
                this.owner.adapter.notifyItemInserted(0);

                this.owner.comments.setText("");
                this.owner.imageView.setTag(null);
                this.owner.imageView1.setTag(null);
                this.owner.imageView2.setTag(null);
                this.owner.imageView.setImageDrawable(null);
                this.owner.imageView1.setImageDrawable(null);
                this.owner.imageView2.setImageDrawable(null);

                this.owner.historyCard.setVisibility(View.GONE);
                if (this.owner.getActivity() != null) {
                    this.owner.addButton.setIcon(this.owner.getActivity().getDrawable(R.drawable.add));
                }

                this.owner.pendingSave = true;
            } else {
                ViewUtils.showToast(this.owner.getString(R.string.error_something_went_wrong), this.owner.getActivity(), false, 1);
            }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        this.owner.progressDialog.hide();
        ViewUtils.showToast(t instanceof SocketTimeoutException ? this.owner.getString(R.string.error_unstable_network) : this.owner.getString(R.string.error_something_went_wrong), this.owner.getActivity(), false, 1);
    }
}
