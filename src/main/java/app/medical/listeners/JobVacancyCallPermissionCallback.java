/*
 * Places a call for a job vacancy once the call permission request is answered. A grant dials the
 * vacancy's phone number. A denial shows the permission_call_required string as a message.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.JobVacancyActivity;
import com.obrovan.medical.Model.JobVacancySpModel;
import com.obrovan.medical.R;

import app.alert.data.PermissionCallback;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class JobVacancyCallPermissionCallback implements PermissionCallback {
  public final JobVacancyActivity activity;
  /**
   * Despite its name, this holds the whole vacancy model; the number is read from it only when
   * permission is granted.
   */
  public final JobVacancySpModel phoneNumber;

  @Override
  public void onPermissionGranted() {
    ViewUtils.call(phoneNumber.getPhoneNo(), activity);
  }

  @Override
  public void onPermissionDenied() {
    String message = activity.getString(R.string.permission_call_required);
    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_call_required)");
    ViewUtils.showMessage(message, activity, false, 0);
  }

  public JobVacancyCallPermissionCallback(JobVacancyActivity activity, JobVacancySpModel jobVacancy) {
    this.activity = activity;
    this.phoneNumber = jobVacancy;
  }
}
