/*
 * On click, shows the sign-up layout of LoginActivity. The layout is found through the cached view
 * lookup and handed to showLayout together with the activity.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.LoginActivity;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Show the sign up layout
 *
 * @see ViewIds#sign_up_layout
 */
public final class LoginSignUpClickListener implements View.OnClickListener {

	public final LoginActivity activity;

	public LoginSignUpClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LoginActivity activity = this.activity;
		View linearLayout = activity.findCachedView(ViewIds.sign_up_layout);
		// A missing sign_up_layout throws here before showLayout is called.
		Intrinsics.checkExpressionValueIsNotNull(linearLayout, "sign_up_layout");
		LoginActivity.showLayout(activity, linearLayout);
	}
}
