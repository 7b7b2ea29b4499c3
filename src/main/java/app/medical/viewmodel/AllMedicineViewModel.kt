/*
 * Each call returns a new LiveData whose block runs on Dispatchers.IO once it is observed. The
 * block hands its scope to a job object, which emits the request's states into it.
 */
package app.medical.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository.FacilityRepository
import com.obrovan.medical.Model.Data.MedicinePaginationRequestModel
import com.obrovan.medical.Model.DrugOrgDetailSpModel
import kotlinx.coroutines.Dispatchers

/**
 * Lists all medicines and links or unlinks one to the user's organization.
 */
class AllMedicineViewModel(@JvmField val repository: FacilityRepository) : ViewModel() {

    fun getAllMedicines(token: String, request: MedicinePaginationRequestModel) = liveData(Dispatchers.IO) {
        GetAllMedicineJob(this@AllMedicineViewModel, token, request).invoke(this)
    }

    fun addMedicine(token: String, request: DrugOrgDetailSpModel) = liveData(Dispatchers.IO) {
        LinkUnlinkMedicineJob(this@AllMedicineViewModel, token, request).invoke(this)
    }
}
