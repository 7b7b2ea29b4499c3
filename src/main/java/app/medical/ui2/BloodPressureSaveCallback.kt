/*
 * Completes the token refresh started by BloodPressureRecordObserver: a successful refresh runs
 * the blood pressure save again for the same fragment, while a failed one closes the edit dialog
 * and hides the keyboard.
 */
package app.medical.ui2

import app.alert.data.RefreshCallback
import com.obrovan.medical.Activities.BloodPressureRecordActivity

/**
 * Refresh callback used when saving a blood pressure record.
 */
class BloodPressureSaveCallback(private val owner: BloodPressureRecordObserver<*>) : RefreshCallback {
    override fun onRefreshFailed() {
        owner.fragment.dismiss()
        val act = owner.fragment.activity as BloodPressureRecordActivity
        app.alert.data.AppUtils.hideKeyboard(act)
    }

    override fun onRefreshSucceeded() {
        BloodPressureEditFragment.saveBloodPressureRecord(owner.fragment)
    }

}
