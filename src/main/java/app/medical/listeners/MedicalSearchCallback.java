/*
 * Completes an organization search for MedicalSearchActivity. Both outcomes first clear
 * isNewSearch and hide the progress bar. A failure then shows a no-internet or a
 * server-unavailable message, depending on connectivity. A response shows the server-unavailable
 * message when the body is empty. Otherwise a successful body is parsed into MedicalOrgInfoSpModel
 * items for showResults, and an unsuccessful one shows the server's message.
 */
package app.medical.listeners;

import android.widget.ProgressBar;

import com.obrovan.medical.Activities.MedicalSearchActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;
import app.alert.data.AppUtils;

import app.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handle the organization search response: show the results or an error message
 */

public final class MedicalSearchCallback implements Callback<ReturnModel> {

	public final MedicalSearchActivity activity;

	@Override
	public void onFailure(Call<ReturnModel> call, Throwable t) {
		if (call == null) {
			Intrinsics.checkNotNullParameter(call, "call");
			throw null;
		}

		if (t == null) {
			Intrinsics.checkNotNullParameter(t, "t");
			throw null;
		}

		// The flag and the progress bar are reset before any message, so a failed search does not
		// leave the screen looking busy.
		activity.isNewSearch = false;
		ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.my_progressBar);
		Intrinsics.checkExpressionValueIsNotNull(progressBar, "my_progressBar");
		ViewUtils.hide(progressBar);
		// Connectivity is checked at the moment of failure to choose the message. No network gives
		// the no-internet notice; with a network, the server is reported as unavailable.
		if (!ViewUtils.isNetworkAvailable(activity)) {
			ViewUtils.showMessage(activity.getString(R.string.no_internet), activity, false, 1, 0, 8);
		} else {
			ViewUtils.showMessage(activity.getString(R.string.error_server_not_available), activity, false, 1, 0, 8);
		}
	}

	@Override
	public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
		if (call == null) {
			Intrinsics.checkNotNullParameter(call, "call");
			throw null;
		}

		if (response == null) {
			Intrinsics.checkNotNullParameter(response, "response");
			throw null;
		}

		activity.isNewSearch = false;
		ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.my_progressBar);
		Intrinsics.checkExpressionValueIsNotNull(progressBar, "my_progressBar");
		ViewUtils.hide(progressBar);
		// Retrofit returns a null body for non-2xx HTTP codes and for empty bodies, and both cases
		// get the same server-unavailable message.
		if (response.body() == null) {
			ViewUtils.showMessage(activity.getString(R.string.error_server_not_available), activity, false, 1, 0, 8);
			return;
		}

		Intrinsics.checkExpressionValueIsNotNull(response.body(), "response.body()!!");
		if (response.body().isSuccess()) {
			// The token supplies the full generic List type that fromJsonList is given along with
			// the raw return data.
			Type type = new MedicalOrgInfoListToken().getType();
			ReturnModel body = response.body();
			if (body == null) {
				Intrinsics.throwNpe();
				throw null;
			}

			Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
			Object reponseData = AppUtils.fromJsonList(type, body.getReturnData());
			Intrinsics.checkExpressionValueIsNotNull(reponseData, "medicalSearchResult");
			activity.showResults((List) reponseData);
		} else {
			ReturnModel body = response.body();
			if (body == null) {
				Intrinsics.throwNpe();
				throw null;
			}

			Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
			// When the success flag is false, the server's own message is shown; a null message
			// fails the check below before anything is displayed.
			String message = body.getMessage();
			Intrinsics.checkExpressionValueIsNotNull(message, "response.body()!!.message");
			ViewUtils.showMessage(message, activity, false, 1, 0, 8);
		}
	}

	public MedicalSearchCallback(MedicalSearchActivity activity) {
		this.activity = activity;
	}
}
