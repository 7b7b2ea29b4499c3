package app.medical.ui2;

import android.view.View;
import android.widget.AdapterView;

public class DrugSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchInDistrictFragment host;

    public DrugSearchItemClickListener(SearchInDistrictFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Picks the medicine at the tapped position, clears old results and searches for it. It
        // writes "Brand ( General )" into the search box; for example Brand "X" with general name
        // "Y" gives "X ( Y )".
        host.selectedMedicine = host.medicineAdapter.items.get(i);

        host.clearResults();

        host.searchForMedicine(host.selectedMedicine, false);

        // Must be set before setText: the text watcher sees the flag, skips posting a debounced
        // search for this programmatic change, and resets it.
        host.searchPending = true;

        String inputStr = host.selectedMedicine.getMedBrandName() + " ( " + host.selectedMedicine.getMedGeneralName()+" )";
        host.searchInput.setText(inputStr);
        // With lastQuery equal to the box text, a search message that still fires only shows the
        // close button instead of searching again.
        host.lastQuery = inputStr;
    }
}
