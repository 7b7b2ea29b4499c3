/*
 * Passes clicks on the login screen to LoginActivity.handleLayoutClick. It supplies the cached
 * login_layout view rather than the clicked view, and Intrinsics throws NullPointerException if
 * that lookup returns null.
 */
package app.medical.listeners;

import android.view.View;

import app.resource.ids.ViewIds;

import com.obrovan.medical.Activities.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLayoutClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        LoginActivity loginActivity = this.activity;
        View loginLayout = loginActivity.findCachedView(ViewIds.login_layout);
        Intrinsics.checkNotNullExpressionValue(loginLayout, "login_layout");
        LoginActivity.handleLayoutClick(loginActivity, loginLayout);
    }

    public LoginLayoutClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
