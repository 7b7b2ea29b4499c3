/*
 * Fetches the details of one drug by id and streams loading, then success or error, into a
 * LiveData scope; DrugInfoContinuation binds the view model and id for a later invoke.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource

suspend fun getDrugInfo(
    scope: LiveDataScope<Resource<Any?>>,
    drugpedia: FacilitiesViewModel,
    id: Int
): Unit {
    scope.emit(Resource.loading(null))
    try {
        val response = drugpedia.repository.apiHelper.apiService.getDrugInfo(id)
        // There is no unauthorized check, so any returned response is success.
        scope.emit(Resource.success(response))
    } catch (exception: Exception) {
        scope.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}

/**
 * getDrugInfo as the block of a liveData builder, for Java callers.
 */
class DrugInfoContinuation(private val drugpedia: FacilitiesViewModel, private val id: Int) :
    suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) = getDrugInfo(scope, drugpedia, id)
}
