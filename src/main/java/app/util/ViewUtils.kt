/*
 * Gathers helpers into one object whose @JvmStatic methods Java calls as statics, plus two mutable
 * fields that screens use to hand over a location and a bitmap. The visibility and enable helpers
 * funnel into show, hide, invisible and enable. Every message helper ends in the five-argument
 * showMessage, which builds and tints a Toast. Session helpers go through AppPreferences, and the
 * rest are small value, distance, date and encoding routines.
 */
package app.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.alert.data.AppPreferences
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.obrovan.medical.Activities.LoginActivity
import com.obrovan.medical.Model.ReturnModel
import com.obrovan.medical.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UncheckedIOException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Static view, message and small value helpers shared by the screens.
 * Kotlin callers may also use the extension forms (view.gone(), "text".showMessage(activity), ...).
 */
object ViewUtils {

    // Last known device location, shared between the map and list screens.
    @JvmField
    var lastLocation: Location? = null

    // Bitmap handed to the full screen image viewer.
    @JvmField
    var sharedBitmap: Bitmap? = null

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE also frees the view's layout space, unlike INVISIBLE in invisible().
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /**
     * The extension compiles to a static invisible(View), the same JVM signature as the function
     * above, so it needs another JVM name. visible() and gone() have distinct names and need none.
     */
    @JvmStatic
    @JvmName("invisibleOn")
    fun View.invisible() {
        invisible(this)
    }

    @JvmStatic
    fun View.visible() {
        show(this)
    }

    @JvmStatic
    fun View.gone() {
        hide(this)
    }

    @JvmStatic
    fun showView(view: View) {
        show(view)
    }

    @JvmStatic
    fun hideView(view: View) {
        hide(view)
    }

