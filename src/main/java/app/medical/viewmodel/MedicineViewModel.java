/*
 * Stores the FacilityRepository it is given, which the factory creates fresh for each instance; a
 * null repository makes construction throw.
 */
package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import app.repository.FacilityRepository;
import kotlin.jvm.internal.Intrinsics;

public final class MedicineViewModel extends ViewModel {
  public final FacilityRepository repository;

  public MedicineViewModel(FacilityRepository mainRepository) {
    if (mainRepository == null) {
      Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
      throw null;
    }
    this.repository = mainRepository;
  }
}
