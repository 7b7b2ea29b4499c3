/*
 * Stores its MedicalRepository in a final field; the null check throws first, so repository is
 * never null once construction succeeds.
 */
package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import app.repository.MedicalRepository;
import kotlin.jvm.internal.Intrinsics;

public final class DiseaseViewModel extends ViewModel {
  public final MedicalRepository repository;

  public DiseaseViewModel(MedicalRepository mainRepository) {
    if (mainRepository == null) {
      Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
      throw null;
    }
    this.repository = mainRepository;
  }
}
