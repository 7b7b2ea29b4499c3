package app.medical.listeners;

import android.view.View;
import android.widget.TextView;

import app.resource.ids.ViewIds;
import app.medical.ui.BloodSugarReportAdapter;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import app.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads blood sugar reports for the date range typed in the two date fields.
 */
public final class BloodSugarFilterClickListener implements View.OnClickListener {
    public final BloodSugarRecordActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            SimpleDateFormat dateFormat = this.activity.sdf;
            if (dateFormat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdf");
                throw null;
            }

            TextView fromDateView= (TextView) this.activity.findCachedView(ViewIds.txt_from_date);
            Intrinsics.checkNotNullExpressionValue(fromDateView, "txt_from_date");
            String dateText = fromDateView.getText().toString();
            // SimpleDateFormat.parse throws ParseException for text that doesn't match sdf. It
            // leaves onClick through sneakyThrow, and nothing is reloaded.
            Date fromDate = dateFormat.parse(dateText);
            dateFormat = this.activity.sdf;
            if (dateFormat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdf");
                throw null;
            }

            TextView toDateView = (TextView) this.activity.findCachedView(ViewIds.txt_to_date);
            Intrinsics.checkNotNullExpressionValue(toDateView, "txt_to_date");
            dateText = toDateView.getText().toString();
            Date toDate = dateFormat.parse(dateText);
            Intrinsics.checkNotNullExpressionValue(fromDate, "fromDate");
            Intrinsics.checkNotNullExpressionValue(toDate, "toDate");
            int rangeValid = 0;
            // A result above 45 from u.a on the two dates shows the message and leaves the current
            // list and offset untouched.
            if (ViewUtils.daysBetween(fromDate, toDate) > 45) {
                ViewUtils.showMessage("Only 45 days of data can be loaded. Please adjust your dates.", this.activity, false, 1);
                rangeValid = 0;
            } else {
                rangeValid = 1;
            }

            if (rangeValid != 0) {
                BloodSugarRecordActivity recordActivity = this.activity;
                PaginationRequestModel paginationModel = recordActivity.paginationReqModel;
                if (paginationModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paginationReqModel");
                    throw null;
                }

                // Offset goes back to 0 and the old rows are cleared before loadReports, so the
                // list shows rows for the new range only, starting from its first page.
                paginationModel.setOffset(0);
                BloodSugarReportAdapter adapter = recordActivity.getBloodSugarRecordAdapter();
                adapter.reports.clear();
                adapter.notifyDataSetChanged();
                recordActivity.loadReports();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    public BloodSugarFilterClickListener(BloodSugarRecordActivity activity) {
        this.activity = activity;
    }

    // Rethrows checked exceptions (such as a ParseException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
