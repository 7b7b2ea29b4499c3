/*
 * Saves the blood sugar report only when the sheet's measurement check passes. Otherwise the click
 * does nothing here.
 */
package app.medical.ui2;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final BloodSugarEditSheet sheet;

    public SubmitClickListener(BloodSugarEditSheet bloodSugarEditSheet) {
        this.sheet = bloodSugarEditSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (BloodSugarEditSheet.isValidMeasure(this.sheet)) {
            BloodSugarEditSheet.saveReport(this.sheet);
        }
    }
}
