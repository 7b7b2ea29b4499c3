/*
 * Opens BloodPressureRecordActivity when the MedicalOrgFragment reports a logged-in user, and
 * otherwise shows a login prompt and opens the login screen.
 */
package app.medical.ui2

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.obrovan.medical.Activities.BloodPressureRecordActivity
import com.obrovan.medical.Activities.HomeActivity
import app.util.ViewUtils

class BloodPressureRecordClickListener(private val fragment: MedicalOrgFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.isUserLoggedIn) {
            val intent = Intent(fragment.activity, BloodPressureRecordActivity::class.java)
            fragment.startActivity(intent)
        } else {
            // The cast requires the fragment's host to be HomeActivity, or it throws
            // ClassCastException; the message is shown before the login screen is opened.
            ViewUtils.showMessage("Please login to proceed.", fragment.activity as HomeActivity, false, 0, Gravity.BOTTOM)
            fragment.openLoginScreen()
        }
    }
}
