/*
 * Acts on the outcome of a token refresh made during a doctor search. On success, it repeats the
 * search with the holder's stored query; on failure, it closes the screen and sends the user to
 * the login screen.
 */
package app.medical.listeners;

import com.obrovan.medical.Activities.DoctorsAddUpdateActivity;

import app.alert.data.RefreshCallback;

import app.util.ViewUtils;

public final class DoctorsAddUpdateCallback implements RefreshCallback {
  public final DoctorsSuggestionObserver callbackHolder;

  @Override
  public void onRefreshFailed() {
    callbackHolder.activity.finish();
    ViewUtils.redirectToLogin(callbackHolder.activity);
  }

  @Override
  public void onRefreshSucceeded() {
    DoctorsAddUpdateActivity.searchDoctors(callbackHolder.activity, callbackHolder.query);
  }

  public DoctorsAddUpdateCallback(DoctorsSuggestionObserver holder) {
    this.callbackHolder = holder;
  }
}
