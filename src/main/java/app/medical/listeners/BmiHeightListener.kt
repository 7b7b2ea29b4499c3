/*
 * Switches the height inputs to match the unit picked in the height spinner, then stores that unit
 * on the activity and recalculates the BMI. Feet shows the feet and inch fields and hides the
 * centimetre field, while cm does the reverse.
 */
package app.medical.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.resource.ids.ViewIds
import com.google.android.material.textfield.TextInputLayout
import com.obrovan.medical.Activities.BMICalculatorActivity
import app.util.ViewUtils

class BmiHeightListener(private val activity: BMICalculatorActivity) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spinner = activity.findViewById<Spinner>(ViewIds.spinner_height)
        val unit = spinner.adapter.getItem(position).toString()
        // u.e shows a field, u.c hides it
        when {
            // Trimming drops spaces and control characters and lowercasing ignores case, so " Feet
            // " matches; any other unit leaves the fields as they are.
            unit.trim { it <= ' ' }.lowercase() == "feet" -> {
                ViewUtils.show(activity.findViewById<TextInputLayout>(ViewIds.layout_height_inch))
                ViewUtils.show(activity.findViewById<TextInputLayout>(ViewIds.layout_height_feet))
                ViewUtils.hide(activity.findViewById<TextInputLayout>(ViewIds.layout_height_cm))
            }

            unit.trim { it <= ' ' }.lowercase() == "cm" -> {
                ViewUtils.hide(activity.findViewById<TextInputLayout>(ViewIds.layout_height_inch))
                ViewUtils.hide(activity.findViewById<TextInputLayout>(ViewIds.layout_height_feet))
                ViewUtils.show(activity.findViewById<TextInputLayout>(ViewIds.layout_height_cm))
            }
        }
        // Runs for every selection, including unmatched units, so the calculation sees the latest
        // unit.
        activity.heightUnit = unit
        activity.calculateBmi()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
