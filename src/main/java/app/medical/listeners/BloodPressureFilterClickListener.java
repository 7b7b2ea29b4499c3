package app.medical.listeners;

import android.view.View;
import android.widget.TextView;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.resource.ids.ViewIds;
import app.medical.ui.BloodPressureAdapter;

import app.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class BloodPressureFilterClickListener implements View.OnClickListener {
  public final BloodPressureRecordActivity activity;

  @Override
  public final void onClick(View v) {
    try {
      SimpleDateFormat sdf = activity.sdf;
      if (sdf == null) Intrinsics.throwUninitializedPropertyAccessException("sdf");
      TextView fromDateView = (TextView) activity.getCachedView(ViewIds.txt_from_date);
      Intrinsics.checkNotNullExpressionValue(fromDateView, "txt_from_date");
      // Both dates use the activity's format. Text that does not match throws ParseException,
      // which is rethrown unchanged below.
      Date fromDate = sdf.parse(fromDateView.getText().toString());
      SimpleDateFormat sdf2 = activity.sdf;
      if (sdf2 == null) Intrinsics.throwUninitializedPropertyAccessException("sdf");
      TextView toDateView = (TextView) activity.getCachedView(ViewIds.txt_to_date);
      Intrinsics.checkNotNullExpressionValue(toDateView, "txt_to_date");
      Date toDate = sdf2.parse(toDateView.getText().toString());
      boolean check = true;
      Intrinsics.checkNotNullExpressionValue(fromDate, "fromDate");
      Intrinsics.checkNotNullExpressionValue(toDate, "toDate");
      // Ranges over 45 days, as measured by u.a, are refused with a message and leave the current
      // list untouched.
      if (ViewUtils.daysBetween(fromDate, toDate) > 45) {
        ViewUtils.showMessage("Only 45 days of data can be loaded. Please adjust your dates.",
            activity, false, 1, 0, 8);
        check = false;
      }
      if (check) {
        PaginationRequestModel paginationRequest = activity.paginationReqModel;
        if (paginationRequest == null) Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
        // Back to offset 0 and the list is emptied before loading, so the new range is not added
        // after old records.
        paginationRequest.setOffset(0);
        BloodPressureAdapter adapter = activity.getRecordAdapter();
        adapter.models.clear();
        adapter.notifyDataSetChanged();
        activity.loadRecords();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public BloodPressureFilterClickListener(BloodPressureRecordActivity activity) {
    this.activity = activity;
  }

  // Rethrows checked exceptions (such as a ParseException) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
