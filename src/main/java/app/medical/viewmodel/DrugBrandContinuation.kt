/*
 * Loads a page of drug brands from the API and streams loading, then success or error, into a
 * LiveData scope; DrugBrandContinuation holds the arguments so the call can run later as a suspend
 * function object.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.pagination.PaginationRequestModel

suspend fun getDrugBrand(
    scope: LiveDataScope<Resource<Any?>>,
    drugpedia: FacilitiesViewModel,
    paginationRequestModel: PaginationRequestModel,
): Unit {
    scope.emit(Resource.loading(null))
    try {
        val response =
            drugpedia.repository.apiHelper.apiService.getDrugBrands(paginationRequestModel)
        // There is no unauthorized check here, so any response that arrives is emitted as success.
        scope.emit(Resource.success(response))
    } catch (exception: Exception) {
        scope.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}

/**
 * getDrugBrand as the block of a liveData builder, for Java callers.
 */
class DrugBrandContinuation(
    private val drugpedia: FacilitiesViewModel,
    private val paginationRequestModel: PaginationRequestModel,
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    /**
     * Each invoke sends a new request with the arguments stored at construction.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) =
        getDrugBrand(scope, drugpedia, paginationRequestModel)
}
