/*
 * Loads the policy.txt asset as text and passes it to toggleLicenseView of the AboutUsFragment.
 */
package app.medical.ui2

import android.view.View
import com.obrovan.medical.Activities.HomeActivity
import java.io.IOException

class PrivacyPolicyClickListener(private val fragment: AboutUsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        var text: String
        try {
            val act = fragment.activity as HomeActivity
            val `is` = act.getAssets().open("policy.txt")
            // The buffer is sized from available() and filled by a single read, then decoded with
            // the platform's default charset.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            text = String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
            // On a read failure, this fallback text is passed on instead.
            text = "Oops!! Failed to load private policy"
        }
        fragment.toggleLicenseView(text)
    }

}
