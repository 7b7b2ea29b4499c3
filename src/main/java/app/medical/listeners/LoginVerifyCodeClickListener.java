/*
 * Completes sign-up by logging in with a verification code. Once validateVerifyCodeInput passes,
 * it shows alertDialog and builds a LoginModel from the email and password stored in
 * activeRegModel plus the code typed into edittxt_verifyCode_register. It then enqueues
 * loginWithCode with a LoginResponseCallback and stores the call in activeCall.
 */
package app.medical.listeners;

import android.app.Dialog;
import android.view.View;

import app.resource.ids.ViewIds;
import app.network.api.UserApi;

import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserRegisterModel;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class LoginVerifyCodeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        // Input that fails validateVerifyCodeInput leaves the screen unchanged and sends nothing.
        if (LoginActivity.validateVerifyCodeInput(this.activity)) {
            Dialog alertDialog = this.activity.alertDialog;
            if (alertDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }

            alertDialog.show();
            LoginModel loginModel = new LoginModel();
            // Email and password come from the model saved by LoginRegisterClickListener, not from
            // the register fields. Edits made to those fields after submitting are therefore not
            // sent.
            UserRegisterModel activeRegModel = this.activity.activeRegModel;
            if (activeRegModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activeRegModel");
                throw null;
            }

            loginModel.setEmailId(activeRegModel.getEmail());
            activeRegModel = this.activity.activeRegModel;
            if (activeRegModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activeRegModel");
                throw null;
            }

            loginModel.setPassword(activeRegModel.getPassword());
            TextInputEditText codeInput= (TextInputEditText) this.activity
                    .findCachedView(ViewIds.edittxt_verifyCode_register);
            Intrinsics.checkNotNullExpressionValue(codeInput, "edittxt_verifyCode_register");
            loginModel.setCode(ViewUtils.textOf(codeInput));
            UserApi userApi = this.activity.userMedicalApiInterface;
            if (userApi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userMedicalApiInterface");
                throw null;
            }

            // The request runs asynchronously; LoginResponseCallback receives the result, and
            // activeCall keeps a handle to the request.
            Call<ReturnModel> call = userApi.loginWithCode(loginModel);
            Intrinsics.checkNotNullExpressionValue(call, "userMedicalApiInterface.loginWithCode(model)");
            this.activity.activeCall= call;
            call.enqueue(new LoginResponseCallback(this.activity));
        }

    }

    public LoginVerifyCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
