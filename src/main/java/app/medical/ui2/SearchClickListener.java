/*
 * Click handler that selects the sheet's clinic tab through
 * MedicalSearchBottomSheet.selectTabButton, leaving the search hint unchanged.
 */
package app.medical.ui2;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {
  public final MedicalSearchBottomSheet owner;

  public SearchClickListener(MedicalSearchBottomSheet sheet) {
    owner = sheet;
  }

  @Override
  public void onClick(View view) {
    MedicalSearchBottomSheet.selectTabButton(owner, owner.clinicButton);
  }
}
