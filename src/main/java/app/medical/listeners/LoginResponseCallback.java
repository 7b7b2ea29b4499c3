/*
 * Retrofit callback for a ReturnModel request from LoginActivity whose success logs the user in. A
 * failure or an empty body shows the server-unavailable message; a body flagged successful shows a
 * greeting, stores the parsed user details as the session, opens the home screen and finishes
 * login; otherwise the server's message is shown. Unlike LoginCallback it never touches the login
 * button.
 */
package app.medical.listeners;

import android.app.ProgressDialog;

import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserDetailViewModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback<ReturnModel> {

    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }
        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }

        // Here the message is shown before the progress dialog is cancelled, the reverse of the
        // order in onResponse.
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
        // On any response the dialog is cancelled first, before the body is inspected.
        ProgressDialog progressDialog2 = LoginActivity.getProgressDialog(activity);
        progressDialog2.cancel();
        ReturnModel responseBody = response.body();
        // Retrofit leaves the body null for non-2xx replies, so an HTTP error looks the same as an
        // unreachable server.
        if (responseBody == null) {
            final String errorMessage = activity.getString(R.string.error_server_not_available);
            Intrinsics.checkNotNullExpressionValue((Object) errorMessage, "getString(R.string.error_server_not_available)");
            // This branch uses the four-argument showMessage overload, while the other branches
            // pass a fifth argument.
            ViewUtils.showMessage(errorMessage, activity, false, 1);
            return;
        }
        if (responseBody == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Success is decided by the server's flag in the body, not by the HTTP status code.
        if (responseBody.isSuccess()) {
            // The greeting is queued before the screen changes, so it is shown while the home
            // activity starts.
            ViewUtils.showMessage("Nice, Let's start now.", activity, true, 0, 80);
            UserDetailViewModel userDetail = AppUtils.fromJson(UserDetailViewModel.class,
                    responseBody.getReturnData());
            AppUtils.saveUserSession(userDetail, activity);
            LoginActivity.startHomeActivity(activity);
            // finish() after startHomeActivity removes the login screen from the back stack.
            activity.finish();
        } else {
            final String errorMessage = responseBody.getMessage();
            Intrinsics.checkNotNullExpressionValue((Object) errorMessage, "responseBody.message");
            ViewUtils.showMessage(errorMessage, activity, false, 1, 80);
        }
    }


}
