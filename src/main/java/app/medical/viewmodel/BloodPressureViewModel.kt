package app.medical.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.alert.data.Resource
import app.repository.FacilityRepository
import app.util.ViewUtils
import com.obrovan.medical.Model.BloodPressureRecordModel
import com.obrovan.medical.Model.BloodSugarReportModel
import kotlinx.coroutines.Dispatchers

/**
 * Saves blood pressure and blood sugar records. Each save emits loading, then unauthorized,
 * success or error.
 */
class BloodPressureViewModel(@JvmField val repository: FacilityRepository) : ViewModel() {

    fun saveBloodPressureData(token: String?, model: BloodPressureRecordModel) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = repository.apiHelper.apiService.saveBloodPressureData(token, model)
            if (ViewUtils.isUnauthorized(result)) {
                emit(Resource.unauthorized(null))
            } else {
                emit(Resource.success(result))
            }
        } catch (ex: Exception) {
            emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }

    fun saveBloodSugarReport(token: String?, model: BloodSugarReportModel) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = repository.apiHelper.apiService.saveBloodSugarData(token, model)
            if (ViewUtils.isUnauthorized(result)) {
                emit(Resource.unauthorized(null))
            } else {
                emit(Resource.success(result))
            }
        } catch (ex: Exception) {
            emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
