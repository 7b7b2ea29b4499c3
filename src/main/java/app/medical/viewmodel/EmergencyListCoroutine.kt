/*
 * Invoked with a liveData scope, it emits loading with no data, fetches the page through the
 * DoctorViewModel repository's API service, then emits the result as success.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.Data.MedicalEmergencyPaginationRequestModel
import com.obrovan.medical.Model.ReturnModel

/**
 * Loads one page of emergency requests, then emits loading followed by success or error.
 */
class EmergencyListCoroutine(private val viewModel: DoctorViewModel,
                             private val requestModel: MedicalEmergencyPaginationRequestModel) :
    suspend (LiveDataScope<Resource<ReturnModel>>) -> Unit {

    override suspend fun invoke(liveDataScope: LiveDataScope<Resource<ReturnModel>>) {
        liveDataScope.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.apiHelper.apiService.getAllEmergencyRequests(requestModel)
            liveDataScope.emit(Resource.success(result))
        } catch (ex: Exception) {
            // Any exception becomes an error with null data, carrying its message or the fixed
            // text when that is null.
            liveDataScope.emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
