/*
 * On click, shows the forgot-password verification layout of LoginActivity. The layout is found
 * through the cached view lookup and passed to the activity's showLayout.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.LoginActivity;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Show the forgot password verification layout
 *
 * @see ViewIds#forgot_password_verify_layout
 */
public final class LoginForgotPasswordClickListener2 implements View.OnClickListener {

	public final LoginActivity activity;

	public LoginForgotPasswordClickListener2(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LoginActivity activity = this.activity;
		View linearLayout = activity.findCachedView(ViewIds.forgot_password_verify_layout);
		// The lookup must find the layout; a null result throws before showLayout runs.
		Intrinsics.checkExpressionValueIsNotNull(linearLayout, "forgot_password_verify_layout");
		LoginActivity.showLayout(activity, linearLayout);
	}
}
