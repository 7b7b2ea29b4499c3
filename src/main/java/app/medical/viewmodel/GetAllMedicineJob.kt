package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.Data.MedicinePaginationRequestModel
import com.obrovan.medical.Model.ReturnModel

class GetAllMedicineJob(
    private val viewModel: AllMedicineViewModel,
    private val query: String,
    private val request: MedicinePaginationRequestModel,
) {
    /**
     * Emits loading first, then unauthorized for an expired token, else success with the response,
     * or error if the call throws.
     */
    suspend fun invoke(scope: LiveDataScope<Resource<ReturnModel>>) {
        scope.emit(Resource.loading(null))
        try {
            val response = viewModel.repository.apiHelper.apiService.getAllDrugs(query, request) as ReturnModel
            if (ViewUtils.isUnauthorized(response)) {
                scope.emit(Resource.unauthorized(null))
            } else {
                scope.emit(Resource.success(response))
            }
        }
        catch(e: Exception){
            // Exceptions without a message fall back to a fixed text.
            scope.emit(Resource.error(null,e.message?: "Error Occurred!"))
        }
    }
}
