/*
 * Click handler for MedicalHistoryDetailSheet that saves the history through saveHistory, but only
 * when validateNotes returns true for the sheet.
 */
package app.medical.ui2;

import android.view.View;

public class ActionClickListener2 implements View.OnClickListener {
    public final MedicalHistoryDetailSheet owner;

    public ActionClickListener2(MedicalHistoryDetailSheet owner2) {
        this.owner = owner2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (MedicalHistoryDetailSheet.validateNotes(this.owner)) {
            MedicalHistoryDetailSheet.saveHistory(this.owner);
        }
    }
}
