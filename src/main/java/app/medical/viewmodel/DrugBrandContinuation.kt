package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.pagination.PaginationRequestModel

suspend fun getDrugBrand(
    scope: LiveDataScope<Resource<Any?>>,
    drugpedia: DrugpediaViewModel,
    paginationRequestModel: PaginationRequestModel,
): Unit {
    scope.emit(Resource.loading(null))
    try {
        val response =
            drugpedia.repository.apiHelper.apiService.getDrugBrand(paginationRequestModel)
        // Unlike the doctor calls, there is no unauthorized check here, so any returned response
        // counts as success.
        scope.emit(Resource.success(response))
    } catch (exception: Exception) {
        scope.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
