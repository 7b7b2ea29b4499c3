/*
 * Implements the suspend function type, so a liveData block can run it with its own scope. One
 * call emits a loading state, awaits the API, then emits exactly one success or error.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.JobVacancyApplyModel
import com.obrovan.medical.Model.ReturnModel

/**
 * Sends one job application, then emits loading followed by success or error.
 */
class ApplyJobVacancyCoroutine(private val viewModel: ServiceViewModel,
                               private val applyModel: JobVacancyApplyModel) :
    suspend (LiveDataScope<Resource<ReturnModel>>) -> Unit {

    override suspend fun invoke(liveDataScope: LiveDataScope<Resource<ReturnModel>>) {
        liveDataScope.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.apiHelper.apiService.applyToJobVacancy(applyModel)
            liveDataScope.emit(Resource.success(result))
        } catch (ex: Exception) {
            // A null exception message is replaced by the fixed text, so the error never carries
            // null.
            liveDataScope.emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
