/*
 * Opens a new MedicalHistoryTitlesDialog over the medical history screen on each click. The
 * dialog's getTag() value at that moment is used as the transaction tag.
 */
package app.medical.listeners;

import android.view.View;

import com.obrovan.medical.Activities.MedicalHistoryActivity;

import app.medical.ui2.MedicalHistoryTitlesDialog;

public final class MedicalHistoryClickListener implements View.OnClickListener {
  public final MedicalHistoryActivity activity;

  @Override
  public final void onClick(View v) {
    MedicalHistoryTitlesDialog dialog = new MedicalHistoryTitlesDialog();
    dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
  }

  public MedicalHistoryClickListener(MedicalHistoryActivity activity) {
    this.activity = activity;
  }
}
