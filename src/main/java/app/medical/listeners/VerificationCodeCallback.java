package app.medical.listeners;

import android.app.ProgressDialog;

import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import e.f.a.c.y.u;

import m.r.c.Intrinsics;

import p.Call;
import p.Callback;
import p.Response;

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

        // A missing body ends in an exception here and is not treated as server unavailability,
        // unlike the login callbacks.
        final ReturnModel responseBody = response.body;
        if (responseBody == null) {
            Intrinsics.a();
            throw null;
        }
        Intrinsics.a(responseBody, "response.body()!!");
        if (responseBody.isSuccess()) {
            final String message = "Code has been sent to your email id.";
            // Success and refusal both pass true as the third argument. Only the message text
            // differs between them.
            u.a(message, activity, true, 0, 80);

        } else {
            ReturnModel errorResponseBody = response.body;
            if (errorResponseBody == null) {
                Intrinsics.a();
                throw null;
            }
            Intrinsics.a(errorResponseBody, "response.body()!!");
            final String message = errorResponseBody.getMessage();
            Intrinsics.a((Object) message, "response.body()!!.message");
            u.a(message, activity, true, 0, 80);

        }
        // The dialog is cancelled only after either branch has run. A throw above skips this step.
        ProgressDialog progressDialog2 = LoginActivity.getProgressDialog(activity);
        progressDialog2.cancel();

    }

}
