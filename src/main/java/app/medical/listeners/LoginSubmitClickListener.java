/*
 * Sends the login request when the login button is clicked. Once validateInput passes, it shows
 * the activity's alertDialog, hides the keyboard, builds a LoginModel from the email and password
 * fields, stores the call in activeCall and enqueues it with LoginCallback, which handles the
 * reply. Nothing happens when validation fails.
 */
package app.medical.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obrovan.medical.Activities.LoginActivity;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.ReturnModel;

import app.resource.ids.ViewIds;
import app.network.api.UserApi;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * Perform login operation
 *
 * @see ViewIds#btn_login
 * @see LoginCallback
 */

public final class LoginSubmitClickListener implements View.OnClickListener {

	public final LoginActivity activity;

	@Override
	public final void onClick(View v) {
		// Validation gates all the steps below: an invalid form shows no dialog and sends no
		// request.
		if (LoginActivity.validateInput(activity)) {
			LoginActivity activity = this.activity;
			Dialog alertDialog = activity.alertDialog;
			// alertDialog must be created before any click; if it is unset, the click throws and
			// no request is sent.
			if (alertDialog == null) {
				Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
				throw null;
			}

			alertDialog.show();
			MaterialButton btn_login = (MaterialButton) activity.findCachedView(ViewIds.btn_login);
			Intrinsics.checkExpressionValueIsNotNull(btn_login, "btn_login");
			ViewUtils.hideKeyboard(btn_login);
			final LoginModel model = new LoginModel();
			TextInputEditText input_email = (TextInputEditText) activity.findCachedView(ViewIds.input_email);
			Intrinsics.checkExpressionValueIsNotNull(input_email, "input_email");
			model.setEmailId(ViewUtils.textOf(input_email));
			TextInputEditText input_password = (TextInputEditText) activity.findCachedView(ViewIds.input_password);
			Intrinsics.checkExpressionValueIsNotNull(input_password, "input_password");
			model.setPassword(ViewUtils.textOf(input_password));
			UserApi user_medical_api_interface = activity.userMedicalApiInterface;
			if (user_medical_api_interface == null) {
				Intrinsics.throwUninitializedPropertyAccessException("userMedicalApiInterface");
				throw null;
			}

			// The Retrofit call is only created here. The enqueue below starts it asynchronously
			// and delivers the callback on Android's main thread.
			Call<ReturnModel> login = user_medical_api_interface.appLogin(model);
			Intrinsics.checkExpressionValueIsNotNull(login, "userMedicalApiInterface.login(model)");
			// The call is stored before enqueue, so the activity holds a handle on the request
			// from the moment it starts.
			activity.activeCall = login;
			login.enqueue(new LoginCallback(activity));
		}
	}

	public LoginSubmitClickListener(LoginActivity activity) {
		this.activity = activity;
	}
}
