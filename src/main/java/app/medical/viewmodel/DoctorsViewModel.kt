/*
 * Each method returns a fresh LiveData built on Dispatchers.IO. Its block starts when first
 * observed and passes the scope and this view model to a top-level function, which does the work
 * and emits into the scope.
 */
package app.medical.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository.DoctorRepository
import com.obrovan.medical.Model.MedicalDoctorsModel
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions
import kotlinx.coroutines.Dispatchers

/**
 * Looks up doctor specializations and saves a doctor of the user's organization.
 */
class DoctorsViewModel(@JvmField val repository: DoctorRepository) : ViewModel() {

    fun callEasyDocSpecializations(suggestions: PaginationRequestMedicalSuggestions) = liveData(Dispatchers.IO) {
        getDoctorsSpecialization(this, this@DoctorsViewModel, suggestions)
    }

    fun postEasyDoctors(token: String, doctorsModel: MedicalDoctorsModel) = liveData(Dispatchers.IO) {
        saveDoctorsInfo(this, this@DoctorsViewModel, token, doctorsModel)
    }
}
