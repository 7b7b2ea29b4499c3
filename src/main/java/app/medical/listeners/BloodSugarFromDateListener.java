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

public final class BloodSugarFromDateListener implements View.OnClickListener {

    public final BloodSugarRecordActivity activity;

    public BloodSugarFromDateListener(BloodSugarRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The picker opens on whatever date activity.calendar holds. The to-date listener writes
        // that same calendar, so the picker starts on the last date picked in either.
        int year = activity.calendar.get(Calendar.YEAR);
        int month = activity.calendar.get(Calendar.MONTH);
        int day = activity.calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar and DatePickerDialog both count months from 0, with January as 0, so
                // the month passes through unchanged. set() leaves the time-of-day fields as they
                // were.
                activity.calendar.set(year, month, dayOfMonth);
                TextView textView = (TextView) activity.findCachedView(ViewIds.txt_from_date);
                Intrinsics.checkNotNullExpressionValue((Object) textView, "txt_from_date");
                SimpleDateFormat sdf = activity.sdf;
                // A null sdf ends in an exception before the label is written.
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
