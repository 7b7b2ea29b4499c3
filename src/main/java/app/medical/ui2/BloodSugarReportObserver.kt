/*
 * Reacts to each state of a blood sugar report save started from BloodSugarEditSheet. Loading
 * shows the progress bar, and success or error enables the save button, hides the bar and shows a
 * message. A successful save either inserts the report at the top of the record activity's adapter
 * or updates the matching row in place, and then dismisses the sheet. An unauthorized result
 * refreshes the token, and BloodSugarCallback then either saves again or sends the user to login.
 * The report is held in a shared reference, so the id written back from the response is seen by
 * whoever passed that reference in.
 */
package app.medical.ui2

import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import app.alert.data.AppUtils
import app.alert.data.Resource
import app.alert.data.ResultState as Status
import app.medical.ui.BloodSugarReportAdapter
import app.resource.ids.ViewIds
import com.google.android.material.button.MaterialButton
import com.obrovan.medical.Activities.BloodSugarRecordActivity
import com.obrovan.medical.Model.BloodSugarReportModel
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R
import app.util.ViewUtils
import kotlin.jvm.internal.Ref

class BloodSugarReportObserver<T>(val fragment: BloodSugarEditSheet, model: Ref.ObjectRef<BloodSugarReportModel>) : Observer<T> {
    /**
     * Holds the report being saved; the code treats a bloodSugarReportId of 0 as a report that is
     * not stored yet.
     */
    private var model = model

    override fun onChanged(t: T) {
        // A null resource makes the status null, and the null branch at the end ignores it.
        val resource = t as Resource<*>?
        when (resource?.status) {
            Status.LOADING -> {
                val progressBar = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                ViewUtils.show(progressBar)
            }
            Status.SUCCESS -> {
                val button = fragment.requireView().findViewById<MaterialButton>(ViewIds.btn_save_sugar_report)
                ViewUtils.enable(button)
                val progressBar = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                ViewUtils.hide(progressBar)
                // data is forced non-null, so a SUCCESS resource must carry a ReturnModel.
                val returnModel = resource.data!! as ReturnModel
                if (returnModel.isSuccess) {
                    // This is captured before the id is overwritten: once the response id is
                    // copied in it is no longer 0, and a new report would then take the update
                    // path and never be inserted.
                    val isNewHistory = model.element.bloodSugarReportId == 0
                    if (model.element.bloodSugarReportId == 0) // new report: take its id from the response
                        model.element.bloodSugarReportId =
                            AppUtils.fromJson(BloodSugarReportModel::class.java, returnModel.returnData).bloodSugarReportId
                    val bpActivity: BloodSugarRecordActivity = fragment.recordActivity
                    val bloodSugarReportModel = model.element
                    // add to list
                    val eventAdapter: BloodSugarReportAdapter = bpActivity.bloodSugarRecordAdapter
                    if (!isNewHistory) {
                        var index = 0
                        // An edit finds the row by id, copies the four edited fields onto the
                        // adapter's own object and redraws only that position; for example, a
                        // match in the third row notifies index 2. Only the first match is
                        // updated, and if no row matches, the list is left unchanged.
                        eventAdapter.reports.let { lastList ->
                            for (_bloodPressureRecord in lastList) {
                                if (_bloodPressureRecord.bloodSugarReportId == bloodSugarReportModel.bloodSugarReportId) {
                                    _bloodPressureRecord.apply {
                                        sugarLevel = bloodSugarReportModel.sugarLevel
                                        measureType = bloodSugarReportModel.measureType
                                        measureTypeDescription = bloodSugarReportModel.measureTypeDescription
                                        recordedDate = bloodSugarReportModel.recordedDate
                                    }
                                    // inform the view of this change
                                    eventAdapter.notifyItemChanged(index)
                                    break
                                }
                                index++
                            }
                        }
                    } else {
                        // A new report goes to position 0, so it appears first in the list.
                        eventAdapter.reports.add(0, bloodSugarReportModel)
                        eventAdapter.notifyItemInserted(0) // inform the view of this change
                    }

                    fragment.dismiss()

                }

                // This runs for both outcomes, passing the server's text together with its success
                // flag.
                ViewUtils.showMessage(returnModel.message, fragment.activity as BloodSugarRecordActivity, returnModel.isSuccess, Toast.LENGTH_LONG)
            }
            Status.ERROR -> {
                val button = fragment.requireView().findViewById<MaterialButton>(ViewIds.btn_save_sugar_report)
                ViewUtils.enable(button)
                val progressBar = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                ViewUtils.hide(progressBar)

                // Without a network the no-internet text is used, otherwise the server-unavailable
                // text.
                val message = if (!ViewUtils.isNetworkAvailable(fragment.activity)) fragment.getString(R.string.no_internet) else fragment.getString(
                    R.string.error_server_not_available
                )
                ViewUtils.showMessage(message, fragment.activity as BloodSugarRecordActivity, false, Toast.LENGTH_LONG)
            }
            Status.UNAUTHORIZED -> {
                // It passes itself so the callback can reach the sheet: a refreshed token leads to
                // saveReport being called again, and a failed refresh leads to a dismiss and
                // login.
                AppUtils.refreshToken(fragment.activity as BloodSugarRecordActivity, null, BloodSugarCallback(
                    this
                ))
            }
            null -> {
            }
        }
    }

}
