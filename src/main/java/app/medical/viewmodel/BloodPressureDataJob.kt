/*
 * Requests a patient's blood pressure data for a paginated report request and streams the outcome
 * into a LiveData scope: first a loading state, then unauthorized, success or error.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.Model.pagination.ReportPaginationRequestModel

class BloodPressureDataJob(
    private val viewModel: BloodPressureViewModel,
    private val patientId: String,
    private val request: ReportPaginationRequestModel) {
    suspend fun invoke(scope: LiveDataScope<Resource<Any>>) {
        scope.emit(Resource.loading(null))
        try {
            // A response that is not a ReturnModel fails the cast, and the catch below reports it
            // as an error.
            val response = viewModel.repository.apiHelper.apiService.getBloodPressureData(patientId, request) as ReturnModel
            if (ViewUtils.isUnauthorized(response)) {
                scope.emit(Resource.unauthorized(null))
            } else {
                scope.emit(Resource.success(response))
            }
        } catch (e: Exception) {
            scope.emit(Resource.error(null,e.message?: "Error Occurred!"))
        }
    }
}
