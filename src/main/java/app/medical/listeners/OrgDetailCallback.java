/*
 * Retrofit callback for a ReturnModel request. onFailure and onResponse have empty bodies, and the
 * constructor does not keep the OrgDetail it receives.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.OrgDetail;
import com.obrovan.medical.Model.ReturnModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgDetailCallback implements Callback<ReturnModel> {

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
    }


    public OrgDetailCallback(OrgDetail orgDetail) {
    }
}
