/*
 * Fetches doctor specializations for a pagination request, emitting loading first and then an
 * unauthorized, success or error resource into the caller's LiveData scope.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.Model.pagination.PaginationRequestMedicalSuggestions
import app.util.ViewUtils

suspend fun getDoctorsSpecialization(
    scope: LiveDataScope<Resource<ReturnModel>>,
    viewModel: DoctorsViewModel,
    suggestions: PaginationRequestMedicalSuggestions
): Unit {
    scope.emit(Resource.loading(null))
    try {
        val response = viewModel.repository.apiHelper.apiService.getDoctorsSpecialization(suggestions)
        // A response flagged by ViewUtils.isUnauthorized is emitted without its body; any other
        // response becomes the success payload.
        if (ViewUtils.isUnauthorized(response)) {
            scope.emit(Resource.unauthorized(null))
        } else
            scope.emit(Resource.success(response))
    } catch (exception: Exception) {
        scope.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
