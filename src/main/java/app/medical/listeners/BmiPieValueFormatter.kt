package app.medical.listeners

import android.text.TextUtils
import com.obrovan.medical.Activities.BMICalculatorActivity
import e.e.c.a.e.k_2
import e.e.c.a.f.c

class BmiPieValueFormatter : c() {
    override fun a(value: Float, pieEntry: k_2): String {
        // The cast fails unless each entry's f holds a BMIData. A null or empty label yields "".
        val label = (pieEntry.f as BMICalculatorActivity.BMIData).label
        return if (TextUtils.isEmpty(label)) "" else label!!
    }

    override fun a(value: Float): String {
        return if (TextUtils.isEmpty(value.toString())) "" else value.toString()
    }
}
