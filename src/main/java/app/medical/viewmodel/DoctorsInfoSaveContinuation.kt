/*
 * Saves a doctor record for one language through the API service and reports to a LiveData scope:
 * loading first, then unauthorized, success or error.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.MedicalDoctorsModel
import com.obrovan.medical.Model.ReturnModel
import app.util.ViewUtils

suspend fun saveDoctorsInfo(
    scope: LiveDataScope<Resource<ReturnModel>>,
    viewModel: DoctorsViewModel,
    language: String,
    doctorsModel: MedicalDoctorsModel
): Unit {
    scope.emit(Resource.loading(null))
    try {
        val response = viewModel.repository.apiHelper.apiService.saveMedicalOrgDoctor(language,doctorsModel)
        if (ViewUtils.isUnauthorized(response)) {
            scope.emit(Resource.unauthorized(null))
        } else
            scope.emit(Resource.success(response))
    } catch (exception: Exception) {
        // A null exception message falls back to a fixed text, so the error state always carries a
        // message.
        scope.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
