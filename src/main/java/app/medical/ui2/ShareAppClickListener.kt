/*
 * Opens a share chooser with plain text containing a store link to this app, using share_app_title
 * as the subject.
 */
package app.medical.ui2

import android.content.Context
import android.content.Intent
import android.view.View
import com.obrovan.medical.Activities.HomeActivity
import com.obrovan.medical.R

class ShareAppClickListener(private val fragment: AboutUsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val act = fragment.activity as HomeActivity
        val packageName = act.getPackageName()
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            act.getString(R.string.share_app_title)
        )
        // The package name is appended directly to the playStoreUrl string, so any separator
        // before it must come from that resource.
        intent.putExtra(
            Intent.EXTRA_TEXT, act.getString(R.string.playStoreUrl)
                    + packageName
        )
        act.startActivity(Intent.createChooser(intent, "Share via"))
    }

}
