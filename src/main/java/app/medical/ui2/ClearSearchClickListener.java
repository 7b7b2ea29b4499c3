/*
 * Empties the bottom sheet's search text and hides its medicine suggestion layout when clicked, so
 * no suggestions stay shown for an empty box.
 */
package app.medical.ui2;

import android.view.View;

public class ClearSearchClickListener implements View.OnClickListener {
    public final MedicalSearchBottomSheet fragment;

    public ClearSearchClickListener(MedicalSearchBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchAutoComplete.setText("");
        fragment.medicineSuggestionLayout.setVisibility(View.GONE);
    }
}
