/*
 * Confirms a medical history deletion before doing it. A click shows a dialog in the host sheet's
 * activity. Only the Delete button calls the host's removeHistory with the model captured for this
 * row.
 */
package app.medical.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obrovan.medical.Model.UserMedicalHistoryDetailModel;
import com.obrovan.medical.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class HistoryDeleteClickListener implements View.OnClickListener {
    public final MedicalHistoryAdapter adapter;
    public final UserMedicalHistoryDetailModel history;

    @Override
    public void onClick(View view) {
        // The dialog context comes from the host sheet's activity, so the sheet must be attached
        // when the button is tapped.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(adapter.host.getActivity(), R.style.AlertDialog_Load);
        builder.setMessage("Are you sure to delete medical history?");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                HistoryDeleteClickListener listener = HistoryDeleteClickListener.this;
                // The removal is left to the host sheet. This listener does not change the
                // adapter's list itself.
                listener.adapter.host.removeHistory(listener.history);
            }
        };
        builder.setPositiveButton("Delete", onClickListener);
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public HistoryDeleteClickListener(MedicalHistoryAdapter historyAdapter, UserMedicalHistoryDetailModel model) {
        adapter = historyAdapter;
        history = model;
    }
}
