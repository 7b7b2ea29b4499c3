package app.medical.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import e.f.a.c.y.u;

import m.r.c.Intrinsics;

import p.Call;
import p.Callback;
import p.Response;

public final class PasswordResetCallback implements Callback<ReturnModel>{

    public final LoginActivity activity;

    public PasswordResetCallback(LoginActivity activity) {
        this.activity = activity;
    }


    /**
     * The error text is handed to u.a before the dialog is cancelled. Neither step depends on the
     * other's result.
     */
    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {

        if (call == null) {
            Intrinsics.a("call");
            throw null;
        }
        if (t == null) {
            Intrinsics.a("t");
            throw null;
        }
        final String errorMessage = activity.getString(R.string.error_server_not_available);
        Intrinsics.a((Object) errorMessage, "getString(R.string.error_server_not_available)");
        u.a(errorMessage, activity, false, 1, 80);
        ProgressDialog progressDialog = LoginActivity.getProgressDialog(activity);
        progressDialog.cancel();
    }


    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (call == null) {
            Intrinsics.a("call");
            throw null;
        }
        if (response == null) {
            Intrinsics.a("response");
            throw null;
        }

        // The dialog is closed first, so every branch below leaves it cancelled.
        ProgressDialog progressDialog2 = LoginActivity.getProgressDialog(activity);
        progressDialog2.cancel();
        ReturnModel responseBody = response.body;
        // A missing body is treated as the server being unavailable, and the user stays on the
        // reset screen.
        if (responseBody == null) {
            final String errorMessage = activity.getString(R.string.error_server_not_available);
            Intrinsics.a((Object) errorMessage, "getString(R.string.error_server_not_available)");
            u.a(errorMessage, activity, false, 1, 0, 8);
            return;
        }
        if (responseBody == null) {
            Intrinsics.a();
            throw null;
        }
        Intrinsics.a(responseBody, "response.body()!!");
        // On success, the fixed confirmation is passed to u.a. The screen then switches back to
        // the login layout, so the user can sign in with the new password.
        if (responseBody.isSuccess()) {
            final String message = "Password has been sent to your email.";
            u.a(message, activity, true, 1, 80);
            LoginActivity loginActivity = activity;
            View resetPassword = loginActivity.findCachedView(ViewIds.login_layout);
            Intrinsics.a((Object) resetPassword, "login_layout");
            LoginActivity.showLayout( loginActivity, resetPassword);
        } else {
            ReturnModel errorResponseBody = response.body;
            if (errorResponseBody == null) {
                Intrinsics.a();
                throw null;
            }
            Intrinsics.a(errorResponseBody, "response.body()!!");
            // On refusal, the server's message is used, and the reset layout stays in place.
            final String message = errorResponseBody.getMessage();
            Intrinsics.a((Object) message, "response.body()!!.message");
            u.a(message, activity, false, 1, 80);
        }
    }

}
