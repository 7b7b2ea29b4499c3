/*
 * Forwards a tap on a row of the titles dialog's list to MedicalHistoryTitlesDialog.submitChoice,
 * along with the choice model at the tapped position.
 */
package app.medical.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.obrovan.medical.Model.ConfigChoiceModel;

public class ConfigChoiceClickListener implements AdapterView.OnItemClickListener {
    public final MedicalHistoryTitlesDialog host;

    public ConfigChoiceClickListener(MedicalHistoryTitlesDialog host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position indexes the adapter's model list directly, so the list order must match
        // the rows shown.
        ConfigChoiceModel med = host.titlesAdapter.model.get(i);
        MedicalHistoryTitlesDialog.submitChoice(host, med);
    }
}
