/*
 * Runs the whole emit sequence inline in the liveData block on Dispatchers.IO. Each call returns a
 * new LiveData, which starts its request when first observed.
 */
package app.medical.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.alert.data.Resource
import app.repository.OrganizationRepository
import com.obrovan.medical.Model.pagination.PaginationRequestModel
import kotlinx.coroutines.Dispatchers

/**
 * Loads one page of the active job vacancies: loading first, then success or error.
 */
class JobVacancyViewModel(@JvmField val repository: OrganizationRepository) : ViewModel() {

    fun loadActiveJobVacancy(requestModel: PaginationRequestModel) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(repository.apiHelper.apiService.getActiveJobVacancy(requestModel)))
        } catch (ex: Exception) {
            // Any exception ends the sequence with an error of null data.
            emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
