/*
 * On click, sets the medicine prompt as the autocomplete hint and selects the medicine tab. The
 * tab change restyles the buttons and switches the visible panels.
 */
package app.medical.ui2;

import android.view.View;

public class MedicineSearchClickListener implements View.OnClickListener {
    public final MedicalSearchBottomSheet owner;

    public MedicineSearchClickListener(MedicalSearchBottomSheet medicalSearchBottomSheet) {
        this.owner = medicalSearchBottomSheet;
    }

    @Override
    public void onClick(View view) {
        // The hint is set before the tab switch.
        this.owner.searchAutoComplete.setHint("What medicine are you looking for ? (min 3 letters)");
        MedicalSearchBottomSheet medicalSearchBottomSheet = this.owner;
        MedicalSearchBottomSheet.selectTabButton(medicalSearchBottomSheet, medicalSearchBottomSheet.medicineButton);
    }
}
