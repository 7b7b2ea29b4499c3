/*
 * Asks the API to remove one blood pressure record for a user and reports the outcome as Resource
 * values on a LiveDataScope. Callers run invoke inside a liveData builder, and it emits a loading
 * value first and then one outcome value.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.BloodPressureRecordModel
import com.obrovan.medical.Model.ReturnModel

class RemoveBloodPressureDataCoroutine(private val viewModel: BloodPressureViewModel,
                                       private val userId: String,
                                       private val recordModel: BloodPressureRecordModel) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<ReturnModel>>) {
        liveDataScope.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.apiHelper.apiService.removeBloodPressureData(userId,
                recordModel)
            // A response flagged as unauthorized is reported without its body and kept apart from
            // success.
            if (ViewUtils.isUnauthorized(result)) {
                liveDataScope.emit(Resource.unauthorized(null))
            } else {
                liveDataScope.emit(Resource.success(result))
            }
        } catch (ex: Exception) {
            liveDataScope.emit(Resource.error(null, ex.message ?: "Error Occurred!" ))
        }
    }
}
