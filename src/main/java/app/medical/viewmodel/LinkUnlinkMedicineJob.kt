/*
 * Sends a link or unlink call for one medicine id with the given DrugOrgDetailSpModel, and emits
 * loading, then unauthorized, success or error into the LiveData scope.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.DrugOrgDetailSpModel
import com.obrovan.medical.Model.ReturnModel

class LinkUnlinkMedicineJob(
    private val viewModel: AllMedicineViewModel,
    private val medicineId: String,
    private val request: DrugOrgDetailSpModel
) {
    suspend fun invoke(scope: LiveDataScope<Resource<ReturnModel>>) {
        scope.emit(Resource.loading(null))
        try {
            val response = viewModel.repository.apiHelper.apiService.linkUnlinkMedicine(medicineId, request) as ReturnModel
            // The unauthorized check runs before success is emitted, so observers never see an
            // unauthorized reply as success.
            if (ViewUtils.isUnauthorized(response)) {
                scope.emit(Resource.unauthorized(null))
            } else {
                scope.emit(Resource.success(response))
            }
        } catch (e: Exception) {
            scope.emit(Resource.error(null,e.message?: "Error Occurred!"))
        }
    }
}
