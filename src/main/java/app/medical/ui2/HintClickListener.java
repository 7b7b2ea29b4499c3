/*
 * Click handler that switches the search sheet to its doctor tab: it changes the search field's
 * hint and lets MedicalSearchBottomSheet.selectTabButton select doctorButton.
 */
package app.medical.ui2;

import android.view.View;

public class HintClickListener implements View.OnClickListener {
  public final MedicalSearchBottomSheet owner;

  public HintClickListener(MedicalSearchBottomSheet sheet) {
    owner = sheet;
  }

  @Override
  public void onClick(View view) {
    owner.searchAutoComplete.setHint("What kind of doctor you need ? (min 3 letters)");
    MedicalSearchBottomSheet.selectTabButton(owner, owner.doctorButton);
  }
}
