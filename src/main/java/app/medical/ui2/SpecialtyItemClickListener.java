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
    // position indexes adapter.specializations directly, so the list must stay in adapter order.
    final DocSpecializationSpModel selected = owner.adapter.specializations.get(position);
    DoctorListFragment host = owner.host;
    host.specialistId = selected.getConfigSpecialistId();
    String docSpecialization = selected.getDocSpecialization();
    // The list is reset before loading, so results for the new specialty are not appended to the
    // old ones.
    host.resetDoctorList();
    host.loadDoctors();
    host.specialtySelected = true;
    host.specialtyText.setText(docSpecialization);
    host.specialtyName = docSpecialization;
    host.clearSpecialtyButton.setVisibility(View.VISIBLE);
    // Closes the picker once the host is updated.
    owner.dialog.cancel();
  }
}
