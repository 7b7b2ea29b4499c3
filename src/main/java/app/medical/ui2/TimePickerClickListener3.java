/*
 * Forwards a click to the sheet's time-picker image, so whatever click listener that image has
 * runs as if it had been tapped.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.ImageView;

import app.resource.ids.ViewIds;

public final class TimePickerClickListener3 implements View.OnClickListener {

    public final BloodSugarEditSheet sheet;

    public TimePickerClickListener3(BloodSugarEditSheet dialogFragment) {
        this.sheet = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ((ImageView) this.sheet.findCachedView(ViewIds.img_timepicker)).callOnClick();
    }
}
