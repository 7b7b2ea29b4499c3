/*
 * Keeps the OrganizationRepository the factory hands it in a final field; construction throws
 * through Kotlin's non-null check when that repository is null.
 */
package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import app.repository.OrganizationRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceViewModel extends ViewModel {
    public final OrganizationRepository repository;

    public ServiceViewModel(OrganizationRepository mainRepository) {
        if (mainRepository == null) {
            Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
            throw null;
        }
        this.repository = mainRepository;
    }
}
