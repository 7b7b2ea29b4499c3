/*
 * Handles the server's version-check reply for the home screen. A successful body has its
 * returnData parsed as a number and compared with the installed version. A newer one shows a
 * centred snackbar whose action opens the store listing and resets two preference flags; otherwise
 * AppPreferences records the app as up to date. Either way the received version is saved, while
 * network failures and any exception thrown along the way are ignored.
 */
package app.medical.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.resource.ids.ViewIds
import app.alert.data.AppPreferences
import app.alert.data.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.obrovan.medical.Activities.HomeActivity
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R
import androidx.core.content.ContextCompat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the latest app version from the server. When it is newer than the
 * installed one, a snackbar offers to open the store page; the received
 * version is then stored in the preferences.
 */
class UpdateCheckCallback(private val activity: HomeActivity, private val currentVersion: Int) :
    Callback<ReturnModel> {

    override fun onResponse(call: Call<ReturnModel>, response: Response<ReturnModel>) {
        // A missing body, as Retrofit gives for an HTTP error status, ends the callback with
        // nothing stored.
        val returnModel: ReturnModel = response.body() ?: return
        if (returnModel.isSuccess) {
            try {
                val context = activity.applicationContext
                // A non-numeric returnData throws here and the catch below drops it, so no
                // preference is written.
                val updatedVersion = returnModel.returnData.toFloat()

                // The Int is widened to Float for the comparison: "42" against 41 counts as newer,
                // "41.0" against 41 does not.
                if (updatedVersion > currentVersion) {
                    val rootLayout = activity.findViewById<CoordinatorLayout>(ViewIds.coordinate_activityMain)

                    val snackbar = Snackbar.make(rootLayout, activity.getString(R.string.updates_available), Snackbar.LENGTH_LONG)
                    (snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView)
                        .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    // The cast assumes the snackbar sits in the CoordinatorLayout found above; the
                    // params are reassigned below so the centred gravity takes effect.
                    val layoutParams = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER or Gravity.CENTER_HORIZONTAL
                    snackbar.setAction("Update App", object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val appPackageName = activity.packageName
                            // The market: scheme opens an installed store app; without one,
                            // ActivityNotFoundException leads to the web address built from
                            // playStoreUrl plus the package name.
                            try {
                                activity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$appPackageName")
                                    ))
                            } catch (ex: android.content.ActivityNotFoundException) {
                                activity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(activity.getString(R.string.playStoreUrl) + appPackageName)
                                    ))
                            }
                        }
                    })

                    ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                        .setTextColor(-0x1)
                    snackbar.setBackgroundTint(ContextCompat.getColor(activity, R.color.colorPrimary))
                    snackbar.view.layoutParams = layoutParams
                    snackbar.show()

                    val now = AppUtils.getCurrentDateTime(context)
                    // Each value lives in its own preferences file named after its key; this write
                    // uses apply, which saves in the background, while the later writes use
                    // commit, which writes synchronously.
                    var editor = context.getSharedPreferences("last_update_load_time", Context.MODE_PRIVATE).edit()
                    editor.putString("last_update_load_time", now)
                    editor.apply()

                    editor = context.getSharedPreferences("isCleared_preferences", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("isCleared_preferences", false)
                    editor.commit()
                } else {
                    val preferences = AppPreferences(activity)
                    preferences.onUpToDate()
                }

                // Reached for both newer and current versions, but skipped if anything above
                // threw.
                val editor = context.getSharedPreferences("last_known_app_version", Context.MODE_PRIVATE).edit()
                editor.putFloat("last_known_app_version", updatedVersion)
                editor.commit()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A failed request leaves every stored value unchanged.
     */
    override fun onFailure(call: Call<ReturnModel>, t: Throwable) {}
}
