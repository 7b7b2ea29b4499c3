/*
 * Forwards a click to the fragment's cached date picker image, so any view given this listener
 * runs exactly the click handler that image has.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.ImageView;

import app.resource.ids.ViewIds;

public final class DatePickerClickListener implements View.OnClickListener {
        public final BloodPressureEditFragment fragment;

        public DatePickerClickListener(BloodPressureEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
                ((ImageView) fragment.findCachedViewById(ViewIds.img_datepicker)).callOnClick();
        }
    }
