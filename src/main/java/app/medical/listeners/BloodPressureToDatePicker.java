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
 * Opens a date picker for the "to" date. It is seeded from the calendar that the "from" picker
 * also uses.
 */
public final class BloodPressureToDatePicker implements View.OnClickListener {

    public final BloodPressureRecordActivity activity;

    public BloodPressureToDatePicker(BloodPressureRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int year = activity.calendar.get(Calendar.YEAR);
        int month = activity.calendar.get(Calendar.MONTH);
        int day = activity.calendar.get(Calendar.DAY_OF_MONTH);
        // The label is filled with the current calendar date as soon as the picker opens, so it
        // shows a value even if the dialog is dismissed.
        TextView txt_date1 = (TextView) activity.getCachedView(ViewIds.txt_to_date);
        Intrinsics.checkNotNullExpressionValue(txt_date1, "txt_to_date");
        txt_date1.setText(activity.getDateFormat().format(activity.calendar.getTime()));

        DatePickerDialog dpd = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Writing into the shared calendar also moves the "from" picker's starting date.
                activity.calendar.set(year, monthOfYear, dayOfMonth);
                TextView txt_date = (TextView) activity.getCachedView(ViewIds.txt_to_date);
                Intrinsics.checkNotNullExpressionValue(txt_date, "txt_to_date");
                txt_date.setText(activity.getDateFormat().format(activity.calendar.getTime()));
            }
        }, year, month, day);
        dpd.show();
    }

}
