/*
 * On click, opens the sheet's imageView2 in full screen through openFullScreenImage, but only when
 * validateNotes returns true for the sheet.
 */
package app.medical.ui2;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final MedicalHistoryDetailSheet owner;

    public ToggleClickListener(MedicalHistoryDetailSheet owner2) {
        this.owner = owner2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (MedicalHistoryDetailSheet.validateNotes(this.owner)) {
            MedicalHistoryDetailSheet.openFullScreenImage(this.owner, this.owner.imageView2);
        }
    }
}
