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

import e.f.a.c.y.u;

import m.r.c.h_2;

import p.b;

/**
 * Registers a new user once the register form validates.
 */
public final class LoginRegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        if (LoginActivity.validateRegisterInput(this.activity)) {
            Dialog alertDialog = this.activity.alertDialog;
            if (alertDialog == null) {
                h_2.b("alertDialog");
                throw null;
            }

            // The dialog is shown before any field is read or the request is sent.
            alertDialog.show();
            MaterialButton signUpButton = (MaterialButton) this.activity
                    .findCachedView(ViewIds.btn_signup);
            h_2.a(signUpButton, "btn_signup");
            u.a((View) signUpButton);
            UserRegisterModel registerModel = new UserRegisterModel();
            // The model is stored on the activity before it is filled.
            // LoginVerifyCodeClickListener and LoginVerificationCodeListener later read its email,
            // and the verify step its password, so it has to outlive this click.
            this.activity.activeRegModel = registerModel;

            TextInputEditText input= (TextInputEditText) this.activity
                    .findCachedView(ViewIds.input_email_register);
            h_2.a(input, "input_email_register");
            registerModel.setEmail(u.b(input));
            input= (TextInputEditText) this.activity
                    .findCachedView(ViewIds.input_password_register);
            h_2.a(input, "input_password_register");
            registerModel.setPassword(u.b(input));
            input= (TextInputEditText) this.activity
                    .findCachedView(ViewIds.input_name_register);
            h_2.a(input, "input_name_register");
            registerModel.setDisplayName(u.b(input));
            UserApi userApi = this.activity.userMedicalApiInterface;
            if (userApi == null) {
                h_2.b("userMedicalApiInterface");
                throw null;
            }

            UserRegisterModel activeRegModel = this.activity.activeRegModel;
            if (activeRegModel == null) {
                h_2.b("activeRegModel");
                throw null;
            }

            b<ReturnModel> call = userApi.registerUserPublic(activeRegModel);
            h_2.a(call, "userMedicalApiInterface.…serPublic(activeRegModel)");
            // Each new request replaces activeCall, so the activity holds only the latest call.
            this.activity.activeCall= call;
            // SignUpCallback handles the reply.
            call.a(new SignUpCallback(this.activity));
        }

    }

    public LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
