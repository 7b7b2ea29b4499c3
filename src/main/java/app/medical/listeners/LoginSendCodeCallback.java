/*
 * Handles the reply to the send-verification-code request made by LoginVerifyCodeClickListener2.
 * Every outcome cancels the activity's progress dialog. A network failure or an empty body shows
 * the server-unavailable text, and a server-side refusal shows the server's own message. A success
 * swaps the send-code layout for the code-verify layout.
 */
package app.medical.listeners;

import android.widget.LinearLayout;

import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginSendCodeCallback implements Callback<ReturnModel> {
    public final LoginActivity activity;

    public LoginSendCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        // The parameter checks throw a NullPointerException for a null call or throwable, so the
        // throw null lines are never reached.
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        } else {
            String string = this.activity.getString(R.string.error_server_not_available);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_server_not_available)");
            // Unlike the empty-body branch, this passes an extra argument 80 to showMessage; the
            // refusal message below uses the same call form.
            ViewUtils.showMessage(string, this.activity, false, 1, 80);
            LoginActivity.getProgressDialog(this.activity).cancel();
        }
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (response == null) {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        } else {
            // The dialog is cancelled before the body is checked, so it closes for every response,
            // including error ones.
            LoginActivity.getProgressDialog(this.activity).cancel();
            ReturnModel responseBody = response.body();
            // Retrofit returns a null body for non-2xx responses, so HTTP errors end up here and
            // show the generic text.
            if (responseBody == null) {
                LoginActivity loginActivity = this.activity;
                String string = loginActivity.getString(R.string.error_server_not_available);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_server_not_available)");
                ViewUtils.showMessage(string, loginActivity, false, 1);
                return;
            }

            if (responseBody == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (responseBody.isSuccess()) {
                // Success moves the form to its next step: the send-code layout is hidden and the
                // verify layout is shown.
                LinearLayout layout_send_code = (LinearLayout) this.activity.findCachedView(ViewIds.layout_send_code);
                Intrinsics.checkNotNullExpressionValue(layout_send_code, "layout_send_code");
                ViewUtils.hide(layout_send_code);
                LinearLayout layout_code_verify = (LinearLayout) this.activity.findCachedView(ViewIds.layout_code_verify);
                Intrinsics.checkNotNullExpressionValue(layout_code_verify, "layout_code_verify");
                ViewUtils.show(layout_code_verify);
            } else {
                // A false success flag shows the server's own message, which must be non-null or
                // the check throws.
                String message = responseBody.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "responseBody.message");
                ViewUtils.showMessage(message, this.activity, false, 1, 80);
            }
        }
    }
}
