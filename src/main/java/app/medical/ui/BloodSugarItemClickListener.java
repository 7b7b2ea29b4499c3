/*
 * Handles a tap on a blood sugar row by moving the highlight from the previously tapped row to
 * this one and opening a popup menu anchored at the row's measurement text. Choosing delete asks
 * BloodSugarRecordActivity to delete the captured report. Choosing edit opens a
 * BloodSugarEditSheet holding that report and the activity. The remembered row lives in the
 * adapter's emptyView field, so all listeners of one adapter share it.
 */
package app.medical.ui;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.obrovan.medical.Activities.BloodSugarRecordActivity;
import com.obrovan.medical.Model.BloodSugarReportModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import app.medical.ui2.BloodSugarEditSheet;

import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class BloodSugarItemClickListener implements View.OnClickListener {

    /**
     * Stores the row holder and the report bound to it. Both stay fixed for this listener's
     * lifetime, even if the row is later rebound.
     */
    public BloodSugarItemClickListener(final BloodSugarReportAdapter.ReportViewHolder holder, BloodSugarReportModel model){
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        View previousView;
        // The adapter's emptyView field serves as the remembered highlighted row. The earlier row
        // goes back to white, and this row is painted white_brown_1 and recorded. On the first
        // click no earlier row exists.
        if (this.holder.adapter.emptyView != null) {
            previousView = this.holder.adapter.emptyView;
            if (previousView != null) {
                previousView.setBackgroundColor(ContextCompat.getColor(this.holder.adapter.activity, R.color.white));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preView");
                throw null;
            }
        }

        this.holder.adapter.emptyView = this.holder.itemView;
        holder.itemView.setBackgroundColor(ContextCompat.getColor(this.holder.adapter.activity, R.color.white_brown_1));
        BloodSugarRecordActivity activity = this.holder.adapter.activity;
        View itemView = this.holder.itemView;
        // The popup is anchored at the measurement text, so it opens next to the value being
        // edited or deleted.
        TextView anchorView = itemView.findViewById(ViewIds.txt_sugar_measurment);
        PopupMenu popupMenu = new PopupMenu((Context) activity, (View) anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.doctor_edit_popup, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "item");
                    throw null;
                }
                switch(it.getItemId()) {
                    case R.id.delete:
                        // Deletion is left entirely to the activity; this listener only passes
                        // along the report it captured.
                        holder.adapter.activity.deleteReport(model);
                        break;
                    case R.id.edit:
                        BloodSugarRecordActivity recordActivity = holder.adapter.activity;
                        BloodSugarReportModel reportModel = model;
                        if (recordActivity == null) {
                            throw null;
                        }
                        if (reportModel == null) {
                            Intrinsics.checkNotNullParameter(reportModel, "bloodSugarReportModel");
                            throw null;
                        }
                        // The sheet gets its report and activity through public fields, and the
                        // activity field is assigned after show() has been called.
                        BloodSugarEditSheet editSheet = new BloodSugarEditSheet();
                        editSheet.bloodSugarReportModel = reportModel;
                        editSheet.show(recordActivity.getSupportFragmentManager(), editSheet.getTag());
                        editSheet.recordActivity = recordActivity;
                        break;
                }
                // Every item click is reported as handled, including ids the switch does not
                // match.
                return true;
            }
        });
    }

    /**
     * Read from inside the popup's anonymous listener, which is why both fields are final.
     */
    public final BloodSugarReportAdapter.ReportViewHolder holder;
    public final BloodSugarReportModel model;

}
