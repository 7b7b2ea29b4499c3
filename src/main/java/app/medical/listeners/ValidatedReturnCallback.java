/*
 * Retrofit callback for ReturnModel that ignores the outcome. onResponse and onFailure only throw
 * when an argument is null, so the response body and the failure cause are discarded.
 */
package app.medical.listeners;

import com.obrovan.medical.Model.ReturnModel;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ValidatedReturnCallback implements Callback<ReturnModel> {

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

    }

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

    }

}
