/*
 * Opens a date picker preset to the sheet's calendar and writes the chosen date into the date text
 * field as year-month-day.
 */
package app.medical.ui2

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import app.resource.ids.ViewIds
import com.obrovan.medical.Activities.BloodSugarRecordActivity
import java.util.Calendar

class DatePickerClickListener4(private val fragment: BloodSugarEditSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        val y = fragment.calendar[Calendar.YEAR]
        val m = fragment.calendar[Calendar.MONTH]
        val d = fragment.calendar[Calendar.DAY_OF_MONTH]
        // Months are zero-based here, as in Calendar, hence the +1; picking monthOfYear 2 and day
        // 5 writes Y-3-5, with no zero padding. The choice updates only the text field, not
        // fragment.calendar.
        val datePickerDialog = DatePickerDialog(
            fragment.activity as BloodSugarRecordActivity, { view, year, monthOfYear, dayOfMonth ->
                // set day of month , month and year value in the edit text
                (fragment.requireView().findViewById<View>(ViewIds.txt_bp_date) as TextView)
                    .setText("${year}-${monthOfYear + 1}-${dayOfMonth}")
            }, y, m, d
        )
        datePickerDialog.show()
    }
}
