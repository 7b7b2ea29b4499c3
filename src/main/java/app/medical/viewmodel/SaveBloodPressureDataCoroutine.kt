/*
 * Asks the API to save one blood pressure record for a user and reports the outcome on a
 * LiveDataScope. invoke emits loading before the request, so observers can show progress, and then
 * emits success, unauthorized or error.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.BloodPressureRecordModel
import com.obrovan.medical.Model.ReturnModel

class SaveBloodPressureDataCoroutine(private val viewModel: BloodPressureViewModel,
                                     private val userId: String,
                                     private val recordModel: BloodPressureRecordModel) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<ReturnModel>>) {
        liveDataScope.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.apiHelper.apiService.saveBloodPressureData(userId,
                                                                                recordModel)
            // This branch handles an unauthorized case found in a returned response, while calls
            // that throw go to the catch below.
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
