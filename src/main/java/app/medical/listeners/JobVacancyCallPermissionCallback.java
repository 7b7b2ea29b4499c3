package app.medical.listeners;

import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.JobVacancySpModel;
import com.obrovan.medical.R;

import app.alert.data.PermissionCallback;

import e.f.a.c.y.u;

import m.r.c.h_2;

public final class JobVacancyCallPermissionCallback implements PermissionCallback {
  public final JobVacancyActivity activity;
  /**
   * Holds the whole vacancy; its phone number is read only once permission is granted.
   */
  public final JobVacancySpModel phoneNumber;

  @Override
  public void onPermissionGranted() {
    u.a(phoneNumber.getPhoneNo(), activity);
  }

  @Override
  public void onPermissionDenied() {
    String message = activity.getString(R.string.permission_call_required);
    h_2.a(message, "getString(R.string.permission_call_required)");
    // Denial only shows a message; no call is attempted.
    u.a(message, activity, false, 0, 0, 8);
  }

  public JobVacancyCallPermissionCallback(JobVacancyActivity activity, JobVacancySpModel jobVacancy) {
    this.activity = activity;
    this.phoneNumber = jobVacancy;
  }
}
