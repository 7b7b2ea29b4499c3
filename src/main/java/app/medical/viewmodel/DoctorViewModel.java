/*
 * Holds the EmergencyRepository the factory passes in; checkNotNullParameter rejects null, so the
 * final field always refers to a repository.
 */
package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import app.repository.EmergencyRepository;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorViewModel extends ViewModel {
  public final EmergencyRepository repository;

  public DoctorViewModel(EmergencyRepository mainRepository) {
    if (mainRepository == null) {
      Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
      throw null;
    }
    this.repository = mainRepository;
  }
}
