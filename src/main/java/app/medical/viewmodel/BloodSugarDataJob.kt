/*
 * Requests a patient's blood sugar data through the blood pressure view model's repository and
 * emits loading, then unauthorized, success or error into the LiveData scope.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.Model.pagination.ReportPaginationRequestModel

class BloodSugarDataJob(
    private val viewModel: BloodPressureViewModel,
    private val patientId: String,
    private val request: ReportPaginationRequestModel) {
    suspend fun invoke(scope: LiveDataScope<Resource<Any>>) {
        scope.emit(Resource.loading(null))
        try {
            val response = viewModel.repository.apiHelper.apiService.getBloodSugarData(patientId, request) as ReturnModel
            if (ViewUtils.isUnauthorized(response)) {
                scope.emit(Resource.unauthorized(null))
            } else {
                scope.emit(Resource.success(response))
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast, ends as an error with null data, and a null
            // message falls back to the fixed text.
            scope.emit(Resource.error(null,e.message?: "Error Occurred!"))
        }
    }
}
