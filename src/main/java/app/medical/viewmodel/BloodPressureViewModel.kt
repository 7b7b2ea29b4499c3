package app.medical.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository.FacilityRepository
import com.obrovan.medical.Model.BloodPressureRecordModel
import com.obrovan.medical.Model.BloodSugarReportModel
import kotlinx.coroutines.Dispatchers

/**
 * Saves blood pressure and blood sugar records through SaveBloodPressureDataCoroutine and
 * SaveBloodSugarDataCoroutine: each save emits loading, then unauthorized, success or error.
 */
class BloodPressureViewModel(@JvmField val repository: FacilityRepository) : ViewModel() {

    fun saveBloodPressureData(token: String?, model: BloodPressureRecordModel) = liveData(Dispatchers.IO) {
        SaveBloodPressureDataCoroutine(this@BloodPressureViewModel, token.orEmpty(), model).invoke(this)
    }

    fun saveBloodSugarReport(token: String?, model: BloodSugarReportModel) = liveData(Dispatchers.IO) {
        SaveBloodSugarDataCoroutine(this@BloodPressureViewModel, token.orEmpty(), model).invoke(this)
    }
}
