/*
 * Submits the registration form on the login screen. Once LoginActivity.validateRegisterInput
 * passes, it shows the activity's alertDialog and disables the sign-up button. It then fills a new
 * UserRegisterModel from the email, password and name fields and enqueues registerUserPublic with
 * a SignUpCallback. The model and the call are kept on the activity so later steps can reach them.
 */
package app.medical.listeners;

import android.app.Dialog;
import android.view.View;

import app.resource.ids.ViewIds;
import app.network.api.UserApi;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserRegisterModel;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class LoginRegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        // Invalid input does nothing here: no dialog appears and no request is sent.
        if (LoginActivity.validateRegisterInput(this.activity)) {
            Dialog alertDialog = this.activity.alertDialog;
            if (alertDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }

            alertDialog.show();
            MaterialButton signUpButton = (MaterialButton) this.activity
                    .findCachedView(ViewIds.btn_signup);
            Intrinsics.checkNotNullExpressionValue(signUpButton, "btn_signup");
            // The button is disabled before the asynchronous call so that further taps cannot send
            // a duplicate registration while it stays disabled.
            ViewUtils.disable((View) signUpButton);
            UserRegisterModel registerModel = new UserRegisterModel();
            // activeRegModel must be set before the verification listeners run. Both read its
            // email, and the verify step also reads its password.
            this.activity.activeRegModel = registerModel;

            TextInputEditText input= (TextInputEditText) this.activity
                    .findCachedView(ViewIds.input_email_register);
            Intrinsics.checkNotNullExpressionValue(input, "input_email_register");
            registerModel.setEmail(ViewUtils.textOf(input));
            input= (TextInputEditText) this.activity
                    .findCachedView(ViewIds.input_password_register);
            Intrinsics.checkNotNullExpressionValue(input, "input_password_register");
            registerModel.setPassword(ViewUtils.textOf(input));
            input= (TextInputEditText) this.activity
                    .findCachedView(ViewIds.input_name_register);
            Intrinsics.checkNotNullExpressionValue(input, "input_name_register");
            registerModel.setDisplayName(ViewUtils.textOf(input));
            UserApi userApi = this.activity.userMedicalApiInterface;
            if (userApi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userMedicalApiInterface");
                throw null;
            }

            UserRegisterModel activeRegModel = this.activity.activeRegModel;
            if (activeRegModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activeRegModel");
                throw null;
            }

            Call<ReturnModel> call = userApi.registerUserPublic(activeRegModel);
            Intrinsics.checkNotNullExpressionValue(call, "userMedicalApiInterface.…serPublic(activeRegModel)");
            // Storing the call in activeCall gives the activity a handle to the pending request.
            // enqueue runs it asynchronously, and SignUpCallback receives the result.
            this.activity.activeCall= call;
            call.enqueue(new SignUpCallback(this.activity));
        }

    }

    public LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
