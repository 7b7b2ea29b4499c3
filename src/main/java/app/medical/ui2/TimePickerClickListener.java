/*
 * Opens a 24-hour time picker that starts at the hour and minute of the fragment's calendar, then
 * writes the chosen time back into that calendar and its time label.
 */
package app.medical.ui2;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import app.resource.ids.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerClickListener implements View.OnClickListener {
    public final BloodPressureEditFragment fragment;

    public TimePickerClickListener(BloodPressureEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TimePickerDialog.OnTimeSetListener o = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker view, int h, int m) {
                // Only the hour and minute fields change; the calendar's date fields stay as they
                // were.
                fragment.getCalendar().set(Calendar.HOUR_OF_DAY, h);
                fragment.getCalendar().set(Calendar.MINUTE, m);
                TextView txt = (TextView) fragment.findCachedViewById(ViewIds.txt_bp_time);
                // Throws at once if the time label is not found, rather than failing later at
                // setText.
                Intrinsics.checkExpressionValueIsNotNull(txt, "txt_bp_time");
                // The label shows the time as two-digit hours and minutes; for example, 9 h and 5
                // min appear as 09:05.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                txt.setText(dateFormat.format(fragment.getCalendar().getTime()));
            }
        };
        (new TimePickerDialog(fragment.getActivity(), o, fragment.getCalendar().get(Calendar.HOUR_OF_DAY), fragment.getCalendar().get(Calendar.MINUTE),
                true)).show();
    }
}
