/*
 * Keeps the DoctorRepository it receives in a final field; a null argument stops construction
 * through Kotlin's non-null parameter check.
 */
package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import app.repository.DoctorRepository;
import kotlin.jvm.internal.Intrinsics;

public final class FacilitiesViewModel extends ViewModel {
  public final DoctorRepository repository;

  public FacilitiesViewModel(DoctorRepository mainRepository) {
    if (mainRepository == null) {
      Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
      throw null;
    }
    this.repository = mainRepository;
  }
}
