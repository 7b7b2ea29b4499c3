/*
 * Has no fields; its constructor does nothing beyond rejecting a null UserRepository through
 * Kotlin's parameter check.
 */
package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import app.repository.UserRepository;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ViewModel {

  // the repository is only checked, not kept
  public HomeViewModel(UserRepository mainRepository) {
    if (mainRepository == null) {
      Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
      throw null;
    }
  }
}
