/*
 * Loads a page of generic drugs from the API and streams loading, then success or error, into a
 * LiveData scope; DrugGenericContinuation holds the arguments so the same call can run later as a
 * suspend function object.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.pagination.PaginationRequestModel

suspend fun getDrugGeneric(
    scope: LiveDataScope<Resource<Any?>>,
    drugpedia: FacilitiesViewModel,
    paginationRequestModel: PaginationRequestModel,
): Unit {
    scope.emit(Resource.loading(null))
    try {
        val response =
            drugpedia.repository.apiHelper.apiService.getDrugGeneric(paginationRequestModel)
        scope.emit(Resource.success(response))
    } catch (exception: Exception) {
        // A null exception message is replaced by a fixed text.
        scope.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}

/**
 * getDrugGeneric as the block of a liveData builder, for Java callers.
 */
class DrugGenericContinuation(
    private val drugpedia: FacilitiesViewModel,
    private val paginationRequestModel: PaginationRequestModel,
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    /**
     * Each invoke sends a new request with the stored arguments.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) =
        getDrugGeneric(scope, drugpedia, paginationRequestModel)
}
