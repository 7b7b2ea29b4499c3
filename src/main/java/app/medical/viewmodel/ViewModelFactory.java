/*
 * Builds ViewModels for ViewModelProvider, wrapping the factory's single ApiRepository in a new
 * repository for each instance it returns. create tests the requested class against each known
 * ViewModel in a fixed order and returns the first match. It throws for any other class.
 */
package app.medical.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import e.g.a.f.repository.ApiRepository;
import app.repository.DoctorRepository;
import app.repository.EmergencyRepository;
import app.repository.FacilityRepository;
import app.repository.HistoryRepository;
import app.repository.MedicalRepository;
import app.repository.OrganizationRepository;
import app.repository.UserRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ApiRepository apiHelper;

    /**
     * The (T) casts are unchecked because T is known only through modelClass, so this annotation
     * silences their warnings.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            throw null;
        }

        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so order matters; asking for ViewModel.class itself matches here and yields a
        // DoctorViewModel.
        if (modelClass.isAssignableFrom(DoctorViewModel.class)) {
            return (T) new DoctorViewModel(new EmergencyRepository(apiHelper));
        } else if (modelClass.isAssignableFrom(DiseaseViewModel.class)) {
            return (T) new DiseaseViewModel(new MedicalRepository(apiHelper));
        } else if (modelClass.isAssignableFrom(NutritionViewModel.class)) {
            return (T) new NutritionViewModel(new HistoryRepository(apiHelper));
        } else if (modelClass.isAssignableFrom(MedicineViewModel.class)) {
            // MedicineViewModel, ConfigViewModel, BloodPressureViewModel and AllMedicineViewModel
            // each get their own new FacilityRepository rather than one shared instance.
            return (T) new MedicineViewModel(new FacilityRepository(apiHelper));
        }else if (modelClass.isAssignableFrom(ConfigViewModel.class)) {
        return (T) new ConfigViewModel(new FacilityRepository(apiHelper));
        }else if (modelClass.isAssignableFrom(ServiceViewModel.class)) {
            return (T) new ServiceViewModel(new OrganizationRepository(apiHelper));
        }else if (modelClass.isAssignableFrom(FacilitiesViewModel.class)) {
        return (T) new FacilitiesViewModel(new DoctorRepository(apiHelper));
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(new UserRepository(apiHelper));
        } else if (modelClass.isAssignableFrom(BloodPressureViewModel.class)) {
            return (T) new BloodPressureViewModel(new FacilityRepository(apiHelper));
        } else if (modelClass.isAssignableFrom(AllMedicineViewModel.class)) {
            return (T) new AllMedicineViewModel(new FacilityRepository(apiHelper));
        } else if (modelClass.isAssignableFrom(DoctorsViewModel.class)) {
            return (T) new DoctorsViewModel(new DoctorRepository(apiHelper));
        } else if (modelClass.isAssignableFrom(JobVacancyViewModel.class)) {
            return (T) new JobVacancyViewModel(new OrganizationRepository(apiHelper));
        }else {
            // This branch is reached for any class that none of the twelve branches accepts, such
            // as an unrelated ViewModel subclass.
            throw new IllegalArgumentException("Unknown class name");
        }
    }

    /**
     * Kotlin's check throws on a null apiHelper, so every repository that create builds gets a
     * non-null ApiRepository.
     */
    public ViewModelFactory(ApiRepository apiHelper) {
        if (apiHelper == null) {
            Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
            throw null;
        }
        this.apiHelper = apiHelper;
    }
}
