/*
 * Receives the server reply for the district-based medical organisation list. On success, the
 * returnData payload is parsed into MedicalOrgByDistrictSpModel objects, shown by the activity and
 * cached as JSON in private preferences. An unsuccessful reply passes its message to
 * CategoryListActivity.loadOrganizations, and a missing response or body shows a
 * server-unavailable toast. The progress dialog is cancelled on every reply and on failure.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrovan.medical.Activities.CategoryListActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;

import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class DistrictListCallback implements Callback<ReturnModel> {
  public final CategoryListActivity activity;

  @Override
  public void onFailure(Call<ReturnModel> call, Throwable t) {
    CategoryListActivity.loadOrganizations(activity, new ReturnModel().getMessage());
    activity.progressDialog.cancel();
  }

  @Override
  public void onResponse(Call<ReturnModel> call, retrofit2.Response<ReturnModel> response) {
    activity.progressDialog.cancel();
    if (response != null && response.body() != null) {
      String message = response.body().getMessage();
      if (response.body().isSuccess()) {
        // The anonymous TypeToken subclass keeps the generic element type, so the list is
        // deserialised into MedicalOrgByDistrictSpModel objects and not plain maps.
        TypeToken<List<MedicalOrgByDistrictSpModel>> token = new TypeToken<List<MedicalOrgByDistrictSpModel>>() {
        };
        List<MedicalOrgByDistrictSpModel> orgByDistricts = AppUtils.fromJsonList(token.getType(), response.body().getReturnData());
        activity.showResults(orgByDistricts);
        SharedPreferences.Editor editor = activity.getApplicationContext()
            .getSharedPreferences("district_preferences", Context.MODE_PRIVATE).edit();
        // The preferences file and the key share one name. The stored JSON is a re-serialisation
        // of the parsed list and overwrites any earlier cache.
        editor.putString("district_preferences", new Gson().toJson(orgByDistricts));
        editor.apply();
      } else {
        CategoryListActivity.loadOrganizations(activity, message);
      }
    } else {
      ViewUtils.showToast(activity.getString(R.string.error_server_not_available), activity, false, 0);
    }
  }

  public DistrictListCallback(CategoryListActivity activity) {
    this.activity = activity;
  }
}
