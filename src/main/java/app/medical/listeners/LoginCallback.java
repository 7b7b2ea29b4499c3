/*
 * Retrofit callback for the login request sent from LoginActivity. Every outcome first cancels the
 * progress dialog and re-enables the login button so another attempt can be made. A network
 * failure or an empty body shows the server-unavailable message; a body flagged successful is
 * parsed into user details, saved as the session, and the home screen replaces login; any other
 * body shows the server's own message.
 */
package app.medical.listeners;

import android.app.ProgressDialog;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserDetailViewModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;

import app.resource.ids.ViewIds;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * login callback handler
 */
public final class LoginCallback implements Callback<ReturnModel> {

    /**
     * The activity provides the progress dialog, the cached login button and the strings used by
     * both callbacks.
     */
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {

        // These checks enforce Kotlin's non-null parameter contract; a null argument throws
        // instead of running the handler.
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }
        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }

        // The dialog is cancelled and the button re-enabled before any message, the same order as
        // in onResponse.
        ProgressDialog progressDialog = LoginActivity.getProgressDialog(activity);
        progressDialog.cancel();
        MaterialButton materialButton = (MaterialButton) activity.findCachedView(ViewIds.btn_login);
        Intrinsics.checkNotNullExpressionValue((Object) materialButton, "btn_login");
        ViewUtils.enable(materialButton);
        // A transport failure gets the same wording as an empty response body.
        final String errorMessage = activity.getString(R.string.error_server_not_available);
        Intrinsics.checkNotNullExpressionValue((Object) errorMessage, "getString(R.string.error_server_not_available)");
        ViewUtils.showMessage(errorMessage, activity, false, 1, 80);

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

        ProgressDialog progressDialog = LoginActivity.getProgressDialog(activity);
        // Cancelling here as well keeps the dialog from staying open whatever the response holds.
        progressDialog.cancel();
        MaterialButton materialButton = (MaterialButton) activity.findCachedView(ViewIds.btn_login);
        Intrinsics.checkNotNullExpressionValue((Object) materialButton, "btn_login");
        ViewUtils.enable(materialButton);
        // Retrofit gives a null body for non-2xx HTTP responses, whose content sits in errorBody,
        // so those cases show the generic server message.
        final ReturnModel responseBody = response.body();
        if (responseBody == null) {
            final String errorMessage = activity.getString(R.string.error_server_not_available);
            Intrinsics.checkNotNullExpressionValue((Object) errorMessage, "getString(R.string.error_server_not_available)");
            ViewUtils.showMessage(errorMessage, activity, false, 1, 80);
            return;
        }
        if (responseBody == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(responseBody, "response.body()!!");
        // isSuccess is the server's own flag inside the body, separate from the HTTP status; a 200
        // response with the flag false takes the else branch.
        if (responseBody.isSuccess()) {
            ReturnModel successBody = response.body();
            if (successBody == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(successBody, "response.body()!!");
            UserDetailViewModel userDetail =
                    AppUtils.fromJson(UserDetailViewModel.class, successBody.getReturnData());
            AppUtils.saveUserSession(userDetail, activity);
            LoginActivity.startHomeActivity(activity);
            // Finishing after starting the home activity takes the login screen off the back
            // stack, so Back does not return to it.
            activity.finish();
        } else {
            ReturnModel responseBody2 = response.body();
            if (responseBody2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(responseBody2, "response.body()!!");
            // The server's message is shown as it is, without any local wording.
            final String message = responseBody2.getMessage();
            Intrinsics.checkNotNullExpressionValue((Object) message, "response.body()!!.message");
            ViewUtils.showMessage(message, activity, false, 1, 80);
        }
    }

}
