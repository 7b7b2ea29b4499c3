package app.medical.ui2

import app.alert.data.RefreshCallback
import com.obrovan.medical.Activities.BloodSugarRecordActivity
import e.f.a.c.y.u

/**
 * Finishes the token refresh started on TOKEN_EXPIRED. When the refresh succeeds, the report is
 * saved again through saveReport.
 */
class BloodSugarCallback(owner : BloodSugarReportObserver<*>) : RefreshCallback {

    private val owner = owner

    override fun onRefreshFailed() {
        owner.fragment.H()
        u.a(owner.fragment.activity as BloodSugarRecordActivity)

    }

    override fun onRefreshSucceeded() {
        BloodSugarEditSheet.saveReport(owner.fragment)
    }


}
