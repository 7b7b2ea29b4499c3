/*
 * Forwards each click, with its view, to the LoginActivity's loginHelper, which decides what the
 * click does.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.LoginActivity;

/**
 * Run the activity's login helper on click
 */

public final class LoginClickListener2 implements View.OnClickListener {

	public final LoginActivity activity;

	public LoginClickListener2(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loginHelper.onClick(v);
	}
}
