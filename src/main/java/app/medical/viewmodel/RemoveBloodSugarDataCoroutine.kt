/*
 * Asks the API to remove one blood sugar report for a user and reports progress as Resource values
 * on a LiveDataScope. It reaches the service through the view model's repository.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.BloodSugarReportModel
import com.obrovan.medical.Model.ReturnModel

class RemoveBloodSugarDataCoroutine(private val viewModel: BloodPressureViewModel,
                                    private val userId: String,
                                    private val reportModel: BloodSugarReportModel) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<ReturnModel>>) {
        liveDataScope.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.apiHelper.apiService.removeBloodSugarData(userId,
                reportModel)
            if (ViewUtils.isUnauthorized(result)) {
                liveDataScope.emit(Resource.unauthorized(null))
            } else {
                liveDataScope.emit(Resource.success(result))
            }
        } catch (ex: Exception) {
            // Any exception from the call becomes an error value carrying its message, or a fixed
            // fallback text when the message is null.
            liveDataScope.emit(Resource.error(null, ex.message ?: "Error Occurred!" ))
        }
    }
}
