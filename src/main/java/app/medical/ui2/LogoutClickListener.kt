/*
 * Logs the user out from AboutUsFragment: it clears the stored login preferences, hides the
 * log-out button and shows a confirmation message on the HomeActivity host.
 */
package app.medical.ui2

import android.view.View
import com.google.android.material.button.MaterialButton
import com.obrovan.medical.Activities.HomeActivity
import app.util.ViewUtils

class LogoutClickListener(private val owner: AboutUsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.clearLoginPreferences()
        ViewUtils.hide(owner.requireView().findViewById<MaterialButton>(com.obrovan.medical.R.id.btn_log_out))
        ViewUtils.showMessage("Logged out", owner.activity as HomeActivity, true, 0)
    }
}
