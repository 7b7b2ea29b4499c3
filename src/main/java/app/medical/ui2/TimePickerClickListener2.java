/*
 * Shows a 24-hour time picker that starts at the current hour and minute, and writes the picked
 * time into the sheet's time label as HH:mm.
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

public final class TimePickerClickListener2 implements View.OnClickListener {
    public final BloodSugarEditSheet sheet;

    public TimePickerClickListener2(BloodSugarEditSheet bloodSugarEditSheet) {
        this.sheet = bloodSugarEditSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // One Calendar is read for the picker's start time and then updated by the callback, so
        // the date part stays the day of the click.
        Calendar cal = Calendar.getInstance();
        new TimePickerDialog(this.sheet.getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override // android.app.TimePickerDialog.OnTimeSetListener
            public final void onTimeSet(TimePicker timePicker, int i, int i2) {
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
                cal.set(11, i);
                cal.set(12, i2);
                TextView textView = (TextView) TimePickerClickListener2.this.sheet.findCachedView(ViewIds.txt_bp_time);
                Intrinsics.checkNotNullExpressionValue((Object) textView, "txt_bp_time");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                Intrinsics.checkNotNullExpressionValue((Object) cal, "cal");
                // Hours and minutes are zero-padded: picking 9 and 5 shows "09:05".
                textView.setText(simpleDateFormat.format(cal.getTime()));
            }
        }, cal.get(11), cal.get(12), true).show();
    }
}
