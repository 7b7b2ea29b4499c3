/*
 * Starts the send-verification-code step of the login screen. Once the form validates, it shows
 * the activity's dialog and sends the email from the verify-code field. The reply is handed to
 * LoginSendCodeCallback.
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

public final class LoginVerifyCodeClickListener2 implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginVerifyCodeClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A form that fails validation ends the click without showing the dialog or sending
        // anything.
        if (LoginActivity.validateVerifyCodeForm(this.activity)) {
            Dialog dialog = this.activity.alertDialog;
            if (dialog != null) {
                // Shown before the call is built, so it is visible while the request is pending.
                dialog.show();
                LoginModel loginModel = new LoginModel();
                TextInputEditText edittxt_verifyCode = (TextInputEditText) this.activity.findCachedView(ViewIds.edittxt_verifyCode);
                Intrinsics.checkNotNullExpressionValue(edittxt_verifyCode, "edittxt_verifyCode");
                loginModel.setEmailId(ViewUtils.textOf(edittxt_verifyCode));
                UserApi userApi = this.activity.userMedicalApiInterface;
                if (userApi != null) {
                    Call<ReturnModel> sendCode = userApi.sendCode(loginModel);
                    Intrinsics.checkNotNullExpressionValue(sendCode, "userMedicalApiInterface.\u2026rdVerificationCode(model)");
                    // Saved as the activity's active call, replacing any earlier call stored
                    // there.
                    this.activity.activeCall = sendCode;
                    sendCode.enqueue(new LoginSendCodeCallback(this.activity));
                } else {
                    // A null API interface throws UninitializedPropertyAccessException, and the
                    // dialog is already on screen at that point.
                    Intrinsics.throwUninitializedPropertyAccessException("userMedicalApiInterface");
                    throw null;
                }
            } else {
                // A null dialog throws before any request is built.
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }
        }
    }
}
