package app.medical.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;

import app.resource.ids.ViewIds;

/**
 * Clicks are forwarded to the from-date picker image, so this view behaves exactly like the icon.
 */
public final class FromDatePickerClickListener implements View.OnClickListener {
  public final BloodPressureRecordActivity activity;

  public FromDatePickerClickListener(BloodPressureRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ((ImageView) activity.getCachedView(ViewIds.img_from_datepicker)).callOnClick();
  }
}
