/*
 * Requests a new verification code for the account being registered. It shows the activity's
 * alertDialog, builds a LoginModel carrying only the email from activeRegModel, and enqueues
 * getVerificationCode with a VerificationCodeCallback. It does no input validation of its own.
 */
package app.medical.listeners;

import android.app.Dialog;
import android.view.View;

import app.network.api.UserApi;

import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserRegisterModel;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class LoginVerificationCodeListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        LoginActivity loginActivity = this.activity;
        Dialog alertDialog = loginActivity.alertDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }
        alertDialog.show();
        LoginModel loginModel = new LoginModel();
        // activeRegModel is set by LoginRegisterClickListener. If no registration has been
        // submitted yet, Intrinsics throws UninitializedPropertyAccessException here, after the
        // dialog is already showing.
        UserRegisterModel activeRegModel = loginActivity.activeRegModel;
        if (activeRegModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeRegModel");
            throw null;
        }
        loginModel.setEmailId(activeRegModel.getEmail());
        UserApi userApi = loginActivity.userMedicalApiInterface;
        if (userApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userMedicalApiInterface");
            throw null;
        }
        Call<ReturnModel> call = userApi.getVerificationCode(loginModel);
        Intrinsics.checkNotNullExpressionValue(call, "userMedicalApiInterface.getVerificationCode(model)");
        // The call is kept in activeCall, replacing any earlier call stored there.
        loginActivity.activeCall = call;
        call.enqueue(new VerificationCodeCallback(loginActivity));
    }

    public LoginVerificationCodeListener(LoginActivity activity) {
        this.activity = activity;
    }
}
