/*
 * Toggles the history card in the medical history sheet and flips the add button icon between add
 * and minus. When the card is reopened with pendingSave set, the three image slots are first reset
 * to the photo drawable.
 */
package app.medical.ui2;

import android.app.Activity;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obrovan.medical.R;

public class ExpandToggleClickListener implements View.OnClickListener {
    public final MedicalHistoryDetailSheet fragment;

    public ExpandToggleClickListener(MedicalHistoryDetailSheet medicalHistoryDetailSheet) {
        this.fragment = medicalHistoryDetailSheet;
    }

    @Override
    public void onClick(View view) {
        MaterialButton materialButton;
        Activity activity;
        int i;
        // 0 is View.VISIBLE and 8 is View.GONE, so a visible card is hidden and a hidden card is
        // shown.
        if (this.fragment.historyCard.getVisibility() == 0) {
            this.fragment.historyCard.setVisibility(8);
            MedicalHistoryDetailSheet medicalHistoryDetailSheet = this.fragment;
            materialButton = medicalHistoryDetailSheet.addButton;
            activity = medicalHistoryDetailSheet.getActivity();
            i = R.drawable.add;
        } else {
            // When pendingSave is true, the reset runs and then clears the flag, so a later reopen
            // keeps whatever images are set.
            this.fragment.historyCard.setVisibility(0);
            // put the photo placeholders back once
            if (this.fragment.pendingSave) {
                this.fragment.imageView.setImageDrawable(this.fragment.getActivity().getDrawable(R.drawable.photo));
                this.fragment.imageView1.setImageDrawable(this.fragment.getActivity().getDrawable(R.drawable.photo));
                this.fragment.imageView2.setImageDrawable(this.fragment.getActivity().getDrawable(R.drawable.photo));
                MedicalHistoryDetailSheet medicalHistoryDetailSheet2 = this.fragment;
                medicalHistoryDetailSheet2.pendingSave = false;
            }
            materialButton = this.fragment.addButton;
            activity = this.fragment.getActivity();
            i = R.drawable.minus;
        }
        // Each branch only picks the button, the activity and the drawable, and the icon is
        // applied once here. The sheet must be attached, or getActivity returns null.
        materialButton.setIcon(activity.getDrawable(i));
    }
}
