/*
 * Retrofit callback for deleting one doctor from a DoctorsFragment. It hides the fragment's
 * progress bar in both outcomes, and on success removes the matching entry from the DoctorsAdapter
 * list and animates the removal. Failures are reported with the server's message, a
 * server-unavailable text, or a no-internet view on the fragment's dialog.
 */
package app.medical.ui2;

import android.content.Context;
import android.view.View;

import com.obrovan.medical.Model.MedicalDoctorSpModel;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.medical.ui.DoctorsAdapter;

import app.util.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorDeleteCallback implements Callback<ReturnModel> {
  public final DoctorsFragment owner;
  /**
   * The doctor that was asked to be deleted; it is matched in the adapter by org medical doctor
   * id, not by reference.
   */
  public final MedicalDoctorSpModel doctor;

  public DoctorDeleteCallback(DoctorsFragment fragment, MedicalDoctorSpModel model) {
    owner = fragment;
    doctor = model;
  }

  @Override
  public void onFailure(Call<ReturnModel> call, Throwable t) {
    owner.progressBar.setVisibility(View.GONE);
    if (owner.getActivity() != null) {
      if (!ViewUtils.isNetworkAvailable((Context) owner.getActivity())) {
        ViewUtils.showNoInternet(owner.dialog.getWindow().getDecorView(), owner.getActivity());
      } else {
        ViewUtils.showToast(
            owner.getString(R.string.error_server_not_available), owner.getActivity(), false,
            1);
      }
    }
  }

  @Override
  public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
    owner.progressBar.setVisibility(View.GONE);
    if (owner.getActivity() == null) return;

    if (response.body() != null) {
      if (response.body().isSuccess()) {
        DoctorsAdapter adapter = owner.doctorAdapter;
        MedicalDoctorSpModel doc = doctor;
        int i = 0;
        // i tracks the adapter position of element. The list is changed only on the match, and the
        // method returns at once afterwards, so iteration never continues over the changed list.
        // If no id matches, nothing is removed.
        for (MedicalDoctorSpModel element : adapter.doctors) {
          if (element.getOrgMedicalDoctorId() == doc.getOrgMedicalDoctorId()) {
            adapter.doctors.remove(element);
            adapter.notifyItemRemoved(i);
            return;
          }
          ++ i;
        }

      } else {
        ViewUtils.showToast(response.body().getMessage(), owner.getActivity(), false,
            1);
      }
    } else {
      ViewUtils.showToast(
          owner.getString(R.string.error_server_not_available), owner.getActivity(), false,
          1);
    }
  }
}
