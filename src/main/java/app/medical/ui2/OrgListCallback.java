/*
 * Retrofit callback for the paged organization list of a MedicalSearchBottomSheet. A successful
 * body is decoded into MedicalOrgInfoSpModel rows and appended to medicalListAdapter. The callback
 * also switches between the list and the no-item layout and updates medicalLimit, hasMoreDoctors
 * and servicesOffset on the owner sheet.
 */
package app.medical.ui2;

import android.content.Context;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Model.MedicalOrgInfoSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.alert.data.AppUtils;

import app.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgListCallback implements Callback<ReturnModel> {
  public final MedicalSearchBottomSheet owner;

  public OrgListCallback(MedicalSearchBottomSheet sheet) {
    owner = sheet;
  }

  @Override // retrofit2.Callback
  public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
    if (owner.getActivity() == null) {
      return;
    }
    String str;
    if (response != null && response.body() != null) {
      str = (response.body()).getMessage();
      if ((response.body()).isSuccess()) {
        Type userListType =
            new TypeToken<List<MedicalOrgInfoSpModel>>() {
        }.getType();
        List list = AppUtils.fromJsonList(userListType, (response.body()).getReturnData());
        // servicesOffset 0 with no rows means the search found nothing, so the no-item layout
        // replaces the scroll view and paging stops.
        boolean noYokeriPor = owner.servicesOffset == 0 && list.size() == 0;
        if (noYokeriPor) {
          owner.noItemLayout.setVisibility(View.VISIBLE);
          owner.medicalScroll.setVisibility(View.GONE);
          owner.hasMoreDoctors = false;
        } else if (list.size() > 0) {
          owner.noItemLayout.setVisibility(View.GONE);
          owner.medicalScroll.setVisibility(View.VISIBLE);
          owner.medicalListAdapter.addOrgs(list);
          owner.medicalListAdapter.notifyDataSetChanged();
          // Fixed step of 8 per page, whatever the number of rows returned.
          owner.medicalLimit += 8;
          owner.hasMoreDoctors = true;
        } else {
          ViewUtils.showToast(owner.getString(R.string.error_no_data_available),
              owner.getActivity(), false, 0);
          owner.hasMoreDoctors = false;
        }
        // Unlike BrandSearchCallback, servicesOffset advances here only for a successful body.
        owner.servicesOffset++;
      } else {
        if (owner.getActivity() == null) {
          return;
        }
        // An unsuccessful body is reported as no internet when the device is offline, and
        // otherwise with the server's own message.
        if (!ViewUtils.isNetworkAvailable((Context) owner.getActivity())) {
          ViewUtils.showNoInternet(owner.dialog.getWindow().getDecorView(), owner.getActivity());
        } else {
          ViewUtils.showToast(str, owner.getActivity(), false, 1);
        }
      }
    } else {
      str = owner.getString(R.string.error_server_not_available);
      ViewUtils.showToast(str, owner.getActivity(), false, 1);
    }
  }

  @Override // retrofit2.Callback
  public void onFailure(Call<ReturnModel> call, Throwable t) {
    // Transport failures always show the server-unavailable text, with no network check.
    String str = owner.getString(R.string.error_server_not_available);
    ViewUtils.showToast(str, owner.getActivity(), false, 1);
  }
}
