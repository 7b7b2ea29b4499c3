/*
 * Item click handler that applies a chosen specialization to the host DoctorSearchFragment and
 * then closes the sheet's dialog.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.obrovan.medical.Model.DocSpecializationSpModel;

public class SpecialtyItemClickListener implements AdapterView.OnItemClickListener {
  public final DoctorsInDistrictSheet owner;

  public SpecialtyItemClickListener(DoctorsInDistrictSheet sheet) {
    owner = sheet;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    // The position is used directly as an index into the adapter's model list.
    final DocSpecializationSpModel selected = owner.adapter.model.get(position);
    DoctorSearchFragment host = owner.host;
    host.searchId = selected.getConfigSpecialistId();
    String docSpecialization = selected.getDocSpecialization();
    host.resetSearch();
    host.loadDoctors();
    // suppressTextChange is raised just before setText, after the search has already been started
    // through resetSearch and loadDoctors with the new searchId.
    host.suppressTextChange = true;
    host.searchInput.setText(docSpecialization);
    host.lastSearchText = docSpecialization;
    host.closeButton.setVisibility(View.VISIBLE);
    owner.dialog.cancel();
  }
}
