/*
 * Keeps a HistoryRepository in a public final field, set once in the constructor after Kotlin's
 * check has rejected a null argument.
 */
package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import app.repository.HistoryRepository;
import kotlin.jvm.internal.Intrinsics;

public final class NutritionViewModel extends ViewModel {
  public final HistoryRepository repository;

  public NutritionViewModel(HistoryRepository mainRepository) {
    if (mainRepository == null) {
      Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
      throw null;
    }
    this.repository = mainRepository;
  }
}
