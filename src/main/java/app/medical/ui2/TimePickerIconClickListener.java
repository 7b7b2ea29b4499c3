/*
 * Forwards a click to the fragment's cached time picker image, so the view given this listener
 * acts exactly as a tap on that icon.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.ImageView;

import app.resource.ids.ViewIds;

public final class TimePickerIconClickListener implements View.OnClickListener {
    public final BloodPressureEditFragment fragment;

    @Override
    public final void onClick(View view) {

        ((ImageView) fragment.findCachedViewById(ViewIds.img_timepicker)).callOnClick();
    }

    public TimePickerIconClickListener(BloodPressureEditFragment fragment) {
        this.fragment = fragment;
    }
}
