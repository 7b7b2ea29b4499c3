/*
 * Retrofit callback for a LoginActivity request that emails a verification code. A failure or an
 * empty body shows the server-unavailable message. A successful flag shows a confirmation, and any
 * other body shows the server's message. Every path cancels the progress dialog, either at the end
 * of onResponse or before an early return.
 */
package app.medical.listeners;

import android.app.ProgressDialog;

import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * verification code send callback handler
 */
public final class VerificationCodeCallback implements Callback<ReturnModel> {

    public final LoginActivity activity;

    public VerificationCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {

        // Kotlin's non-null parameter contract: a null call or throwable throws straight away.
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }
        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }
        // The message comes before the dialog is cancelled, matching the order in the other
        // callbacks' failure handlers.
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

        // A missing body is treated as server unavailability, like the login callbacks.
        final ReturnModel responseBody = response.body();
        if (responseBody == null) {
            final String errorMessage = activity.getString(R.string.error_server_not_available);
            ViewUtils.showMessage(errorMessage, activity, false, 1, 80);
            // This path returns early, so the dialog is cancelled here rather than at the end of
            // the method.
            LoginActivity.getProgressDialog(activity).cancel();
            return;
        }
        if (responseBody == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(responseBody, "response.body()!!");
        // The branch follows the server's flag in the body; an HTTP 200 can still carry a false
        // flag.
        if (responseBody.isSuccess()) {
            final String message = "Code has been sent to your email id.";
            ViewUtils.showMessage(message, activity, true, 0, 80);

        } else {
            ReturnModel errorResponseBody = response.body();
            if (errorResponseBody == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(errorResponseBody, "response.body()!!");
            // The server's message is shown as it is.
            final String message = errorResponseBody.getMessage();
            Intrinsics.checkNotNullExpressionValue((Object) message, "response.body()!!.message");
            ViewUtils.showMessage(message, activity, true, 0, 80);

        }
        // Both branches of the success check reach this point, so the dialog is closed once here
        // for either outcome.
        ProgressDialog progressDialog2 = LoginActivity.getProgressDialog(activity);
        progressDialog2.cancel();

    }

}
