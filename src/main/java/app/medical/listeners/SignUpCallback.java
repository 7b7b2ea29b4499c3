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

import e.f.a.c.y.u;

import m.r.c.h_2;

import p.b;
import p.d;

public final class SignUpCallback implements d<ReturnModel> {
  public final LoginActivity activity;

  @Override
  public void a(b<ReturnModel> call, Throwable t) {
    // A null call or throwable passes its name to h_2.a and then throws.
    if (call == null) {
      h_2.a("call");
      throw null;
    }
    if (t == null) {
      h_2.a("t");
      throw null;
    }
    String message = activity.getString(R.string.error_server_not_available);
    h_2.a(message, "getString(R.string.error_server_not_available)");
    u.a(message, activity, false, 1, 80);
    LoginActivity.getProgressDialog(activity).cancel();
  }

  @Override
  public void a(b<ReturnModel> call, p.d0<ReturnModel> response) {
    if (call == null) {
      h_2.a("call");
      throw null;
    }
    if (response == null) {
      h_2.a("response");
      throw null;
    }
    MaterialButton signUpButton = (MaterialButton) activity.findCachedView(ViewIds.btn_signup);
    h_2.a(signUpButton, "btn_signup");
    // The sign-up button goes to u.b before any branch, on every response.
    u.b(signUpButton);
    ReturnModel body = response.b;
    // A missing body is treated like the server being unavailable.
    if (body == null) {
      String message = activity.getString(R.string.error_server_not_available);
      h_2.a(message, "getString(R.string.error_server_not_available)");
      u.a(message, activity, false, 1, 80);
    } else {
      h_2.a(body, "response.body()!!");
      if (body.isSuccess()) {
        ReturnModel successBody = response.b;
        if (successBody != null) {
          String message = successBody.getMessage();
          if (message != null) {
            // The server's success message is shown only when it is non-null.
            u.a(message, activity, true, 0, 80);
          }
        }

        // Display name and email come from the form model on the activity, not from the response.
        UserRegisterModel registerModel = activity.registerModel;
        if (registerModel == null) {
          h_2.b("activeRegModel");
          throw null;
        }

        String displayName = registerModel.getDisplayName();
        registerModel = activity.registerModel;
        if (registerModel == null) {
          h_2.b("activeRegModel");
          throw null;
        }

        String email = registerModel.getEmail();
        // The stored session holds only name and email; both ids are -1 and both tokens are empty
        // strings.
        SharedPreferences.Editor editor = activity.getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE).edit();
        editor.putString("uName", displayName);
        editor.putInt("uDetailId", -1);
        editor.putString("eId", email);
        editor.putString("token", "");
        editor.putString("rToken", "");
        editor.putInt("medicalOrgId", -1);
        editor.apply();
        View verifyLayout = activity.findCachedView(ViewIds.sign_up_verify_layout);
        h_2.a(verifyLayout, "sign_up_verify_layout");
        // After a successful sign-up the verify layout is shown instead of returning.
        LoginActivity.showVerifyView(activity, verifyLayout);
      } else {
        ReturnModel failureBody = response.b;
        if (failureBody == null) {
          h_2.a();
          throw null;
        }

        h_2.a(failureBody, "response.body()!!");
        String message = failureBody.getMessage();
        h_2.a(message, "response.body()!!.message");
        // A failed sign-up shows the server's own message.
        u.a(message, activity, false, 1, 80);
      }
    }

    // Reached on every response path, so the progress dialog always closes once a response
    // arrives.
    LoginActivity.getProgressDialog(activity).cancel();
  }

  public SignUpCallback(LoginActivity activity) {
    this.activity = activity;
  }
}
