/*
 * Handles a tap on a medicine suggestion. The item at that index of the autocomplete adapter
 * becomes selectedMedicine, the sheet's search is reset and run for it, and the input shows "brand
 * ( generic )". pendingReset is raised before setText so MedicineSearchWatcher skips that one
 * change.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.AdapterView;

public class DrugItemClickListener
        implements AdapterView.OnItemClickListener {
    public final MedicalSearchBottomSheet fragment;

    public DrugItemClickListener(MedicalSearchBottomSheet searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long itemId) {
        MedicalSearchBottomSheet fragment = this.fragment;
        fragment.selectedMedicine = fragment.autoCompleteAdapter.items.get(index);
        MedicalSearchBottomSheet.resetSearch(this.fragment);
        MedicalSearchBottomSheet.searchMedicine(this.fragment, this.fragment.selectedMedicine, false);
        this.fragment.pendingReset = true;
        this.fragment.searchAutoComplete.setText(this.fragment.selectedMedicine.getMedBrandName() +
                " ( " + this.fragment.selectedMedicine.getMedGeneralName() + " )");
    }
}
