package com.obrovan.medical.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserRegisterModel;
import com.obrovan.medical.R;

import app.medical.listeners.KeyboardDismissActivity;
import app.medical.listeners.LoginClickListener;
import app.medical.listeners.LoginClickListener2;
import app.medical.listeners.LoginForgotPasswordClickListener;
import app.medical.listeners.LoginForgotPasswordClickListener2;
import app.medical.listeners.LoginLayoutClickListener;
import app.medical.listeners.LoginLayoutClickListener2;
import app.medical.listeners.LoginRegisterClickListener;
import app.medical.listeners.LoginSignUpClickListener;
import app.medical.listeners.LoginSubmitClickListener;
import app.medical.listeners.LoginVerificationCodeListener;
import app.medical.listeners.LoginVerifyCodeClickListener;
import app.medical.listeners.LoginVerifyCodeClickListener2;
import app.medical.network.ServiceLocator;
import app.network.api.UserApi;
import app.resource.ids.ViewIds;
import app.util.ViewUtils;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Login screen. Its panels are the AuthScreen steps: Login (login_layout), Register
 * (sign_up_layout), Continue and CodeVerify (sign_up_verify_layout: ask for a code, log in with it)
 * and ForgotPassword (forgot_password_verify_layout: send a code, then send the code back for a new
 * password). A login returns RESULT_OK with isLoggedIn to the screen that started it.
 */
public final class LoginActivity extends KeyboardDismissActivity {

    public UserApi userMedicalApiInterface;
    public ProgressDialog alertDialog;
    public UserRegisterModel activeRegModel;
    public Call<ReturnModel> activeCall;
    // The login itself; btn_login runs it through LoginClickListener2
    public LoginSubmitClickListener loginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        userMedicalApiInterface = ServiceLocator.getInstance().create(UserApi.class);

        alertDialog = new ProgressDialog(this);
        alertDialog.setMessage("Please wait...");
        alertDialog.setCancelable(false);

        loginHelper = new LoginSubmitClickListener(this);

        // Login panel
        findCachedView(ViewIds.btn_login).setOnClickListener(new LoginClickListener2(this));
        findCachedView(ViewIds.btn_forgot_password).setOnClickListener(new LoginForgotPasswordClickListener2(this));
        findCachedView(ViewIds.link_signup).setOnClickListener(new LoginSignUpClickListener(this));

        // Register panel
        findCachedView(ViewIds.btn_signup).setOnClickListener(new LoginRegisterClickListener(this));
        findCachedView(ViewIds.link_login).setOnClickListener(new LoginClickListener(this));

        // Code check after a sign-up
        findCachedView(ViewIds.btn_verifyUser).setOnClickListener(new LoginVerifyCodeClickListener(this));
        findCachedView(ViewIds.btn_RequestCode_register).setOnClickListener(new LoginVerificationCodeListener(this));
        findCachedView(ViewIds.back).setOnClickListener(new LoginLayoutClickListener(this));

        // Forgot password: send a code, then send the code back
        findCachedView(ViewIds.btn_RequestCode).setOnClickListener(new LoginVerifyCodeClickListener2(this));
        findCachedView(ViewIds.btn_send_password).setOnClickListener(new LoginForgotPasswordClickListener(this));
        findCachedView(ViewIds.btn_back_login).setOnClickListener(new LoginLayoutClickListener2(this));
    }

    @Override
    public void onDestroy() {
        if (activeCall != null) {
            activeCall.cancel();
        }
        alertDialog.dismiss();
        super.onDestroy();
    }

    public static ProgressDialog getProgressDialog(LoginActivity activity) {
        return activity.alertDialog;
    }

    /**
     * Shows the given panel and hides the others. The forgot-password panel always opens on its
     * send-code step.
     */
    public static void showLayout(LoginActivity activity, View layout) {
        ViewUtils.hide(activity.findCachedView(ViewIds.login_layout));
        ViewUtils.hide(activity.findCachedView(ViewIds.sign_up_layout));
        ViewUtils.hide(activity.findCachedView(ViewIds.sign_up_verify_layout));
        ViewUtils.hide(activity.findCachedView(ViewIds.forgot_password_verify_layout));
        ViewUtils.show(activity.findCachedView(ViewIds.layout_send_code));
        ViewUtils.hide(activity.findCachedView(ViewIds.layout_code_verify));
        ViewUtils.show(layout);
    }

    /**
     * After a sign-up: the code-check panel, with the code field cleared.
     */
    public static void showVerifyView(LoginActivity activity, View verifyLayout) {
        ((TextInputEditText) activity.findCachedView(ViewIds.edittxt_verifyCode_register)).setText("");
        showLayout(activity, verifyLayout);
    }

    /**
     * Back from the code-check panel to the login panel.
     */
    public static void handleLayoutClick(LoginActivity activity, View loginLayout) {
        showLayout(activity, loginLayout);
    }

    /**
     * Back in the forgot-password panel: from the code step to the send-code step, from the
     * send-code step to the login panel.
     */
    public static void toggleLayout(LoginActivity activity, View loginLayout) {
        if (activity.findCachedView(ViewIds.layout_code_verify).getVisibility() == View.VISIBLE) {
            ViewUtils.hide(activity.findCachedView(ViewIds.layout_code_verify));
            ViewUtils.show(activity.findCachedView(ViewIds.layout_send_code));
        } else {
            showLayout(activity, loginLayout);
        }
    }

    /**
     * Returns to the screen that started the login with isLoggedIn set; the caller finishes.
     */
    public static void startHomeActivity(LoginActivity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("isLoggedIn", true);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    public static boolean validateInput(LoginActivity activity) {
        boolean valid = isEmail(activity, ViewIds.input_email);
        return isFilled(activity, ViewIds.input_password, "Please enter your password.") && valid;
    }

    public static boolean validateRegisterInput(LoginActivity activity) {
        boolean valid = isFilled(activity, ViewIds.input_name_register, "Please enter your name.");
        valid = isEmail(activity, ViewIds.input_email_register) && valid;
        return isFilled(activity, ViewIds.input_password_register, "Please enter a password.") && valid;
    }

    public static boolean validateVerifyCodeInput(LoginActivity activity) {
        return isFilled(activity, ViewIds.edittxt_verifyCode_register, "Please enter the code.");
    }

    public static boolean validateVerifyCodeForm(LoginActivity activity) {
        return isEmail(activity, ViewIds.edittxt_verifyCode);
    }

    public static boolean validateForgotPasswordForm(LoginActivity activity) {
        boolean valid = isEmail(activity, ViewIds.edittxt_verifyCode);
        return isFilled(activity, ViewIds.edittxt_forgot_password_code, "Please enter the code.") && valid;
    }

    // Sets the message as the field's error when the field is empty
    private static boolean isFilled(LoginActivity activity, int id, String message) {
        TextInputEditText input = (TextInputEditText) activity.findCachedView(id);
        if (ViewUtils.textOf(input).isEmpty()) {
            input.setError(message);
            return false;
        }
        return true;
    }

    private static boolean isEmail(LoginActivity activity, int id) {
        TextInputEditText input = (TextInputEditText) activity.findCachedView(id);
        if (!Patterns.EMAIL_ADDRESS.matcher(ViewUtils.textOf(input)).matches()) {
            input.setError("Please enter a valid email.");
            return false;
        }
        return true;
    }

    public HashMap<Integer, View> viewCache;

    // Looks a view up once and keeps it by id
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
