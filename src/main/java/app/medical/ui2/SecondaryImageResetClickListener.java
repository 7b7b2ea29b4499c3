/*
 * On click, opens the sheet's second image view in full screen through the sheet's static helper.
 */
package app.medical.ui2;

import android.view.View;

public class SecondaryImageResetClickListener implements View.OnClickListener {
    public final MedicalHistoryDetailSheet owner;

    public SecondaryImageResetClickListener(MedicalHistoryDetailSheet medicalHistoryDetailSheet) {
        this.owner = medicalHistoryDetailSheet;
    }

    @Override
    public void onClick(View view) {
        MedicalHistoryDetailSheet.openFullScreenImage(this.owner, this.owner.imageView1);
    }
}