    /**
     * Shows the expander arrow of the selected spinner row.
     */
    @JvmStatic
    fun collapse(view: View) {
        show(view)
    }

    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
    }

    @JvmStatic
    fun enable(view: View) {
        view.isEnabled = true
    }

    @JvmStatic
    fun enableView(view: View) {
        enable(view)
    }

    /**
     * Colours the text of the selected spinner row.
     */
    @JvmStatic
    fun highlight(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        // A safe cast, so a missing service skips the call instead of throwing.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun textOf(editText: EditText): String {
        // Leading and trailing whitespace is removed, so "  12 " gives "12".
        return editText.text.toString().trim()
    }

    @JvmStatic
    fun doubleOf(editText: EditText): Double {
        // Throws NumberFormatException for blank or non-numeric text; " 3.5 " gives 3.5.
        return textOf(editText).toDouble()
    }

    @JvmStatic
    fun isZero(count: Int): Boolean {
        return count == 0
    }

    @JvmStatic
    fun isEmpty(count: Int): Boolean {
        return count == 0
    }

    @JvmStatic
    fun isNotEmpty(count: Int): Boolean {
        return count != 0
    }

    @JvmStatic
    fun isEmptyCount(count: Int): Boolean {
        return count == 0
    }

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> {
        // The list is a fixed-size view backed by the vararg array.
        return items.asList()
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // The context is forced with !!, so a null context throws NullPointerException despite the
        // nullable parameter.
        val manager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        // False when there is no active network, or when it is not connected.
        return info != null && info.isConnected
    }

    /**
     * Renamed for the same JVM signature clash as invisibleOn: the extension would compile to
     * isNetworkAvailable(Context).
     */
    @JvmStatic
    @JvmName("isNetworkAvailableOn")
    fun Context?.isNetworkAvailable(): Boolean {
        return isNetworkAvailable(this)
    }

    @JvmStatic
    fun isUnauthorized(returnModel: ReturnModel): Boolean {
        // Only status 401 counts; every other code is treated as authorized.
        return returnModel.statusCode == 401
    }

    /**
     * True when the logged-in user administers the organization with this id.
     */
    @JvmStatic
    fun isOwnOrganization(context: Context, medicalOrgId: Int): Boolean {
        // With no stored login the id reads as -1, so only an organisation id of -1 would match.
        return AppPreferences(context).loginModel.medicalOrgId == medicalOrgId
    }

    /**
     * Clears the stored session and opens the login screen.
     */
    @JvmStatic
    fun redirectToLogin(activity: Activity) {
        AppPreferences(activity).clear()
        // The current activity is not finished here.
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    @JvmStatic
    fun afterFinish(activity: Activity) {
        redirectToLogin(activity)
    }

    @JvmStatic
    fun showToast(message: String?, activity: Activity, isSuccess: Boolean, length: Int) {
        showMessage(message, activity, isSuccess, length, 80)
    }

    @JvmStatic
    fun showMessage(message: String?, activity: Activity, isSuccess: Boolean, length: Int) {
        showMessage(message, activity, isSuccess, length, 80)
    }

    /**
     * The form with a mask of defaulted arguments: mask 8 leaves the gravity at its default.
     */
    @JvmStatic
    fun showMessage(message: String?, activity: Activity, isSuccess: Boolean, length: Int, gravity: Int, mask: Int) {
        // Only bit 8 of the mask is tested: mask 8 or 9 gives 80, while mask 0 or 1 keeps the
        // gravity passed in.
        showMessage(message, activity, isSuccess, length, if (mask and 8 != 0) 80 else gravity)
    }

    /** The observers' form: finish is the outcome (isSuccess) that colours the message. */
    @JvmStatic
    fun showMessage(msg: String?, activity: Activity, finish: Boolean = false) {
        showMessage(msg, activity, finish, 0)
    }

    /**
     * Without this name the extension would compile to the same JVM signature as the five-argument
     * showMessage below.
     */
    @JvmStatic
    @JvmName("showMessageOn")
    fun String?.showMessage(activity: Activity, isSuccess: Boolean = false, length: Int = 0, gravity: Int = 80) {
        showMessage(this, activity, isSuccess, length, gravity)
    }

    @JvmStatic
    fun showMessage(message: String?, activity: Activity, isSuccess: Boolean, length: Int, gravity: Int) {
        val toast = Toast.makeText(activity, message, length)
        toast.setGravity(gravity, 0, 0)
        // The tint is applied only when the toast exposes a view with a background; otherwise the
        // toast shows with its default look.
        val view = toast.view
        if (view != null && view.background != null) {
            val color = ContextCompat.getColor(activity, if (isSuccess) R.color.green else R.color.red)
            // SRC_IN replaces the background's colour while keeping its shape and transparency:
            // green for success, red otherwise.
            view.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        toast.show()
    }

    @JvmStatic
    fun showNoInternet(view: View, activity: Activity) {
        Snackbar.make(view, activity.getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showNoInternetOnRoot(rootView: View, activity: Activity) {
        showNoInternet(rootView, activity)
    }

    @JvmStatic
    fun call(phone: String?, activity: Activity) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
        // throws SecurityException.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phone")
        activity.startActivity(intent)
    }

    /**
     * Pulses the view: one scale-up lasts duration ms and is repeated repeatCount times.
     */
    @JvmStatic
    fun startAttentionAnimation(duration: Int, repeatCount: Int, view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f))
        animator.duration = duration.toLong()
        animator.repeatCount = repeatCount
        // REVERSE makes each repeat run the other way. With repeatCount 3 the view grows, shrinks,
        // grows and shrinks, ending at normal size after four durations.
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    /**
     * Distance in km between two points, elevations in metres taken into account.
     */
    @JvmStatic
    fun distance(lat1: Double, lat2: Double, lon1: Double, lon2: Double, el1: Double, el2: Double): Double {
        // Mean Earth radius in kilometres, so the arc below comes out in kilometres.
        val radius = 6371
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        // Haversine term. The argument order is lat1, lat2, lon1, lon2, and callers must follow
        // it, as OrgListAdapter2 does.
        val a = (Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2))
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val distance = radius * c
        // Converts the elevation difference from metres to kilometres to match the arc.
        val height = (el1 - el2) / 1000
        // Combines ground distance and height difference by Pythagoras: 3 km apart with 4000 m of
        // climb gives 5 km.
        return Math.sqrt(Math.pow(distance, 2.0) + Math.pow(height, 2.0))
    }

    @JvmStatic
    fun daysBetween(from: Date, to: Date): Long {
        // toDays truncates toward zero: 47 hours gives 1, and a to before from gives a negative
        // count.
        return TimeUnit.MILLISECONDS.toDays(to.time - from.time)
    }

    @JvmStatic
    fun truncate(text: String, length: Int): String {
        // Counts UTF-16 chars, so truncate("hello", 3) gives "hel"; a negative length throws
        // StringIndexOutOfBoundsException.
        return if (text.length > length) text.substring(0, length) else text
    }

    @JvmStatic
    fun encodeToBase64(inputStream: InputStream): String {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        var read: Int
        try {
            // Reads until read returns -1. The stream is not closed here, so the caller still owns
            // it.
            while (inputStream.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
        } catch (ex: IOException) {
            // Java callers see an unchecked UncheckedIOException instead of the checked
            // IOException.
            throw UncheckedIOException(ex)
        }
        // NO_WRAP leaves out line breaks, so the whole output is one line.
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }
}
