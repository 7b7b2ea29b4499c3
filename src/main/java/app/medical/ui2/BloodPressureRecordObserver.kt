/*
 * Reacts to status updates from saving a blood pressure reading made in BloodPressureEditFragment,
 * driving its progress bar and save button and keeping the activity's record list in step. The
 * reading being saved is shared through modelRef, which must hold a model when a successful reply
 * arrives. A successful save either inserts a new record at the top of the list or updates the
 * matching one, then closes the dialog. An unauthorized reply refreshes the token and, through
 * BloodPressureSaveCallback, retries the save.
 */
package app.medical.ui2

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.obrovan.medical.Activities.BloodPressureRecordActivity
import com.obrovan.medical.Model.BloodPressureRecordModel
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R
import app.alert.data.AppUtils
import app.alert.data.Resource
import app.alert.data.ResultState.ERROR
import app.alert.data.ResultState.LOADING
import app.alert.data.ResultState.SUCCESS
import app.alert.data.ResultState.UNAUTHORIZED
import app.resource.ids.ViewIds
import app.util.ViewUtils.enableView
import app.util.ViewUtils.hideView
import app.util.ViewUtils.isNetworkAvailable
import app.util.ViewUtils.showView
import app.util.ViewUtils.showMessage
import kotlin.jvm.internal.Ref

/**
 * Observe action for save blood pressure
 */
class BloodPressureRecordObserver<T>(
    val fragment: BloodPressureEditFragment, private val modelRef: Ref.ObjectRef<BloodPressureRecordModel?>) : Observer<T> {
    /**
     * A null update is ignored; any other value must be a Resource.
     */
    override fun onChanged(o: T) {
        (o as Resource<*>?)?.let {
            when (it.status) {
                // The button is re-enabled and the progress bar hidden whether or not the server
                // accepted the save.
                SUCCESS -> {
                    val saveBtn = fragment.requireView().findViewById<MaterialButton>(ViewIds.btn_save_bp_report)
                    enableView(saveBtn)
                    val pb = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                    hideView(pb)
                    val respModel = it.data as ReturnModel
                    if (respModel.isSuccess) {
                        var isNew = false;
                        // An id of 0 marks a record not yet stored; its real id is read from the
                        // JSON returned in returnData, and the record counts as new.
                        if (modelRef.element!!.bloodPressureRecordId == 0) {
                            modelRef.element!!.bloodPressureRecordId =
                                AppUtils.fromJson(
                                    BloodPressureRecordModel::class.java,
                                    respModel.returnData).bloodPressureRecordId
                            isNew = true;
                        }
                        val m = modelRef.element as BloodPressureRecordModel
                        val adapter = fragment.bloodPressureActivity?.bloodPressureRecordAdapter
                        var i = 0
                        // For an existing record the list is scanned for the same id, and the four
                        // edited fields are copied into that entry before its row is redrawn; if
                        // no entry matches, the list is left as is.
                        if (!isNew) {
                            i = 0
                            while (i < adapter!!.models.size) {
                                val m1 = adapter.models[i]
                                if (m1.bloodPressureRecordId == m.bloodPressureRecordId) {
                                    m1.systolic = m.systolic
                                    m1.pulse = m.pulse
                                    m1.diastolic = m.diastolic
                                    m1.recordedDate = m.recordedDate
                                    adapter.notifyItemChanged(i)
                                    break
                                }
                                i++
                            }
                        } else {
                            // New records go to position 0, so the latest saved reading is shown
                            // first.
                            adapter!!.models.add(0, m)
                            adapter.notifyItemInserted(0)
                        }
                        // The dialog closes only on success; on a rejected save it stays open with
                        // the entered values.
                        fragment.dismiss()
                    }
                    // The message is coloured by the save's outcome; the diary stays open with
                    // the new or changed reading.
                    showMessage(msg = respModel.message,
                        activity = (fragment.activity as BloodPressureRecordActivity),
                        finish = respModel.isSuccess)
                }
                ERROR -> {
                    val saveBtn = fragment.requireView().findViewById<MaterialButton>(ViewIds.btn_save_bp_report)
                    enableView(saveBtn)
                    val pb = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                    hideView(pb)
                    // The generic server message is replaced by the no-internet text when the
                    // device has no network.
                    var msg = fragment.getString(R.string.error_server_not_available)
                    if (!fragment.activity.isNetworkAvailable()) msg =
                        fragment.getString(R.string.no_internet)
                    showMessage(msg = msg,
                        activity = (fragment.activity as BloodPressureRecordActivity))
                }
                LOADING -> {
                    val pb = fragment.requireView().findViewById<ProgressBar>(ViewIds.my_progressBar)
                    showView(pb)
                }
                // After the token refresh, the callback repeats the save on success or closes the
                // dialog on failure.
                UNAUTHORIZED -> {
                    AppUtils.refreshToken(fragment.activity as BloodPressureRecordActivity,
                        null,
                        BloodPressureSaveCallback(this))
                }
            }
        }
    }

}
