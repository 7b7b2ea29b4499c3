/*
 * Asks the user to confirm deleting one medical history title and hands it to the owning activity
 * only if they confirm. MedicalHistoryAdapter2 builds one listener per row it binds, so the
 * listener holds that adapter, which gives it the activity, and the exact history to remove.
 */
package app.medical.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DeleteHistoryClickListener implements View.OnClickListener {

    public final MedicalHistoryAdapter2 adapter;
    public final UserMedicalHistoryTitleModel history;

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(adapter.activity, R.style.AlertDialog_Load);
        builder.setMessage("Are you sure to delete medical history ?");
        // The lambda uses this listener's history, so the row model captured at bind time is the
        // one deleted.
        DialogInterface.OnClickListener onYesBtnClick = (dialog, which) -> {
            adapter.activity.deleteMedicalHistory(history);
        };
        builder.setPositiveButton("Delete", onYesBtnClick);
        // Cancel has no listener, so it only dismisses the dialog.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public DeleteHistoryClickListener(MedicalHistoryAdapter2 adapter, UserMedicalHistoryTitleModel history) {
        this.adapter = adapter;
        this.history = history;
    }
}
