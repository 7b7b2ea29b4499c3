/*
 * Gives pie slices the label held in each entry's data and prints values with Float.toString.
 */
package app.medical.listeners

import android.text.TextUtils
import com.obrovan.medical.Activities.BMICalculatorActivity
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class BmiPieValueFormatter : ValueFormatter() {
    override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
        // Every PieEntry handed to this formatter must carry a LabelHolder, or the cast throws.
        val label = (pieEntry.data as BMICalculatorActivity.LabelHolder).label
        return if (TextUtils.isEmpty(label)) "" else label!!
    }

    override fun getFormattedValue(value: Float): String {
        // Float.toString is never empty, so 24.5f yields "24.5".
        return if (TextUtils.isEmpty(value.toString())) "" else value.toString()
    }
}
