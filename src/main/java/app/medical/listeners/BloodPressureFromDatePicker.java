package app.medical.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;

import app.resource.ids.ViewIds;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a date picker seeded from the activity's calendar. The chosen date is written back to that
 * calendar and shown in the "from" label.
 */
public final class BloodPressureFromDatePicker implements View.OnClickListener {

    public final BloodPressureRecordActivity activity;

    public BloodPressureFromDatePicker(BloodPressureRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int year = activity.calendar.get(Calendar.YEAR);
        int month = activity.calendar.get(Calendar.MONTH);
        int day = activity.calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Months stay zero-based on both sides (Calendar.MONTH and monthOfYear), so no
                // plus or minus one is needed. The "to" picker reads the same calendar, so this
                // choice also becomes its starting date.
                activity.calendar.set(year, monthOfYear, dayOfMonth);
                TextView txt_date = (TextView) activity.getCachedView(ViewIds.txt_from_date);
                Intrinsics.checkNotNullExpressionValue(txt_date, "txt_from_date");
                txt_date.setText(activity.getDateFormat().format(activity.calendar.getTime()));
            }
        }, year, month, day);
        dpd.show();
    }

}
