/*
 * Retrofit callback for a LoginActivity request whose success means a password was emailed. A
 * failure or an empty body shows the server-unavailable message. A body flagged successful
 * confirms the email and switches back to the login layout, and any other body shows the server's
 * message. The progress dialog is cancelled on every path.
 */
package app.medical.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PasswordResetCallback implements Callback<ReturnModel>{

    public final LoginActivity activity;

    public PasswordResetCallback(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {

        // Kotlin's non-null parameter contract: a null argument throws before any handling.
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }
        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }
        // The message is shown first and the dialog cancelled after it, the same order as the
        // other failure handlers on this activity.
        final String errorMessage = activity.getString(R.string.error_server_not_available);
        Intrinsics.checkNotNullExpressionValue((Object) errorMessage, "getString(R.string.error_server_not_available)");
        ViewUtils.showMessage(errorMessage, activity, false, 1, 80);
        ProgressDialog progressDialog = LoginActivity.getProgressDialog(activity);
        progressDialog.cancel();
    }


    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }

        // The dialog is cancelled before the body is read, so each branch below runs with it
        // closed.
        ProgressDialog progressDialog2 = LoginActivity.getProgressDialog(activity);
        progressDialog2.cancel();
        ReturnModel responseBody = response.body();
        // A null body, which Retrofit gives for non-2xx replies, is reported as the server being
        // unavailable.
        if (responseBody == null) {
            final String errorMessage = activity.getString(R.string.error_server_not_available);
            Intrinsics.checkNotNullExpressionValue((Object) errorMessage, "getString(R.string.error_server_not_available)");
            // The four-argument showMessage overload is used here, while the other messages in
            // this class pass a fifth argument.
            ViewUtils.showMessage(errorMessage, activity, false, 1);
            return;
        }
        if (responseBody == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(responseBody, "response.body()!!");
        // The branch follows the server's flag in the body, not the HTTP status.
        if (responseBody.isSuccess()) {
            final String message = "Password has been sent to your email.";
            ViewUtils.showMessage(message, activity, true, 1, 80);
            LoginActivity loginActivity = activity;
            // After success the login_layout view goes to showLayout, the same call
            // LoginClickListener makes, so the user lands back on the login form.
            View resetPassword = loginActivity.findCachedView(ViewIds.login_layout);
            Intrinsics.checkNotNullExpressionValue((Object) resetPassword, "login_layout");
            LoginActivity.showLayout( loginActivity, resetPassword);
        } else {
            ReturnModel errorResponseBody = response.body();
            if (errorResponseBody == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(errorResponseBody, "response.body()!!");
            // The server's own message is shown unchanged.
            final String message = errorResponseBody.getMessage();
            Intrinsics.checkNotNullExpressionValue((Object) message, "response.body()!!.message");
            ViewUtils.showMessage(message, activity, false, 1, 80);
        }
    }

}
