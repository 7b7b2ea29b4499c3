/*
 * Called with a liveData scope, it emits loading, sends the token and model to the API service,
 * and checks the returned model's statusCode through ViewUtils.isUnauthorized.
 */
package app.medical.viewmodel

import androidx.lifecycle.LiveDataScope
import app.alert.data.Resource
import app.util.ViewUtils
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.Model.pagination.MedicalOrgModel

/**
 * Saves one part of the user's organization, then emits loading followed by unauthorized,
 * success or error.
 */
class SaveMedicalOrgTask(private val viewModel: MedicineViewModel,
                         private val token: String?,
                         private val medicalOrgModel: MedicalOrgModel) :
    suspend (LiveDataScope<Resource<ReturnModel>>) -> Unit {

    override suspend fun invoke(liveDataScope: LiveDataScope<Resource<ReturnModel>>) {
        liveDataScope.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.apiHelper.apiService.saveMedicalOrgComponent(token, medicalOrgModel)
            // Only a 401 status turns the reply into unauthorized with no data; any other status
            // is emitted as success.
            if (ViewUtils.isUnauthorized(result)) {
                liveDataScope.emit(Resource.unauthorized(null))
            } else {
                liveDataScope.emit(Resource.success(result))
            }
        } catch (ex: Exception) {
            // Exceptions become an error, with the fixed text when their message is null.
            liveDataScope.emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
