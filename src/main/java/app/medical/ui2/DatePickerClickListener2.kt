package app.medical.ui2

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.obrovan.medical.Activities.BloodPressureRecordActivity
import app.resource.ids.ViewIds
import java.util.Calendar

/**
 * Implements date picker for Blood pressure record page
 */
class DatePickerClickListener2(private val fragment: BloodPressureEditFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog opens on the fragment's calendar date, not on the date last picked here.
        val mYear = fragment.calendar.get(Calendar.YEAR)
        val mMonth = fragment.calendar.get(Calendar.MONTH)
        val mDay = fragment.calendar.get(Calendar.DAY_OF_MONTH)
        val act = fragment.activity as BloodPressureRecordActivity
        val datePickerDialog = DatePickerDialog(act,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val txt = fragment.requireView().findViewById<TextView>(ViewIds.txt_bp_date)
                // DatePicker months are 0-based, so monthOfYear 0 is written as 1. The text order
                // is year, month, then day.
                txt.text = "$year-${monthOfYear+1}-$dayOfMonth"
            },
            mYear,
            mMonth,
            mDay
        )
        datePickerDialog.show()
    }

}
