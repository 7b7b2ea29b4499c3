package app.medical.listeners;

import android.view.View;
import android.widget.ImageView;

import app.resource.ids.ViewIds;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;

/**
 * Forwards a click on the to-date area to the date picker icon.
 */
public final class BloodSugarToDatePickerListener implements View.OnClickListener {
    public final BloodSugarRecordActivity activity;

    @Override
    public final void onClick(View view) {
        ImageView datePicker= (ImageView) this.activity
                .findCachedView(ViewIds.img_to_datepicker);
        // callOnClick runs the icon's own click listener, so both entry points behave identically.
        datePicker.callOnClick();
    }

    public BloodSugarToDatePickerListener(BloodSugarRecordActivity activity) {
        this.activity = activity;
    }
}
