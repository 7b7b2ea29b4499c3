/*
 * Receives the server reply to a sign-up request on the login screen. A successful reply shows the
 * server message, stores the new user's name and email in the login preferences and switches to
 * the verification view. An unsuccessful reply or a missing body shows an error. The sign-up
 * button is re-enabled on every reply, and the progress dialog is cancelled on every reply and on
 * failure.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserRegisterModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;

public final class SignUpCallback implements Callback<ReturnModel> {
  public final LoginActivity activity;

  @Override
  public void onFailure(Call<ReturnModel> call, Throwable t) {
    // Both arguments are checked first; a null one throws before any message is shown or the
    // dialog is closed.
    if (call == null) {
      Intrinsics.checkNotNullParameter(call, "call");
      throw null;
    }
    if (t == null) {
      Intrinsics.checkNotNullParameter(t, "t");
      throw null;
    }
    String message = activity.getString(R.string.error_server_not_available);
    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_server_not_available)");
    ViewUtils.showMessage(message, activity, false, 1, 80);
    LoginActivity.getProgressDialog(activity).cancel();
  }

  @Override
  public void onResponse(Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
    // A null call or response throws here, before the button is re-enabled or the dialog is
    // closed.
    if (call == null) {
      Intrinsics.checkNotNullParameter(call, "call");
      throw null;
    }
    if (response == null) {
      Intrinsics.checkNotNullParameter(response, "response");
      throw null;
    }
    MaterialButton signUpButton = (MaterialButton) activity.findCachedView(ViewIds.btn_signup);
    Intrinsics.checkNotNullExpressionValue(signUpButton, "btn_signup");
    // The button is re-enabled before the body is inspected, so the user can try again after any
    // server reply.
    ViewUtils.enable(signUpButton);
    ReturnModel body = response.body();
    // Retrofit gives a null body for a non-2xx status, and that case gets the same
    // server-unavailable message as a network failure.
    if (body == null) {
      String message = activity.getString(R.string.error_server_not_available);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_server_not_available)");
      ViewUtils.showMessage(message, activity, false, 1, 80);
    } else {
      Intrinsics.checkNotNullExpressionValue(body, "response.body()!!");
      if (body.isSuccess()) {
        ReturnModel successBody = response.body();
        if (successBody != null) {
          String message = successBody.getMessage();
          // The success message is optional; nothing is shown when it is null.
          if (message != null) {
            ViewUtils.showMessage(message, activity, true, 0, 80);
          }
        }

        // activeRegModel must be filled from the sign-up form before the request is sent. It is
        // read twice, and each read is checked.
        UserRegisterModel registerModel = activity.activeRegModel;
        if (registerModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("activeRegModel");
          throw null;
        }

        String displayName = registerModel.getDisplayName();
        registerModel = activity.activeRegModel;
        if (registerModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("activeRegModel");
          throw null;
        }

        String email = registerModel.getEmail();
        // Writes the form's name and email into the login preferences, sets the detail and
        // organisation ids to -1 and empties both token entries, so no earlier session's values
        // remain under those keys.
        SharedPreferences.Editor editor = activity.getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE).edit();
        editor.putString("uName", displayName);
        editor.putInt("uDetailId", -1);
        editor.putString("eId", email);
        editor.putString("token", "");
        editor.putString("rToken", "");
        editor.putInt("medicalOrgId", -1);
        editor.apply();
        View verifyLayout = activity.findCachedView(ViewIds.sign_up_verify_layout);
        Intrinsics.checkNotNullExpressionValue(verifyLayout, "sign_up_verify_layout");
        // Switches the login screen to the sign-up verification layout.
        LoginActivity.showVerifyView(activity, verifyLayout);
      } else {
        ReturnModel failureBody = response.body();
        // The body is fetched again here; if it is null, throwNpe raises a NullPointerException.
        if (failureBody == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        Intrinsics.checkNotNullExpressionValue(failureBody, "response.body()!!");
        String message = failureBody.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "response.body()!!.message");
        ViewUtils.showMessage(message, activity, false, 1, 80);
      }
    }

    // This runs after every reply path, so the dialog closes whether sign-up succeeded or not.
    LoginActivity.getProgressDialog(activity).cancel();
  }

  public SignUpCallback(LoginActivity activity) {
    this.activity = activity;
  }
}
