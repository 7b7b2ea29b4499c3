/*
 * Asks the API to save one blood sugar report for a user and reports the outcome as Resource
 * values on a LiveDataScope. It follows the same loading-then-outcome sequence as the other save
 * and remove classes.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.BloodSugarReportModel
import com.obrovan.medical.Model.ReturnModel

class SaveBloodSugarDataCoroutine(private val viewModel: BloodPressureViewModel,
                                  private val userId: String,
                                  private val reportModel: BloodSugarReportModel) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<ReturnModel>>) {
        liveDataScope.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.apiHelper.apiService.saveBloodSugarData(userId,
                reportModel)
            if (ViewUtils.isUnauthorized(result)) {
                liveDataScope.emit(Resource.unauthorized(null))
            } else {
                liveDataScope.emit(Resource.success(result))
            }
        } catch (ex: Exception) {
            // Neither the report nor any result is passed along on failure, so observers receive
            // only the message text.
            liveDataScope.emit(Resource.error(null, ex.message ?: "Error Occurred!" ))
        }
    }
}
