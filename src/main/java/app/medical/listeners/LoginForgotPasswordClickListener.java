/*
 * Submits the forgot-password form. After validation it shows the activity's dialog, builds a
 * login model from two text fields and enqueues the reset request, whose response goes to
 * PasswordResetCallback.
 */
package app.medical.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;

import app.network.api.UserApi;
import app.resource.ids.ViewIds;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class LoginForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An invalid form ends the click with nothing shown or sent.
        if (LoginActivity.validateForgotPasswordForm(this.activity)) {
            Dialog dialog = this.activity.alertDialog;
            if (dialog != null) {
                // Shown before the request is built, so it is already visible while the call is
                // pending.
                dialog.show();
                LoginModel loginModel = new LoginModel();
                TextInputEditText edittxt_verifyCode = (TextInputEditText) this.activity.findCachedView(ViewIds.edittxt_verifyCode);
                Intrinsics.checkNotNullExpressionValue(edittxt_verifyCode, "edittxt_verifyCode");
                // The email id comes from the edittxt_verifyCode field, the same field the
                // send-code step reads, and the code comes from edittxt_forgot_password_code.
                loginModel.setEmailId(ViewUtils.textOf(edittxt_verifyCode));
                TextInputEditText edittxt_forgot_password_code = (TextInputEditText) this.activity.findCachedView(ViewIds.edittxt_forgot_password_code);
                Intrinsics.checkNotNullExpressionValue(edittxt_forgot_password_code, "edittxt_forgot_password_code");
                loginModel.setCode(ViewUtils.textOf(edittxt_forgot_password_code));
                UserApi userApi = this.activity.userMedicalApiInterface;
                if (userApi != null) {
                    Call<ReturnModel> forgotPassword = userApi.forgetPassword(loginModel);
                    Intrinsics.checkNotNullExpressionValue(forgotPassword, "userMedicalApiInterface.getForgotPassword(model)");
                    // Stored on the activity as its active call, so other activity code can reach
                    // the request in flight.
                    this.activity.activeCall = forgotPassword;
                    forgotPassword.enqueue(new PasswordResetCallback(this.activity));
                    return;
                }
                // Reached only when the API interface is null; the dialog is already showing when
                // this throws.
                Intrinsics.throwUninitializedPropertyAccessException("userMedicalApiInterface");
                throw null;
            }
            // Reached when the dialog is null, before anything has been sent.
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }
    }
}
