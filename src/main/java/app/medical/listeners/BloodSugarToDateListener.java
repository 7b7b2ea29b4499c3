package app.medical.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;


import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class BloodSugarToDateListener implements View.OnClickListener {

    public final BloodSugarRecordActivity activity;

    public BloodSugarToDateListener(BloodSugarRecordActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // This picker shares activity.calendar with the from-date listener. Picking a to-date
        // therefore also moves the date the from-date picker opens on.
        int year = activity.calendar.get(Calendar.YEAR);
        int month = activity.calendar.get(Calendar.MONTH);
        int day = activity.calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Months are 0-based on both sides, so December arrives as 11 and is stored as 11.
                // Hour and minute keep their earlier values.
                activity.calendar.set(year, month, dayOfMonth);
                TextView textView = (TextView) activity.findCachedView(ViewIds.txt_to_date);
                Intrinsics.checkNotNullExpressionValue((Object) textView, "txt_to_date");
                SimpleDateFormat sdf = activity.sdf;
                // The formatter must be set before a date is picked. A null sdf ends in an
                // exception.
                if (sdf == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sdf");
                    throw null;
                }
                textView.setText(sdf.format(activity.calendar.getTime()));
            }
        }, year, month, day);

        // showing the dialog
        datePickerDialog.show();

    }
}
