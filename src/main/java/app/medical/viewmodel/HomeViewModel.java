package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import app.repository.UserRepository;
import m.r.c.h_2;

public final class HomeViewModel extends ViewModel {

  // the repository is only checked, not kept
  public HomeViewModel(UserRepository mainRepository) {
    // A null repository aborts construction with an exception.
    if (mainRepository == null) {
      h_2.a("mainRepository");
      throw null;
    }
  }
}
