/*
 * Reruns the medicine query only on submit; typing alone triggers nothing.
 */
package app.medical.ui2;

import androidx.appcompat.widget.SearchView;

public class MedicineSearchListener implements SearchView.OnQueryTextListener {
    public final MedicineBottomSheet owner;

    public MedicineSearchListener(MedicineBottomSheet owner2) {
        this.owner = owner2;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        // resetPaging must come before loadMedicines so the new query starts at offset 0 with an
        // empty list.
        this.owner.resetPaging();
        this.owner.loadMedicines();
        // true marks the submit as handled by this listener.
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
