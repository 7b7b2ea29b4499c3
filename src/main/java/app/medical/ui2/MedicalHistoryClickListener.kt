package app.medical.ui2

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.obrovan.medical.Activities.HomeActivity
import com.obrovan.medical.Activities.MedicalHistoryActivity
import e.f.a.c.y.u

/**
 * Opens medical history only for a logged-in user; otherwise it shows a prompt and opens login.
 * The host must be a HomeActivity.
 */
class MedicalHistoryClickListener(private val fragment: MedicalOrgFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.isUserLoggedIn) {
            val intent = Intent(fragment.activity, MedicalHistoryActivity::class.java)
            fragment.startActivity(intent)
        } else {
            u.a(message = "Please login to proceed.", activity = fragment.activity as HomeActivity, gravity = Gravity.BOTTOM)
            fragment.openLoginScreen()
        }
    }
}
