/*
 * Handles a tap on a blood pressure row by moving the highlight from the previously selected row
 * to this one and opening a popup menu anchored at the row's diastolic text. Choosing delete asks
 * BloodPressureRecordActivity to delete the captured record. Choosing edit opens a
 * BloodPressureEditFragment holding that record and the activity. Highlight state lives in the
 * adapter's selectedView, so every listener created by one adapter shares it.
 */
package app.medical.ui;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.obrovan.medical.Activities.BloodPressureRecordActivity;
import com.obrovan.medical.Model.BloodPressureRecordModel;
import com.obrovan.medical.R;

import app.resource.ids.ViewIds;

import app.medical.ui2.BloodPressureEditFragment;

import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class BloodPressureItemClickListener implements View.OnClickListener {


    /**
     * Gives access to the row view, the adapter's shared selectedView and the owning activity.
     */
    public final BloodPressureAdapter.BloodPressureViewHolder holder;
    /**
     * Record that was bound to the row when this listener was made. Delete and edit act on it, not
     * on whatever the row shows later.
     */
    public final BloodPressureRecordModel model;


    @Override
    public final void onClick(View it) {


        View previousView;
        // Keeps a single row highlighted: the earlier selection is reset to white before this row
        // is painted white_brown_1. On the very first click there is nothing to reset.
        if (this.holder.adapter.selectedView != null) {
            previousView = this.holder.adapter.selectedView;
            if (previousView != null) {
                previousView.setBackgroundColor(ContextCompat.getColor(this.holder.adapter.activity, R.color.white));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preView");
                throw null;
            }
        }

        this.holder.adapter.selectedView = this.holder.itemView;
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.adapter.activity, R.color.white_brown_1));
        BloodPressureRecordActivity activity = this.holder.adapter.activity;
        View itemView = this.holder.itemView;
        TextView anchorView = itemView.findViewById(ViewIds.txt_diastolic);
        PopupMenu popupMenu = new PopupMenu((Context)activity, (View)anchorView);
        // The doctor_edit_popup menu resource supplies the delete and edit item ids that the
        // switch below tests.
        popupMenu.getMenuInflater().inflate(R.menu.doctor_edit_popup, popupMenu.getMenu());
        popupMenu.show();
        // Setting the listener after show() still works, because an item can only be chosen on a
        // later user event.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "item");
                    throw null;
                }
                switch(it.getItemId()) {
                    case R.id.delete:
                        holder.adapter.activity.deleteRecord(model);
                        break;
                    case R.id.edit:
                        BloodPressureRecordActivity recordActivity = holder.adapter.activity;
                        BloodPressureRecordModel recordModel = model;
                        if (recordActivity == null) {
                            throw null;
                        }
                        if (recordModel == null) {
                            Intrinsics.checkNotNullParameter(recordModel, "bloodPressureRecordModel");
                            throw null;
                        }
                        // The fragment receives its record and activity through public fields
                        // rather than arguments. The activity field is assigned after show() has
                        // been called.
                        BloodPressureEditFragment editFragment = new BloodPressureEditFragment();
                        editFragment.bloodPressureRecordModel = recordModel;
                        editFragment.show(recordActivity.getSupportFragmentManager(), editFragment.getTag());
                        editFragment.bloodPressureActivity = recordActivity;
                        break;
                }
                // Returning true reports every item click as handled, including ids the switch
                // does not match.
                return true;
            }
        });
    }

    public BloodPressureItemClickListener(BloodPressureAdapter.BloodPressureViewHolder holder, BloodPressureRecordModel model) {
        this.holder = holder;
        this.model = model;
    }
}
