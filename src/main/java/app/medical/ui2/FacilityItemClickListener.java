/*
 * Applies a facility picked from the district list to the FacilitySearchFragment that opened the
 * bottom sheet, then closes the sheet.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.obrovan.medical.Model.FacilitiesInDistrictSpModel;

public class FacilityItemClickListener implements AdapterView.OnItemClickListener {
    public final ServicesInDistrictBottomSheet owner;

    public FacilityItemClickListener(ServicesInDistrictBottomSheet owner2) {
        this.owner = owner2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's facilities list directly, so the list and the shown rows
        // must stay in the same order.
        FacilitiesInDistrictSpModel model = this.owner.servicesAdapter.facilities.get(position);
        FacilitySearchFragment callback = this.owner.callback;
        // The id is stored before searchFacility runs with the name, and the clear button is shown
        // for the new selection.
        callback.selectedFacilityId = model.getFacilitiesId();
        callback.searchFacility(model.getFacilityName());
        callback.clearButton.setVisibility(View.VISIBLE);
        this.owner.dialog.cancel();
    }
}
