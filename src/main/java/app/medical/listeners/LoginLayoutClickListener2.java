/*
 * Toggles the login layout on click by passing the cached login_layout view to
 * LoginActivity.toggleLayout; a missing view fails the not-null check.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.LoginActivity;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLayoutClickListener2 implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginLayoutClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View login_layout = this.activity.findCachedView(ViewIds.login_layout);
        Intrinsics.checkNotNullExpressionValue(login_layout, "login_layout");
        LoginActivity.toggleLayout(this.activity, login_layout);
    }
}
