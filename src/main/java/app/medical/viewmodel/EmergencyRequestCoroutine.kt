/*
 * Invoked with a liveData scope, it emits loading, posts the message through the DoctorViewModel
 * repository's API service, and emits the returned model as success.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import com.obrovan.medical.Model.EmergencyMsgModel
import com.obrovan.medical.Model.ReturnModel

/**
 * Posts one emergency request, then emits loading followed by success or error.
 */
class EmergencyRequestCoroutine(private val viewModel: DoctorViewModel,
                                private val msgModel: EmergencyMsgModel) :
    suspend (LiveDataScope<Resource<ReturnModel>>) -> Unit {

    override suspend fun invoke(liveDataScope: LiveDataScope<Resource<ReturnModel>>) {
        liveDataScope.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.apiHelper.apiService.emergencyRequest(msgModel)
            liveDataScope.emit(Resource.success(result))
        } catch (ex: Exception) {
            // A thrown exception becomes an error with no data, and a null message falls back to
            // the fixed text.
            liveDataScope.emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
