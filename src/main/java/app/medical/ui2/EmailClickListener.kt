/*
 * Opens a chooser of email apps with a new message addressed to the emailTo resource and its
 * subject set from emailToSub.
 */
package app.medical.ui2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.obrovan.medical.Activities.HomeActivity
import com.obrovan.medical.R

class EmailClickListener(private val fragment: AboutUsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val act = fragment.activity as HomeActivity
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links.
        val emailIntent = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", act.getString(R.string.emailTo), null
            )
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, act.getString(R.string.emailToSub))
        act.startActivity(
            Intent.createChooser(
                emailIntent,
                act.getString(R.string.emailToTitle)
            )
        )
    }

}
