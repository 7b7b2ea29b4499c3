/*
 * Handles the token refresh for a blood sugar save: on success it runs
 * BloodSugarEditSheet.saveReport again, and on failure it closes the sheet and then redirects to
 * login.
 */
package app.medical.ui2

import app.alert.data.RefreshCallback
import com.obrovan.medical.Activities.BloodSugarRecordActivity
import app.util.ViewUtils

class BloodSugarCallback(owner : BloodSugarReportObserver<*>) : RefreshCallback {

    private val owner = owner

    override fun onRefreshFailed() {
        owner.fragment.dismiss()
        ViewUtils.redirectToLogin(owner.fragment.activity as BloodSugarRecordActivity)

    }

    override fun onRefreshSucceeded() {
        BloodSugarEditSheet.saveReport(owner.fragment)
    }


}
