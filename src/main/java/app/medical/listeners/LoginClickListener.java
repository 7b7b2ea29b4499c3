/*
 * On click, shows the login layout by passing the cached login_layout view to the activity's
 * static showLayout.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.LoginActivity;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View rlButton = activity.findCachedView(ViewIds.login_layout);
        // If the cached lookup returns null, the Kotlin check throws with the view's name instead
        // of handing a null to showLayout.
        Intrinsics.checkNotNullExpressionValue((Object) rlButton, "login_layout");
        LoginActivity.showLayout(activity, rlButton);
    }
}
