/*
 * Searches drugs by query with a paginated request and emits loading, then either the service's
 * ReturnModel as success or an error.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.Data.MedicinePaginationRequestModel
import com.obrovan.medical.Model.ReturnModel

class GetAllMedicineJob(
    private val viewModel: AllMedicineViewModel,
    private val query: String,
    private val request: MedicinePaginationRequestModel,
) {
    suspend fun invoke(scope: LiveDataScope<Resource<ReturnModel>>) {
        scope.emit(Resource.loading(null))
        try {
            // The service result is emitted as success with no unauthorized check, so only a
            // thrown exception leads to the error branch.
            scope.emit(Resource.success(viewModel.repository.apiHelper.apiService.getAllDrugs(query, request)))
        }
        catch(e: Exception){
            scope.emit(Resource.error(null,e.message?: "Error Occurred!"))
        }
    }
}
