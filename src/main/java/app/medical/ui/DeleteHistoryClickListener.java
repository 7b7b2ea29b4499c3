package app.medical.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.obrovan.medical.Model.UserMedicalHistoryTitleModel;
import com.obrovan.medical.R;

import e.f.a.c.z.b;

import h.b.k.g_2;

/**
 * Asks for confirmation before deleting a medical history title. Only the Delete button calls the
 * activity's deleteMedicalHistory.
 */
public class DeleteHistoryClickListener implements View.OnClickListener {

    public final MedicalHistoryAdapter2 adapter;
    public final UserMedicalHistoryTitleModel history;

    @Override
    public void onClick(View v) {
        g_2.a builder = new b(adapter.activity, R.style.AlertDialog_Load);
        builder.a_4.h = "Are you sure to delete medical history ?";
        DialogInterface.OnClickListener onYesBtnClick = (dialog, which) -> {
            adapter.activity.deleteMedicalHistory(history);
        };
        AlertController.b params1 = builder.a_4;
        params1.i = "Delete";
        params1.j = onYesBtnClick;
        params1.k = "Cancel";
        // Cancel has no listener, so choosing it never triggers a deletion.
        params1.l = null;
        builder.b();
    }

    public DeleteHistoryClickListener(MedicalHistoryAdapter2 adapter, UserMedicalHistoryTitleModel history) {
        this.adapter = adapter;
        this.history = history;
    }
}
