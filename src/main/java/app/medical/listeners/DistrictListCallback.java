package app.medical.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrovan.medical.Activities.CategoryListActivity;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;

import e.f.a.c.y.u;
import e.f.c.f0.a;
import e.f.c.k_2;

import java.util.List;

import p.b;
import p.d;

public class DistrictListCallback implements d<ReturnModel> {
  public final CategoryListActivity activity;

  @Override
  public void a(b<ReturnModel> call, Throwable t) {
    // On failure the generic error message from a fresh ReturnModel is passed on.
    CategoryListActivity.loadOrganizations(activity, new ReturnModel().getGlobalErrorMessage().getMessage());
    activity.progressDialog.cancel();
  }

  @Override
  public void a(b<ReturnModel> call, p.d0<ReturnModel> response) {
    // Cancelled before any branch, so every response path closes the dialog.
    activity.progressDialog.cancel();
    if (response != null && response.b != null) {
      String message = response.b.getMessage();
      if (response.b.isSuccess()) {
        // The anonymous subclass captures the generic list type for fromJsonList.
        a<List<MedicalOrgByDistrictSpModel>> token = new a<List<MedicalOrgByDistrictSpModel>>() {
        };
        List<MedicalOrgByDistrictSpModel> orgByDistricts = AppUtils.fromJsonList(token.b, response.b.getReturnData());
        activity.showResults(orgByDistricts);
        // The parsed list is also written back as a string, using the file name as the key.
        SharedPreferences.Editor editor = activity.getApplicationContext()
            .getSharedPreferences("district_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("district_preferences", new k_2().a(orgByDistricts));
        editor.apply();
      } else {
        CategoryListActivity.loadOrganizations(activity, message);
      }
    } else {
      // A null response or body shows the server-unavailable message and loads nothing.
      u.a(activity.getString(R.string.error_server_not_available), activity, false, 0);
    }
  }

  public DistrictListCallback(CategoryListActivity activity) {
    this.activity = activity;
  }
}
