package app.medical.listeners;

import android.view.View;
import android.widget.TextView;

import app.resource.ids.ViewIds;
import app.medical.ui.BloodSugarReportAdapter;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;
import com.obrovan.medical.Model.pagination.PaginationRequestModel;

import e.f.a.c.y.u;

import java.text.SimpleDateFormat;
import java.util.Date;

import m.r.c.h_2;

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
                h_2.b("sdf");
                throw null;
            }

            TextView fromDateView= (TextView) this.activity.findCachedView(ViewIds.txt_from_date);
            h_2.a(fromDateView, "txt_from_date");
            String dateText = fromDateView.getText().toString();
            // SimpleDateFormat.parse throws ParseException for text that doesn't match sdf. It
            // leaves onClick through sneakyThrow, and nothing is reloaded.
            Date fromDate = dateFormat.parse(dateText);
            dateFormat = this.activity.sdf;
            if (dateFormat == null) {
                h_2.b("sdf");
                throw null;
            }

            TextView toDateView = (TextView) this.activity.findCachedView(ViewIds.txt_to_date);
            h_2.a(toDateView, "txt_to_date");
            dateText = toDateView.getText().toString();
            Date toDate = dateFormat.parse(dateText);
            h_2.a(fromDate, "fromDate");
            h_2.a(toDate, "toDate");
            int rangeValid = 0;
            // A result above 45 from u.a on the two dates shows the message and leaves the current
            // list and offset untouched.
            if (u.a(fromDate, toDate) > 45) {
                u.a("Only 45 days of data can be loaded. Please adjust your dates.", this.activity, false, 1, 0, 8);
                rangeValid = 0;
            } else {
                rangeValid = 1;
            }

            if (rangeValid != 0) {
                BloodSugarRecordActivity recordActivity = this.activity;
                PaginationRequestModel paginationModel = recordActivity.paginationReqModel;
                if (paginationModel == null) {
                    h_2.b("paginationReqModel");
                    throw null;
                }

                // Offset goes back to 0 and the old rows are cleared before loadReports, so the
                // list shows rows for the new range only, starting from its first page.
                paginationModel.setOffset(0);
                BloodSugarReportAdapter adapter = recordActivity.getBloodSugarRecordAdapter();
                adapter.reports.clear();
                adapter.a_4.b();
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
